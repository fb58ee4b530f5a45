/*
 * Composable list item that shows a checkbox labelled "No End Time", taking its status from the
 * view model. The item argument is not read.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import androidx.compose.foundation.layout.x_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import M5.Q0_2
import com.dratebex.androidcoresdk.component.SYCheckBox

/**
 * List item with the "No End Time" checkbox.
 */
internal class NoEndTimeCheckItem(
    private val vm: EventEditViewModel
) {
    @Composable
    operator fun invoke(item: Q0_2) {
        // The status is read again each time the item is composed.
        val noEndTimeStatus = vm.noEndTimeCheckStatus
        // Only a status is supplied here, with no change callback.
        SYCheckBox(
            modifier = x_2.d(Modifier, 1.0f),
            status = noEndTimeStatus,
            text = "No End Time"
        )
    }
}
