/*
 * Draws a tri-state checkbox with an optional label. Its status lives in a `MutableState` that the
 * caller owns. Tapping anywhere on the row moves that status to its next value and then reports
 * the new value. `SYCheckBox` maps each `SYCheckboxStatus` onto a Material `ToggleableState` for
 * display. The preview links a parent checkbox to two children, so the parent shows partial
 * selection when the children differ. `sYCheckBoxColors` builds a `CheckboxColors` from the
 * theme's checkbox palette.
 */
package com.dratebex.androidcoresdk.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.tooling.preview.Preview
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.getCustomColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.androidcoresdk.utils.fixedScale
import androidx.compose.ui.text.TextStyle

/**
 * The component writes the new value into `status` itself before it calls `onCheckChanged`, so a
 * caller can leave the callback empty and still see the change. While `enabled` is false, taps
 * still reach the row's click handler, but they change nothing and fire no callback.
 */
@Composable
fun SYCheckBox(
    modifier: Modifier = Modifier,
    status: MutableState<SYCheckboxStatus>,
    labelText: String? = null,
    labelColor: Color = MaterialTheme.getCustomColorScheme().component.checkBox.label,
    labelModifier: Modifier = Modifier,

    //size related
    width: Int = 23,

    //color related
    useInvertColor: Boolean = false,
    checkedColor: Color = MaterialTheme.getCustomColorScheme().component.checkBox.checked,
    uncheckedColor: Color = MaterialTheme.getCustomColorScheme().component.checkBox.unChecked,
    checkmarkColor: Color = MaterialTheme.getCustomColorScheme().component.checkBox.checkmark,

    //state related
    enabled: Boolean = true,

    //event related
    onCheckChanged: (SYCheckboxStatus) -> Unit = {},

    //text style related
    labelStyle: TextStyle = SYTextStyle.syTextStylePlainTextLinkLarge()
) {
    // The disabled colors always come from the theme, because no parameter overrides them. The
    // enabled colors come from the caller.
    val disabledChecked = MaterialTheme.getCustomColorScheme().component.checkBox.disabledChecked
    val disabledUnChecked = MaterialTheme.getCustomColorScheme().component.checkBox.disabledUnChecked
    val colors = CheckboxDefaults.colors(
        checkedColor = checkedColor,
        uncheckedColor = uncheckedColor,
        checkmarkColor = checkmarkColor,
        disabledCheckedColor = disabledChecked,
        disabledUncheckedColor = disabledUnChecked
    )
    // The click handler is placed before the caller's `modifier` in the chain. It covers the whole
    // row, the box and the label together.
    val checkboxModifier = Modifier
        .clickableWithoutRipple {
            if (enabled) {
                // A partial state moves to Selected rather than to NotSelected. For example,
                // tapping a parent shown as partial selects it, and its `onCheckChanged` can then
                // select every child.
                status.value = when (status.value) {
                    SYCheckboxStatus.Selected -> SYCheckboxStatus.NotSelected
                    SYCheckboxStatus.NotSelected -> SYCheckboxStatus.Selected
                    SYCheckboxStatus.PartialSelected -> SYCheckboxStatus.Selected
                }
                // This runs after the write, so the callback receives the status the box now
                // shows.
                onCheckChanged(status.value)
            }
        }
        .then(modifier)
    Row (
        modifier = checkboxModifier,
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // `onClick` is null, so the Material checkbox takes no taps of its own and all input goes
        // through the row's handler. Here `enabled` only picks between the enabled and disabled
        // colors.
        TriStateCheckbox(
            state = when(status.value) {
                SYCheckboxStatus.Selected -> ToggleableState.On
                SYCheckboxStatus.NotSelected -> ToggleableState.Off
                SYCheckboxStatus.PartialSelected -> ToggleableState.Indeterminate
            },
            onClick = null,
            colors = colors,
            enabled = enabled
        )
        // The label is left out only when `labelText` is null. An empty string still adds a `Text`
        // to the row.
        if (labelText != null) {
            Text(
                text = labelText, modifier = labelModifier,
                color = labelColor,
                style = labelStyle.fixedScale()
            )
        }
    }
}

