/*
 * Draws the all-day checkbox row of the event edit form, labelled "All Day Event", with its
 * checked state taken from the view model's allDayEventCheckStatus.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import M5.Q0_2
import androidx.compose.foundation.layout.x_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dratebex.androidcoresdk.component.SYCheckBox

internal class AllDayItem(private val vm: EventEditViewModel) {

    @Composable
    fun invoke(item: Q0_2) {
        SYCheckBox(
            modifier = x_2.d(Modifier, 1f),
            checked = vm.allDayEventCheckStatus,
            text = "All Day Event"
        )

    }

}
