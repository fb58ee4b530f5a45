/*
 * Callback for the upload sheet that closes the newest bottom sheet through the shared service,
 * whatever configuration it receives.
 */
package com.dratebex.androidcoresdk.core.modules.folder.view

import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService

internal object CloseLastSheetFromUpload : (SYBottomSheetConfiguration) -> Unit {
    override fun invoke(it: SYBottomSheetConfiguration) {
        BottomSheetService.shared.closeLastSheet()
    }
}
