/*
 * Callback for the share flow that closes the topmost bottom sheet through the shared service,
 * regardless of the configuration passed in.
 */
package com.dratebex.androidcoresdk.core.modules.folder.view

import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService

internal object CloseLastSheetFromShare : (SYBottomSheetConfiguration) -> Unit {
    override fun invoke(it: SYBottomSheetConfiguration) {
        BottomSheetService.shared.closeLastSheet()
    }
}
