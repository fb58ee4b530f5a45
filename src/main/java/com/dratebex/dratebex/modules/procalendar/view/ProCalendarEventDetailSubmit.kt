/*
 * A lambda taking one String that calls closeLastSheet on the shared bottom sheet service.
 */
package com.dratebex.dratebex.modules.procalendar.view

import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService

val ProCalendarEventDetailSubmit = {it: String ->
    BottomSheetService.shared.closeLastSheet()
}
