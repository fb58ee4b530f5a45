/*
 * Callback that takes a bottom sheet configuration, ignores it, and closes the last sheet through
 * the shared BottomSheetService. This lets it fill a slot typed by configuration.
 */
package com.dratebex.androidcoresdk.core.modules.chat

import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService

internal object CloseLastSheetOnConfigure : (SYBottomSheetConfiguration) -> Unit {
    override fun invoke(configuration: SYBottomSheetConfiguration) {
        BottomSheetService.shared.closeLastSheet()
    }
}
