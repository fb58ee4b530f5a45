/*
 * Combines a picked time with the date already held in the matching date field. It stores the
 * result in the start or end time field, chosen by isStart, and the picker always closes.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import java.time.LocalDateTime
import java.time.LocalTime
import kotlin.jvm.internal.Ref
import runtime.MutableState

class TimePickedAction(
    private val isStart: Ref.ObjectRef<MutableState<Boolean>>,
    private val vm: EventEditViewModel,
    private val showTimePicker: MutableState<Boolean>,
) : Function1<LocalTime?, Unit> {
    override fun invoke(time: LocalTime?) {
        // A null time leaves both time fields as they are.
        time?.let { localTime ->
            if (isStart.element.value) {
                // Only the date part of the date field is used. If the time is picked before the
                // date, this field keeps the older date, because DatePickedAction writes only the
                // date fields.
                vm.startTimeField.selectedDate.value = LocalDateTime.of(
                    vm.startDateField.selectedDate.value.toLocalDate(),
                    localTime,
                )
            } else {
                vm.endTimeField.selectedDate.value = LocalDateTime.of(
                    vm.endDateField.selectedDate.value.toLocalDate(),
                    localTime,
                )
            }
        }
        showTimePicker.value = false
    }
}
