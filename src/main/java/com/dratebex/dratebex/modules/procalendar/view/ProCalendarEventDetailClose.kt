/*
 * Holds a no-argument lambda that closes only the last bottom sheet.
 */
package com.dratebex.dratebex.modules.procalendar.view

import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService

val ProCalendarEventDetailClose = {
    BottomSheetService.shared.closeLastSheet()
}
