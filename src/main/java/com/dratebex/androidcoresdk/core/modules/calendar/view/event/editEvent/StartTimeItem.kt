/*
 * Draws the start time field from the view model's startTimeField configuration. Typed text goes
 * to StartTimeChange, which discards it. A tap, shown without a ripple, runs StartTimeClick on the
 * shared isStart ref and the showTimePicker state.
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

internal class StartTimeItem(
    private val vm: EventEditViewModel,
    private val isStart: Ref.ObjectRef<MutableState>,
    private val showTimePicker: MutableState,
) {

    @Composable
    fun invoke(item: Q0_2) {
        // Each composition builds a new StartTimeClick, but it holds only references, so every
        // instance writes the same isStart and showTimePicker state.
        SYTextField(
            configuration = vm.startTimeField,
            modifier = x_2.d(Modifier, 1f).clickableWithoutRipple(
                onClick = StartTimeClick(
                    isStart = isStart,
                    showTimePicker = showTimePicker
                )
            ),
            onChange = StartTimeChange,
        )

    }

}
