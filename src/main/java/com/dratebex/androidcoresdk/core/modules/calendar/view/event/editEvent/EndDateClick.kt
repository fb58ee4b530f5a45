/*
 * Click handler for the end date field. It sets the shared isStart value to false, then sets
 * showDatePicker to true.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

internal class EndDateClick(
    private val isStart: Ref.ObjectRef<MutableState<Boolean>>,
    private val showDatePicker: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // isStart is an ObjectRef, so this write lands in the same state that StartDateClick sets
        // to true.
        isStart.element.value = false
        showDatePicker.value = true
    }
}
