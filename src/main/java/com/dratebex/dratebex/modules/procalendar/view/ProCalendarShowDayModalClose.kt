/*
 * Dismisses the last-opened bottom sheet through the shared bottom sheet service.
 */
package com.dratebex.dratebex.modules.procalendar.view

import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService

fun ProCalendarShowDayModalClose() {
    BottomSheetService.shared.closeLastSheet()
}
