/*
 * Same behavior as CloseSheetOnConfiguration: the configuration argument is unused, and the last
 * bottom sheet closes.
 */
package com.dratebex.androidcoresdk.core.modules.team.view

import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService

internal val CloseSheetOnConfiguration2: (SYBottomSheetConfiguration) -> Unit = {
    BottomSheetService.shared.closeLastSheet()
}
