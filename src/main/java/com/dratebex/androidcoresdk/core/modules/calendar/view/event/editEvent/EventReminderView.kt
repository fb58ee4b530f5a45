/*
 * Provides a bottom-sheet reminder editor. The view shows two pickers, one for a count of 1 to 59
 * and one for a unit, and they write only to the view model's temporary fields. The top bar's Done
 * button copies those temporary values into the committed reminder fields, refreshes the reminder
 * text field and closes the sheet. Cancel closes the sheet without copying, so any picker changes
 * are dropped.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.LocalContentColor
import com.dratebex.androidcoresdk.component.SYPicker
import com.dratebex.androidcoresdk.component.SYTextButton
import com.dratebex.androidcoresdk.core.foundation.EventReminder
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.utils.SYAnnotatedString

/**
 * Both buttons close the last sheet opened through BottomSheetService, so this bar is meant to sit
 * in the topmost sheet.
 */
@Composable
fun EventReminderTopAppBarView(vm: EventReminderViewModel) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // cancel
        SYTextButton(
            text = "Cancel",
            color = LocalContentColor.current,
            onClick = { BottomSheetService.shared.closeLastSheet() }
        )

        // The weighted spacer pushes Done to the far end while Cancel stays at the start.
        Spacer(Modifier.weight(1f))

        // done button
        SYTextButton(
            text = "Done",
            onClick = {
                vm.reminderDisplayValue = vm.tempReminderDisplayValue
                vm.reminderInterval = vm.tempReminderInterval
                SYAnnotatedString.updateTextFieldValue(vm.reminderField.inputText, vm.reminderDurationString)

                BottomSheetService.shared.closeLastSheet()
            }
        )
    }
}

@Composable
fun EventReminderView(vm: EventReminderViewModel) {
    // Picker counts run from 1 through 59, with no zero entry.
    val minutes = (1..59).toList()
    // Units are matched by the lowercased toString of the stored interval; for example, "Hours"
    // becomes "hours" and gives index 1.
    val listAllInterval = listOf("minutes", "hours", "days", "weeks")

    // A stored value outside 1..59, such as 0 or 90, makes indexOf return -1, which coerceAtLeast
    // turns into 0, so the picker opens at 1.
    val minutesIndex = minutes.indexOf(vm.reminderDisplayValue).coerceAtLeast(0)
    // An unmatched unit string falls back the same way to index 0, "minutes".
    val intervalIndex = listAllInterval.indexOf(vm.reminderInterval.toString().lowercase())
        .coerceAtLeast(0)


    // The count picker parses its text with toIntOrNull and stores 0 if parsing fails, while the
    // unit picker converts its text through EventReminder.stringToInterval.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 50.dp, vertical = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Vertical picker
        SYPicker(
            items = minutes.map { it.toString()},
            modifier = Modifier.weight(1F),
            startIndex = minutesIndex,
        ) { vm.tempReminderDisplayValue = it.toIntOrNull() ?: 0 }

        // Vertical picker
        SYPicker(
            items = listAllInterval,
            modifier = Modifier.weight(1F),
            startIndex = intervalIndex,
        ) { vm.tempReminderInterval = EventReminder.stringToInterval(it) }
    }
}
