/*
 * Draws the calendar selection field of the event edit form from the view model's calendarField
 * configuration. Typed text goes to CalendarFieldChange. A tap on the field, shown without a
 * ripple, runs a CalendarFieldClick built around the shared showTeamCalendar state.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import M5.Q0_2
import androidx.compose.foundation.layout.x_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.dratebex.androidcoresdk.component.SYTextField
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import androidx.compose.runtime.MutableState

internal class CalendarFieldItem(private val vm: EventEditViewModel, private val showTeamCalendar: MutableState) {

    @Composable
    fun invoke(item: Q0_2) {
        // The click handler is wrapped in remember with no keys, so the first showTeamCalendar it
        // captures stays in use across recompositions.
        SYTextField(
            configuration = vm.calendarField,
            onChange = CalendarFieldChange,
            modifier = x_2.d(Modifier, 1f).clickableWithoutRipple(onClick = remember { CalendarFieldClick(showTeamCalendar) })
        )
    }

}
