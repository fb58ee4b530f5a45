/*
 * Click handler for the start time field. It sets the shared isStart value to true, then sets
 * showTimePicker to true, the mirror of EndTimeClick.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

internal class StartTimeClick(
    private val isStart: Ref.ObjectRef<MutableState<Boolean>>,
    private val showTimePicker: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // EndTimeClick writes false to the same kind of ref, so this true value marks the start
        // field as the one that was tapped.
        isStart.element.value = true
        showTimePicker.value = true
    }
}
