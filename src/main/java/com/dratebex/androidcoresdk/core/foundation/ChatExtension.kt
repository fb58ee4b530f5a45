/*
 * Base for per-chat module hooks, whose defaults draw no custom last-message view, ignore updates
 * and report the chat as non-empty.
 */
package com.dratebex.androidcoresdk.core.foundation

import androidx.compose.runtime.Composable

open class ChatExtension {
    open fun customLastMessageView(chat: Chat): (@Composable () -> Unit)? {
        return null
    }

    open fun onUpdate(chat: Chat) {

    }

    open fun isEmptyChat(): Boolean {
        return false
    }
}
