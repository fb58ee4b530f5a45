/*
 * Adapters that rename the team screens' checkbox arguments to SYCheckBox's own (status,
 * labelText, labelModifier, checkedColor, onCheckChanged, labelStyle and so on) and forward them.
 * The MutableState reference is passed through as is, so the caller and the checkbox read and
 * write one state.
 */
package com.dratebex.androidcoresdk.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.dratebex.androidcoresdk.theme.color.getCustomColorScheme

// The call shapes of the team screens, each drawn by SYCheckBox with the status it is given.

@Composable
fun SYCheckBox(
    modifier: Modifier = Modifier,
    checked: MutableState<SYCheckboxStatus>,
    onCheckedChanged: (SYCheckboxStatus) -> Unit,
    text: String,
    activeColor: Color,
    textModifier: Modifier = Modifier,
    textStyle: TextStyle
) = SYCheckBox(
    modifier = modifier,
    status = checked,
    labelText = text,
    labelModifier = textModifier,
    checkedColor = activeColor,
    onCheckChanged = onCheckedChanged,
    labelStyle = textStyle
)

/**
 * contentPadding is only a Modifier; it is used as the label's modifier, and iconTint becomes the
 * checked colour.
 */
@Composable
fun SYCheckBox(
    modifier: Modifier = Modifier,
    isChecked: MutableState<SYCheckboxStatus>,
    title: String,
    iconTint: Color,
    contentPadding: Modifier,
    textStyle: TextStyle,
    onCheckedChange: (SYCheckboxStatus) -> Unit
) = SYCheckBox(
    modifier = modifier,
    status = isChecked,
    labelText = title,
    labelModifier = contentPadding,
    checkedColor = iconTint,
    onCheckChanged = onCheckedChange,
    labelStyle = textStyle
)

/**
 * This is the only shape with an enabled flag and a label colour. The colour defaults to the
 * theme's checkbox label colour, read when the composable runs, and the change callback defaults
 * to doing nothing.
 */
@Composable
fun SYCheckBox(
    modifier: Modifier = Modifier,
    status: MutableState<SYCheckboxStatus>,
    title: String,
    titleColor: Color = MaterialTheme.getCustomColorScheme().component.checkBox.label,
    titleModifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    onStatusChange: (SYCheckboxStatus) -> Unit = {}
) = SYCheckBox(
    modifier = modifier,
    status = status,
    labelText = title,
    labelColor = titleColor,
    labelModifier = titleModifier,
    enabled = isEnabled,
    onCheckChanged = onStatusChange
)

/**
 * A checkbox with no label; every other setting is SYCheckBox's default.
 */
@Composable
fun SYCheckBox(status: MutableState<SYCheckboxStatus>, onStatusChange: (SYCheckboxStatus) -> Unit) =
    SYCheckBox(status = status, onCheckChanged = onStatusChange)
