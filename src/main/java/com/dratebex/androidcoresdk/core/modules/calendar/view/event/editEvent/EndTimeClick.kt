/*
 * Click handler for the end time field. It sets the shared isStart value to false, then sets
 * showTimePicker to true.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import f1.q0_2
import kotlin.jvm.internal.Ref

internal class EndTimeClick(
    private val isStart: Ref.ObjectRef<q0_2>,
    private val showTimePicker: q0_2
) : () -> Unit {

    override fun invoke() {
        isStart.element.value = false
        showTimePicker.value = true
    }
}
