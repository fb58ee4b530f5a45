/*
 * Closes whichever bottom sheet is last through the shared service. The passed configuration does
 * not choose the sheet, so the topmost one closes regardless.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService

internal object CloseBottomSheetAction :
    Function1<SYBottomSheetConfiguration, Unit> {

  override fun invoke(
      configuration: SYBottomSheetConfiguration
  ) {
    BottomSheetService.shared.closeLastSheet()
  }
}
