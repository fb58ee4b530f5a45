package com.dratebex.androidcoresdk.core.foundation

import com.dratebex.api.graphql.fragment.ChatMessageFragment

/**
 * Either overload returns null when the message carries no extension of this module.
 */
interface ChatMessageExtensionProvider {
    fun chatExtension(message: ChatMessageFragment): ChatMessageExtension?
    fun chatExtension(jsonObj: Map<String, *>, messageType: String): ChatMessageExtension?
}
