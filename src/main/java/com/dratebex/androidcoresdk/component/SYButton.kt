/*
 * Draws a family of themed Material 3 buttons that all end up in SYButton. Each variant only
 * changes default colors, padding, border or modifier and then passes every argument to SYButton.
 * SYButton hands the colors to Material's Button and renders either the caller's content or a
 * styled Text label. Default colors are read from MaterialTheme.getCustomColorScheme() during
 * composition, so each call picks up the scheme in effect at that point. A preview at the end
 * stacks every variant in a column.
 */
package com.dratebex.androidcoresdk.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.getCustomColorScheme

/**
 * Base button. backgroundColor, color and disabledBackgroundColor go to
 * ButtonDefaults.buttonColors. disabledColor reaches only the built-in Text label, so custom
 * content in a disabled button uses the default disabled content color from buttonColors.
 */
@Composable
fun SYButton(
    modifier: Modifier = Modifier,
    text: String = "",
    textSize: Int = 16,
    onClick: () -> Unit = {},
    enabled: Boolean = true,
    backgroundColor: Color = MaterialTheme.getCustomColorScheme().component.button.primaryBackground,
    color: Color = MaterialTheme.getCustomColorScheme().component.button.primaryLabel,
    disabledBackgroundColor: Color = MaterialTheme.getCustomColorScheme().component.button.disabledBackground,
    disabledColor: Color = MaterialTheme.getCustomColorScheme().component.button.disabledLabel,
    shape: Shape = RoundedCornerShape(8.dp),
    contentPadding: PaddingValues = PaddingValues(8.dp),
    content: (@Composable () -> Unit)? = null,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = backgroundColor,
            contentColor = color,
            disabledContainerColor = disabledBackgroundColor,
        ),
        contentPadding = contentPadding,
    ) {
        // Exactly one of the two branches draws. If content is given, it replaces the label and
        // text is ignored. If content is null, a Text is shown, for example with text = "Copy".
        content?.let { it() }
        if (content == null) {
            // The explicit color argument overrides the color inside the style, so a disabled
            // button shows disabledColor even though the style is built with the enabled color.
            Text(
                text = text,
                color = if (enabled) color else disabledColor,
                style = SYTextStyle.syTextStyleStandardButtonCTA(textSize, color),
            )
        }
    }
}

/**
 * Success-colored button that passes every argument straight through. It exposes no
 * contentPadding, so SYButton's default of 8.dp always applies.
 */
@Composable
fun SYButtonCopyShare(
    modifier: Modifier = Modifier,
    text: String = "",
    textSize: Int = 16,
    onClick: () -> Unit = {},
    enabled: Boolean = true,
    backgroundColor: Color = MaterialTheme.getCustomColorScheme().interactive.success,
    color: Color = MaterialTheme.getCustomColorScheme().interactive.onSuccess,
    disabledBackgroundColor: Color = MaterialTheme.getCustomColorScheme().interactive.disabled,
    disabledColor: Color = MaterialTheme.getCustomColorScheme().interactive.onDisabled,
    shape: Shape = RoundedCornerShape(8.dp),
    content: (@Composable () -> Unit)? = null,
) {
    SYButton(
        modifier = modifier,
        text = text,
        textSize = textSize,
        onClick = onClick,
        enabled = enabled,
        backgroundColor = backgroundColor,
        color = color,
        disabledBackgroundColor = disabledBackgroundColor,
        disabledColor = disabledColor,
        shape = shape,
        content = content,
    )
}

/**
 * Destructive-colored button that passes every argument straight through. As with the copy/share
 * variant, padding is fixed at SYButton's 8.dp default.
 */
@Composable
fun SYButtonDelete(
    modifier: Modifier = Modifier,
    text: String = "",
    textSize: Int = 16,
    onClick: () -> Unit = {},
    enabled: Boolean = true,
    backgroundColor: Color = MaterialTheme.getCustomColorScheme().interactive.destructive,
    color: Color = MaterialTheme.getCustomColorScheme().interactive.onDestructive,
    disabledBackgroundColor: Color = MaterialTheme.getCustomColorScheme().interactive.disabled,
    disabledColor: Color = MaterialTheme.getCustomColorScheme().interactive.onDisabled,
    shape: Shape = RoundedCornerShape(8.dp),
    content: (@Composable () -> Unit)? = null,
) {
    SYButton(
        modifier = modifier,
        text = text,
        textSize = textSize,
        onClick = onClick,
        enabled = enabled,
        backgroundColor = backgroundColor,
        color = color,
        disabledBackgroundColor = disabledBackgroundColor,
        disabledColor = disabledColor,
        shape = shape,
        content = content,
    )
}

