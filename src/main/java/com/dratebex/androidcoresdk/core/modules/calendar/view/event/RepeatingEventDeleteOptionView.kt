/*
 * Renders the options shown before deleting an event, and reports the choice through onDelete as a
 * scope string plus a notify flag. Three remembered Boolean states act as one radio group. Each
 * RadioListItem callback clears the other two states, so in normal use at most one stays set.
 * optionToString maps that group to "instance", "following" or "all". The checkbox adds the notify
 * flag, and the Cancel/Delete segmented control decides whether onDelete or onCancel runs.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event

import androidx.compose.material3.MaterialTheme
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.SYCheckBox
import com.dratebex.androidcoresdk.component.SYCheckboxStatus
import com.dratebex.androidcoresdk.component.SYRadioButton
import com.dratebex.androidcoresdk.component.SYSegmentedControlBarType
import com.dratebex.androidcoresdk.component.SYSegmentedControlItem
import com.dratebex.androidcoresdk.component.SYSegmentedControl
import com.dratebex.androidcoresdk.core.modules.calendar.model.EventViewModel
import com.dratebex.androidcoresdk.theme.SYTextStyle
import androidx.compose.material3.Text

@Composable
fun RepeatingEventDeleteOptionView(
    vm: EventViewModel,
    onCancel: () -> Unit,
    onDelete: (String, Boolean) -> Unit
) {
    // Remembered so the choice survives recomposition; the defaults are this instance only with
    // notification on, which is also what non-repeating events submit.
    val onlyThisInstance = remember { mutableStateOf(true) }
    val allFollowing = remember { mutableStateOf(false) }
    val allEvents = remember { mutableStateOf(false) }
    val notifyAll = remember { mutableStateOf(SYCheckboxStatus.Selected) }

    // The first true flag in the order instance, following, all wins, so a stray double selection
    // still yields one value (allFollowing and allEvents both true gives "following"); if all
    // three are false it falls back to "instance".
    fun optionToString(): String {
        if (onlyThisInstance.value) {
            return "instance"
        } else if (allFollowing.value) {
            return "following"
        } else if (allEvents.value) {
            return "all"
        } else {
            return "instance"
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // For a non-repeating event the radio rows are skipped, onlyThisInstance keeps its default
        // true, and the scope sent is always "instance".
        if (vm.isRepeatingEvent()) {
            RadioListItem(
                onlyThisInstance,
                "Only This Instance",
                "All other events will remain the same",
                {
                    // Clearing the other two flags keeps the group exclusive; this row's own flag
                    // is left to the radio button sharing the state.
                    allFollowing.value = false
                    allEvents.value = false
                })
            RadioListItem(allFollowing, "All Following",
                "This AND all future events will be updated",
                {
                    onlyThisInstance.value = false
                    allEvents.value = false
                })
            RadioListItem(allEvents, "All Events",
                "Events in the past and future will be updated",
                {
                    allFollowing.value = false
                    onlyThisInstance.value = false
                })
        }
        // notifyAll is a tri-state status shared with the checkbox, read again only when Delete is
        // chosen.
        SYCheckBox(
            modifier = Modifier.padding(10.dp),
            status = notifyAll,
            labelText = "Notify all invitees of this change",
            labelColor = MaterialTheme.customColorScheme.text.primary,
            labelStyle = SYTextStyle.syTextStyleBodyText()
        )
        Spacer(modifier = Modifier.height(20.dp))
        // Index 1 (Delete) is preselected; a change to index 1 calls onDelete, and any other index
        // calls onCancel.
        SYSegmentedControl(
            selected = 1,
            menuItems = listOf(SYSegmentedControlItem(index = 0, title = "Cancel"), SYSegmentedControlItem(index = 1, title = "Delete")),
            controlStyle = SYSegmentedControlBarType.RoundedRectangleStyle,
            onSelectionChange = { index ->
                if (index == 1) {
                    // Only the Selected status counts as notifying; any other checkbox status
                    // sends false.
                    onDelete(optionToString(), notifyAll.value == SYCheckboxStatus.Selected)
                } else {
                    onCancel()
                }
            },
        )
        Text(
            text = "NOTE: This action cannot be undone",
            modifier = Modifier
                .padding(start = 0.dp, top = 20.dp, end = 0.dp, bottom = 10.dp),
            color = MaterialTheme.customColorScheme.text.tertiary,
            style = SYTextStyle.syTextStyleInfoMessage(),
        )
    }
}

/**
 * Draws one radio row whose checked state is owned by the caller, so several rows can be
 * coordinated through their onCheckChange callbacks.
 */
@Composable
fun RadioListItem(
    checked: MutableState<Boolean>,
    title: String,
    content: String,
    onCheckChange: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(1f),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Forwards the radio's change to onCheckChange, where the caller clears sibling options.
        SYRadioButton(checked = checked, onCheckChange = {
            onCheckChange()
        })

        // Weight 1 gives the text column all width left after the radio and spacing, so long
        // descriptions wrap instead of pushing the row wider.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = MaterialTheme.customColorScheme.text.primary,
                style = SYTextStyle.syTextStyleListItemText()
            )
            Text(
                text = content,
                color = MaterialTheme.customColorScheme.text.tertiary,
                style = SYTextStyle.syTextStyleInfoMessage(),
            )
        }
    }
}
