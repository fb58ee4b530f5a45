/*
 * Callback given a sheet configuration that always closes the last opened bottom sheet via the
 * shared service, not the configured one.
 */
package com.dratebex.androidcoresdk.core.modules.folder.view

import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService

internal object CloseLastSheetFromShowAction : (SYBottomSheetConfiguration) -> Unit {
    override fun invoke(it: SYBottomSheetConfiguration) {
        BottomSheetService.shared.closeLastSheet()
    }
}
