/*
 * A lambda receiving an SYBottomSheetConfiguration; calling it closes the last sheet on the shared
 * bottom sheet service.
 */
package com.dratebex.dratebex.modules.procalendar.view

import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService

val ProCalendarShowDayModalConfig = { it: SYBottomSheetConfiguration ->
    BottomSheetService.shared.closeLastSheet()
}
