/*
 * Lays out a button's inner content as a row: an optional leading icon, then a column holding the
 * text and an optional trailing icon. Each slot is emitted under CompositionLocalProvider, so it
 * inherits a content color, an alpha and, for the text slots, a text style. These values are taken
 * from the colors object according to selected.
 */
package app.clock.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class ContentRowLambda(
    private val leadingIcon: @Composable (() -> Unit)?,
    private val colors: ButtonColors,
    private val selected: Boolean,
    private val changedBits: Int,
    private val text: @Composable () -> Unit,
    private val trailingIcon: @Composable (() -> Unit)?
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (leadingIcon != null) {
                Box(Modifier.wrapContentSize(Alignment.Center)) {
                    // This cast throws ClassCastException if colors is any ButtonColors other than
                    // DefaultButtonColors.
                    val defaultColors = colors as DefaultButtonColors
                    // Example: selected = true picks selectedLeadingIconColor, while false picks
                    // leadingIconColor.
                    val leadingColor =
                        if (selected) defaultColors.selectedLeadingIconColor else defaultColors.leadingIconColor
                    // LocalContentAlpha is set from the alpha of that same color, so a translucent
                    // icon color also dims content that reads the alpha local.
                    CompositionLocalProvider(
                        LocalContentColor provides rememberUpdatedState(leadingColor).value,
                        LocalContentAlpha provides rememberUpdatedState(leadingColor).value.alpha,
                        content = leadingIcon
                    )
                }
                // The spacer exists only when there is a leading icon, so without one the text
                // starts at the row edge.
                Spacer(Modifier.width(ItemDimens.iconSpacing))
            }
            // Text and the optional trailing content are stacked vertically
            Column {
                val defaultColors = colors as DefaultButtonColors
                // The text color comes from contentColor(selected) rather than the icon fields,
                // and the body1 style applies to the text slot.
                CompositionLocalProvider(
                    LocalContentColor provides defaultColors.contentColor(selected).value,
                    LocalTextStyle provides AppTheme.typography.body1,
                    LocalContentAlpha provides defaultColors.contentColor(selected).value.alpha,
                    content = text
                )
                // Trailing content sits under the text inside the column, not at the end of the
                // row, and it uses the button text style.
                if (trailingIcon != null) {
                    val trailingColor =
                        if (selected) defaultColors.selectedTrailingIconColor else defaultColors.trailingIconColor
                    CompositionLocalProvider(
                        LocalContentColor provides rememberUpdatedState(trailingColor).value,
                        LocalTextStyle provides AppTheme.typography.button,
                        LocalContentAlpha provides rememberUpdatedState(trailingColor).value.alpha,
                        content = trailingIcon
                    )
                }
            }
        }
    }
}
