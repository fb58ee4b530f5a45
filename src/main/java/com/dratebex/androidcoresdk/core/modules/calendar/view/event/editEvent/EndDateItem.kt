/*
 * Draws the end date field from the view model's endDateField configuration. Typed text goes to
 * EndDateChange, which discards it. A tap, shown without a ripple, runs EndDateClick, which writes
 * to the isStart ref and the showDatePicker state that this item receives.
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

internal class EndDateItem(
    private val vm: EventEditViewModel,
    private val isStart: Ref.ObjectRef<MutableState>,
    private val showDatePicker: MutableState,
) {

    @Composable
    fun invoke(item: Q0_2) {

        // Each composition builds a new EndDateClick, but it holds only references, so every
        // instance writes the same shared state.
        SYTextField(
            configuration = vm.endDateField,
            modifier = x_2.d(Modifier, 1f).clickableWithoutRipple(
                onClick = EndDateClick(
                    isStart = isStart,
                    showDatePicker = showDatePicker
                )
            ),
            onChange = EndDateChange,
        )

    }

}
