/*
 * Click handler for the start date field. It sets the shared isStart value to true, then sets
 * showDatePicker to true, the mirror of EndDateClick.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

internal class StartDateClick(
    private val isStart: Ref.ObjectRef<MutableState<Boolean>>,
    private val showDatePicker: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // This write is the only difference from EndDateClick, which stores false in the same ref.
        isStart.element.value = true
        showDatePicker.value = true
    }
}
