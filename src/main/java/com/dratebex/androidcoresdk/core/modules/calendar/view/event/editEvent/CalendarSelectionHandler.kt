/*
 * Applies a chosen team as the event's calendar through the view model, then closes the topmost
 * bottom sheet, so the update happens before the sheet goes away.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService

internal class CalendarSelectionHandler(
    private val vm: EventEditViewModel
) : Function1<Team, Unit> {

  override fun invoke(
      team: Team
  ) {
    vm.onSelectCalendar(
        newTeam = team
    )
    BottomSheetService.shared.closeLastSheet()
  }
}