/**
 * Secondary button with an optional outline. Its disabled background defaults to the same
 * secondaryBackground as the enabled state, so by default only the label and border change when it
 * is disabled.
 */
@Composable
fun SYButtonAlternate(
    modifier: Modifier = Modifier,
    text: String = "",
    textSize: Int = 16,
    onClick: () -> Unit = {},
    enabled: Boolean = true,
    backgroundColor: Color = MaterialTheme.getCustomColorScheme().component.button.secondaryBackground,
    color: Color = MaterialTheme.getCustomColorScheme().component.button.secondaryLabel,
    disabledBackgroundColor: Color = MaterialTheme.getCustomColorScheme().component.button.secondaryBackground,
    disabledColor: Color = MaterialTheme.getCustomColorScheme().component.button.disabledLabel,
    borderColor: Color = MaterialTheme.getCustomColorScheme().component.button.secondaryLabel,
    shape: Shape = RoundedCornerShape(8.dp),
    showBorder: Boolean = true,
    content: (@Composable () -> Unit)? = null,
) {
    // Starts from an empty Modifier so the border can be placed ahead of the caller's modifier in
    // the chain.
    var modifierBorder: Modifier = Modifier
    // When disabled, the border uses disabledLabel and ignores the borderColor argument.
    val borderLabelColor = if (enabled) {
        borderColor
    } else {
        MaterialTheme.getCustomColorScheme().component.button.disabledLabel
    }
    // The 2.dp border uses the button's own shape, so it follows the rounded corners. When
    // showBorder is false, the chain stays empty and no outline is drawn.
    if (showBorder) {
        modifierBorder = modifierBorder.border(
            width = 2.dp,
            color = borderLabelColor,
            shape = shape,
        )
    }
    // Because the border comes first in the chain, any padding in the caller's modifier lands
    // inside the outline rather than around it.
    SYButton(
        modifier = modifierBorder.then(modifier),
        text = text,
        textSize = textSize,
        onClick = onClick,
        enabled = enabled,
        backgroundColor = backgroundColor,
        color = color,
        disabledBackgroundColor = disabledBackgroundColor,
        disabledColor = disabledColor,
        shape = shape,
        content = content,
    )
}

/**
 * Text-only button with transparent enabled and disabled backgrounds. Zero default padding lets it
 * sit flush with nearby text.
 */
@Composable
fun SYTextButton(
    modifier: Modifier = Modifier,
    text: String = "",
    textSize: Int = 16,
    onClick: () -> Unit = {},
    enabled: Boolean = true,
    backgroundColor: Color = Color.Transparent,
    color: Color = MaterialTheme.getCustomColorScheme().text.action,
    disabledBackgroundColor: Color = Color.Transparent,
    disabledColor: Color = MaterialTheme.getCustomColorScheme().text.disabled,
    shape: Shape = RoundedCornerShape(8.dp),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    content: (@Composable () -> Unit)? = null,
) {
    // A minimum width of 0.dp is declared first, and the caller's modifier is appended after it,
    // so any sizing the caller supplies comes later in the chain.
    SYButton(
        modifier = Modifier.defaultMinSize(minWidth = 0.dp).then(modifier),
        text = text,
        textSize = textSize,
        onClick = onClick,
        enabled = enabled,
        backgroundColor = backgroundColor,
        color = color,
        disabledBackgroundColor = disabledBackgroundColor,
        disabledColor = disabledColor,
        shape = shape,
        contentPadding = contentPadding,
        content = content,
    )
}

/**
 * Preview that renders every variant, enabled and disabled, in one padded column with 4.dp
 * spacing.
 */
@Composable
@Preview
fun SYButtonPreview() {
    // One shared modifier makes every previewed button fill the full width, so the variants line
    // up for comparison.
    val modifier = Modifier.fillMaxWidth(1f)
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        SYButton(modifier = modifier, text = "Standard Button")
        SYButton(modifier = modifier, text = "Inactive / Disabled Button", enabled = false)
        // Passes custom content, so no text label is drawn. The Row inside is empty, so this
        // button shows only its background.
        SYButton(modifier = modifier) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
            ) {}
        }
        SYTextButton(modifier = modifier, text = "Windowless Button")
        SYTextButton(modifier = modifier, text = "Windowless Disabled Button", enabled = false)
        SYButtonCopyShare(modifier = modifier, text = "Copy")
        SYButtonDelete(modifier = modifier, text = "Delete")
        SYButtonAlternate(modifier = modifier, text = "Secondary / Alternate Button")
        SYButtonAlternate(
            modifier = modifier,
            text = "Secondary / Alternate Disabled Button",
            enabled = false,
        )
    }
}
