package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import androidx.compose.runtime.MutableState as q0_2
import kotlin.jvm.internal.Ref

internal class StartDateClick(
    private val isStart: Ref.ObjectRef<q0_2<Boolean>>,
    private val showDatePicker: q0_2<Boolean>
) : () -> Unit {

    override fun invoke() {
        // Set isStart before showDatePicker so the picker opens for the start side.
        isStart.element.value = true
        showDatePicker.value = true
    }
}
