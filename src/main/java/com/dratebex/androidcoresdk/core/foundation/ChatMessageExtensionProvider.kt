package com.dratebex.androidcoresdk.core.foundation

import com.dratebex.api.graphql.fragment.ChatMessageFragment

/**
 * The fragment overload may return null. The map overload must always return an extension.
 */
interface ChatMessageExtensionProvider {
    fun chatExtension(message: ChatMessageFragment): ChatMessageExtension?
    fun chatExtension(jsonObj: Map<String, Any>, messageType: String): ChatMessageExtension
}
