package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import androidx.compose.runtime.MutableState as q0_2
import kotlin.jvm.internal.Ref

internal class EndDateClick(
    private val isStart: Ref.ObjectRef<q0_2<Boolean>>,
    private val showDatePicker: q0_2<Boolean>
) : () -> Unit {

    override fun invoke() {
        // false marks the end side and must be set before showDatePicker.
        isStart.element.value = false
        showDatePicker.value = true
    }
}
