/*
 * Acts as a one-argument callback that ignores the sheet configuration it receives and closes the
 * last sheet through BottomSheetService.shared.
 */
package com.dratebex.androidcoresdk.core.modules.singlepost.singlepostview

import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService

object CloseLastSheetConfig : Function1<SYBottomSheetConfiguration, Unit> {
    override fun invoke(it: SYBottomSheetConfiguration) {
        BottomSheetService.shared.closeLastSheet()
    }
}
