/*
 * Called as a no-argument function, it passes null to onSelectCalendar to clear the chosen
 * calendar, then closes the last bottom sheet.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService

internal class ClearCalendarSelectionAction(private val vm: EventEditViewModel) : () -> kotlin.Unit {
    override fun invoke() {
        vm.onSelectCalendar(null)
        BottomSheetService.shared.closeLastSheet()
    }
}
