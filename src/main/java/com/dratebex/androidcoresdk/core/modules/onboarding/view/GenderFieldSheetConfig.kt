/*
 * Sheet configuration callback that ignores its configuration argument and calls closeLastSheet on
 * the shared bottom sheet service.
 */
package com.dratebex.androidcoresdk.core.modules.onboarding.view

import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService

internal val GenderFieldSheetConfig: (config: SYBottomSheetConfiguration) -> Unit = {
    BottomSheetService.shared.closeLastSheet()
}
