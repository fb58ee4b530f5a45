/*
 * Chat callback that ignores its chat argument and closes the last sheet through the shared
 * BottomSheetService.
 */
package com.dratebex.androidcoresdk.core.modules.chat

import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService

internal object CloseLastSheetOnPopup : (Chat) -> Unit {
    override fun invoke(chat: Chat) {
        BottomSheetService.shared.closeLastSheet()
    }
}
