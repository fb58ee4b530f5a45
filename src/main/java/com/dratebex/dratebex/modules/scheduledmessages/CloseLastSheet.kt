/*
 * Callable object that closes the last bottom sheet through the shared bottom sheet service; the
 * configuration it receives is never read.
 */
package com.dratebex.dratebex.modules.scheduledmessages

import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration

internal object CloseLastSheet : (SYBottomSheetConfiguration) -> Unit {
    override fun invoke(configuration: SYBottomSheetConfiguration) {
        com.dratebex.androidcoresdk.core.service.modal.BottomSheetService.shared.closeLastSheet()
    }
}
