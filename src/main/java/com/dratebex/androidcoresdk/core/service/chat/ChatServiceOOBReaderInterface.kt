package com.dratebex.androidcoresdk.core.service.chat

import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.foundation.ChatMessage

/**
 * Modules implementing this read the out-of-band chat messages (typing, viewed, reactions...).
 */
interface ChatServiceOOBReaderInterface {
    fun onReceiveOOBMessage(message: ChatMessage, from: SYModule)
}
