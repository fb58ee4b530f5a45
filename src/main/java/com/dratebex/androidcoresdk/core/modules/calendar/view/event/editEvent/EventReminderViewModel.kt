/*
 * Tracks how and when an event reminder fires and shows both choices in two read-only text fields.
 * openReminderMethod opens a bottom sheet of four method buttons, and each one calls
 * setDefaultReminderValues to write its label and reset the timing to one hour. openReminderPicker
 * copies the committed value and interval into the temp pair, then opens a custom sheet whose
 * views receive this view model. The committed pair drives reminderDurationString.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.dratebex.androidcoresdk.component.SYActionButton
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.component.SYTextFieldConfiguration
import com.dratebex.androidcoresdk.component.SYTextFieldStyle
import com.dratebex.androidcoresdk.core.foundation.EventReminder
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.syColor
import com.dratebex.androidcoresdk.utils.SYAnnotatedString

class EventReminderViewModel : ViewModel() {
    val textStyle = SYTextStyle.syTextStyleInputField(syColor.syBlack)

    var reminderMethodField = SYTextFieldConfiguration(
        value = "None",
        placeholder = "",
        textStyle = textStyle,
        fieldTitle = "REMINDERS",
        style = SYTextFieldStyle.Normal,
        readOnly = true
    )

    var reminderField = SYTextFieldConfiguration(
        value = "1 hour before",
        placeholder = "",
        textStyle = textStyle,
        fieldTitle = "WHEN?",
        style = SYTextFieldStyle.Normal,
        readOnly = true
    )

    /**
     * Working copies for the picker sheet. openReminderPicker re-seeds them from the committed
     * pair each time it opens.
     */
    var tempReminderDisplayValue by mutableStateOf(1)
    var tempReminderInterval by mutableStateOf(EventReminder.UNIT.HOURS)

    var reminderDisplayValue by mutableStateOf(1)
    var reminderInterval by mutableStateOf(EventReminder.UNIT.HOURS)

    val reminderDurationString: String
        get() {
            // A value of one uses the singular unit name
            val interval = if (reminderDisplayValue != 1) {
                reminderInterval.toString().lowercase()
            } else {
                // For a value of one, the plural enum name loses its last letter, so HOURS gives
                // "1 hour before" while a value of 2 gives "2 hours before".
                reminderInterval.toString().lowercase().dropLast(1)
            }

            return "$reminderDisplayValue $interval before"

        }



    fun openReminderMethod() {
        val buttons = mutableListOf<SYActionButton>()
        // Each button passes its own label, which becomes the visible text of the method field.
        buttons.add(SYActionButton("None", {
            setDefaultReminderValues("None")
        }))
        buttons.add(SYActionButton("Email", {
            setDefaultReminderValues("Email")
        }))
        buttons.add(SYActionButton("Notification", {
            setDefaultReminderValues("Notification")
        }))
        buttons.add(SYActionButton("Both", {
            setDefaultReminderValues("Both")
        }))

        // Dismissing the sheet closes only the most recently shown sheet.
        val config = SYBottomSheetConfiguration(
            buttons = buttons,
            onDismiss = {
                BottomSheetService.shared.closeLastSheet()
            }
        )
        BottomSheetService.shared.show(config)
    }

    fun openReminderPicker() {
        // Seeding the temp pair here makes the picker start from the current committed timing, not
        // from an earlier unfinished edit.
        tempReminderDisplayValue = reminderDisplayValue
        tempReminderInterval = reminderInterval
        val buttons = mutableListOf<SYActionButton>()

        val config = SYBottomSheetConfiguration(
            customTitleView = {
                EventReminderTopAppBarView(this)
            },
            customView = {
                EventReminderView(this)
            },
            buttons = buttons,
            onDismiss = {
                BottomSheetService.shared.closeLastSheet()
            },
            hideDragHandle = true
        )
        BottomSheetService.shared.show(config)
    }

    fun setDefaultReminderValues(method: String) {
        with(SYAnnotatedString) {
            // The with block puts updateTextFieldValue in scope, and the call writes into the
            // field's inputText.
            updateTextFieldValue(reminderMethodField.inputText, method)
            // This literal text matches the reset on the next lines, so the displayed timing and
            // the state stay consistent.
            updateTextFieldValue(reminderField.inputText, "1 hour before")
        }


        // The committed timing is reset to one hour for every method choice, including "None".
        reminderDisplayValue = 1
        reminderInterval = EventReminder.UNIT.HOURS
    }

}
