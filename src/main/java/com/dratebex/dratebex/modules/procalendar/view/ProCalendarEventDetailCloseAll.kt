/*
 * Holds a no-argument lambda that calls closeAllSheets on the shared bottom sheet service.
 */
package com.dratebex.dratebex.modules.procalendar.view

import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService

val ProCalendarEventDetailCloseAll = {
    BottomSheetService.shared.closeAllSheets()
}
