/*
 * Sheet-configuration callback that ignores the configuration it receives and closes the last
 * bottom sheet.
 */
package com.dratebex.androidcoresdk.core.modules.team.view

import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService

internal val CloseSheetOnConfiguration: (SYBottomSheetConfiguration) -> Unit = {
    BottomSheetService.shared.closeLastSheet()
}
