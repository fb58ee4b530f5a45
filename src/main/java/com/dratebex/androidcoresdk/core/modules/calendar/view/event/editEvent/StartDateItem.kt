/*
 * Draws the start date field from the view model's startDateField configuration. Typed text goes
 * to StartDateChange, which discards it. A tap, shown without a ripple, runs StartDateClick on the
 * shared isStart ref and the showDatePicker state.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import M5.Q0_2
import androidx.compose.foundation.layout.x_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dratebex.androidcoresdk.component.SYTextField
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

internal class StartDateItem(
    private val vm: EventEditViewModel,
    private val isStart: Ref.ObjectRef<MutableState>,
    private val showDatePicker: MutableState,
) {

    @Composable
    fun invoke(item: Q0_2) {

        // A fresh StartDateClick is made on each composition, and since it keeps only references,
        // all instances update the same isStart and showDatePicker.
        SYTextField(
            configuration = vm.startDateField,
            modifier = x_2.d(Modifier, 1f).clickableWithoutRipple(
                onClick = StartDateClick(
                    isStart = isStart,
                    showDatePicker = showDatePicker
                )
            ),
            onChange = StartDateChange,
        )
    }

}
