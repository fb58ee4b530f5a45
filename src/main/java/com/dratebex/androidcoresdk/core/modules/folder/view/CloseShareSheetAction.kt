package com.dratebex.androidcoresdk.core.modules.folder.view

import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService

/**
 * Action to close the share sheet.
 */
internal object CloseShareSheetAction : () -> Unit {
    /**
     * Closes the current bottom sheet.
     */
    override fun invoke() {
        // Closes the topmost sheet, whatever it is, not specifically a share sheet.
        BottomSheetService.shared.closeLastSheet()
    }
}
