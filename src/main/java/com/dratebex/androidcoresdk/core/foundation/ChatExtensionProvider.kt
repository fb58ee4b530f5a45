/*
 * Modules implement this, and Chat's init adds every non-null extension they return.
 */
package com.dratebex.androidcoresdk.core.foundation

import com.dratebex.api.graphql.fragment.ChatFragment

interface ChatExtensionProvider {
    fun chatExtension(chat: ChatFragment): ChatExtension?
}