/**
 * Shows one parent checkbox driven by two children, and one standalone checkbox.
 */
@Preview
@Composable
fun SYCheckBoxPreview() {
    val child1Status = remember { mutableStateOf(SYCheckboxStatus.Selected) }
    val child2Status = remember { mutableStateOf(SYCheckboxStatus.Selected) }
    val singleStatus = remember { mutableStateOf(SYCheckboxStatus.Selected) }

    // Parent is selected when both children are, not selected when neither is, partial otherwise
    fun getStatus(): SYCheckboxStatus {
        if (child1Status.value == SYCheckboxStatus.Selected && child2Status.value == SYCheckboxStatus.Selected) {
            return SYCheckboxStatus.Selected
        }
        // A child in PartialSelected counts as not selected here. Only Selected counts toward the
        // parent's state.
        if (child1Status.value != SYCheckboxStatus.Selected && child2Status.value != SYCheckboxStatus.Selected) {
            return SYCheckboxStatus.NotSelected
        }
        return SYCheckboxStatus.PartialSelected
    }

    // `parentStatus` is keyed on both children's values, so it is rebuilt from `getStatus()`
    // whenever either child changes. For example, if child 1 is Selected and child 2 is
    // NotSelected, the parent is PartialSelected. Tapping the parent sets it to Selected, its
    // callback sets both children to Selected, and the re-key then keeps the parent at Selected.
    val parentStatus = remember(child1Status.value, child2Status.value) { mutableStateOf(getStatus()) }
    Column(modifier = Modifier.padding(10.dp), horizontalAlignment = Alignment.Start) {
        Column(modifier = Modifier.border(BorderStroke(1.dp, MaterialTheme.getCustomColorScheme().border.primary)).padding(10.dp)) {
            SYCheckBox(status = parentStatus,
                labelText = "Parent checkbox",
                onCheckChanged = {
                    child1Status.value = it
                    child2Status.value = it
                }
            )
            Spacer(modifier = Modifier.height(10.dp))
            SYCheckBox(status = child1Status, labelText = "Child 1" ,
                onCheckChanged = {
                    child1Status.value = it
                }
            )
            SYCheckBox(status = child2Status, labelText = "Child 2",
                onCheckChanged = {
                    child2Status.value = it
                }
            )
        }

        Spacer(modifier = Modifier.height(10.dp))
        SYCheckBox(status = singleStatus, labelText = "Single checkbox",
            onCheckChanged = {
                singleStatus.value = it
            }
        )
    }
}

/**
 * Each color defaults to the matching entry in the theme's checkbox palette. The
 * `disabledCheckmarkColor` argument is passed on as the color for the disabled indeterminate
 * state.
 */
@Composable
fun sYCheckBoxColors(
    checkedColor: Color = MaterialTheme.getCustomColorScheme().component.checkBox.checked,
    uncheckedColor: Color = MaterialTheme.getCustomColorScheme().component.checkBox.unChecked,
    checkmarkColor: Color = MaterialTheme.getCustomColorScheme().component.checkBox.checkmark,
    disabledCheckedColor: Color = MaterialTheme.getCustomColorScheme().component.checkBox.disabledChecked,
    disabledUncheckedColor: Color = MaterialTheme.getCustomColorScheme().component.checkBox.disabledUnChecked,
    disabledCheckmarkColor: Color = MaterialTheme.getCustomColorScheme().component.checkBox.disabledCheckmark,
): CheckboxColors {
    return CheckboxDefaults.colors(
        checkedColor = checkedColor,
        uncheckedColor = uncheckedColor,
        checkmarkColor = checkmarkColor,
        disabledCheckedColor = disabledCheckedColor,
        disabledUncheckedColor = disabledUncheckedColor,
        disabledIndeterminateColor = disabledCheckmarkColor
    )
}
