/*
 * Handles a picked date by writing it into the start or end date field, chosen by the shared
 * isStart flag, and then always closes the date picker.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import java.time.LocalDate
import kotlin.jvm.internal.Ref
import runtime.MutableState

class DatePickedAction(
    private val isStart: Ref.ObjectRef<MutableState<Boolean>>,
    private val vm: EventEditViewModel,
    private val showDatePicker: MutableState<Boolean>,
) : Function1<LocalDate?, Unit> {
    override fun invoke(date: LocalDate?) {
        // A null date leaves both fields unchanged, but the picker still closes.
        date?.run {
            if (isStart.element.value) {
                vm.startDateField.selectedDate.value = atStartOfDay()
            } else {
                // An end date covers the whole picked day.
                vm.endDateField.selectedDate.value = atTime(23, 59, 59)
            }
        }
        showDatePicker.value = false
    }
}
