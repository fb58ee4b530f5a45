/*
 * Lets the user choose how far an edit to a repeating event reaches: only this instance, all
 * following, or all events. It also offers a notify-invitees checkbox and a Cancel/Save segmented
 * control. Each option row is bound to one MutableState<Boolean> from RepeatSavingOptionViewModel.
 * The row's callback clears the other two flags, so picking one option deselects the rest. The
 * segmented control hands the chosen item index to onButtonClick, and the caller decides what
 * Cancel and Save do.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.repeat

import com.dratebex.androidcoresdk.theme.color.customColorScheme
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.SYCheckBox
import com.dratebex.androidcoresdk.component.SYRadioButton
import com.dratebex.androidcoresdk.component.SYSegmentedControl
import com.dratebex.androidcoresdk.component.SYSegmentedControlBarType
import com.dratebex.androidcoresdk.component.SYSegmentedControlItem
import com.dratebex.androidcoresdk.theme.SYTextStyle

/**
 * One option row: a radio button beside a title and a secondary description. The shared state is
 * passed straight to SYRadioButton, and onCheckChange is wrapped in a lambda.
 */
@Composable
fun RadioListItem(
    checked : MutableState<Boolean>,
    title: String,
    content: String,
    onCheckChange: () -> Unit
) {
    Row (
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        SYRadioButton(
            checked = checked,
            onCheckChange = { onCheckChange() }
        )
        // weight(1f) gives the text column the width left after the radio button and the 10dp gap,
        // so long descriptions wrap instead of widening the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = title,
                color = MaterialTheme.customColorScheme.text.primary,
                style = SYTextStyle.syTextStyleListItemText())

            Text(text = content,
                color = MaterialTheme.customColorScheme.text.secondary,
                style = SYTextStyle.syTextStyleInfoMessage())
        }
    }
}

@Composable
fun RepeatSavingOptionView(vm: RepeatSavingOptionViewModel, onButtonClick: (Int) -> Unit) {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start,
    ) {

        RadioListItem(
            checked = vm.onlyThisInstance,
            title = "Only This Instance",
            content = "All other events will remain the same",
            onCheckChange = {
                vm.allFollowing.value = false
                vm.allEvents.value = false
            }
        )

        RadioListItem(
            checked = vm.allFollowing,
            title = "All Following",
            content = "This AND all future events will be updated",
            onCheckChange = {
                vm.onlyThisInstance.value = false
                vm.allEvents.value = false
            }
        )

        RadioListItem(
            checked = vm.allEvents,
            title = "All Events",
            content = "Events in the past and future will be updated",
            onCheckChange = {
                vm.allFollowing.value = false
                vm.onlyThisInstance.value = false
            }
        )

        // Column spacing also applies around this spacer: 20dp gap + 20dp spacer + 20dp gap puts
        // 60dp between the last option and the checkbox.
        Spacer(modifier = Modifier.height(20.dp))

        SYCheckBox(
            modifier = Modifier.fillMaxWidth(),
            status = vm.notifyAll,
            labelText = "Notify all invitees of this change",
            labelColor = MaterialTheme.customColorScheme.text.primary,
        )

        // selected = 1 highlights Save at first; onButtonClick receives the item index, 0 for
        // Cancel or 1 for Save.
        SYSegmentedControl(menuItems = listOf(SYSegmentedControlItem(index = 0, title = "Cancel"), SYSegmentedControlItem(index = 1, title = "Save")),
            selected = 1,
            controlStyle = SYSegmentedControlBarType.RoundedRectangleStyle,
            onSelectionChange = { onButtonClick(it) } )
    }
}
