/*
 * Lets a host supply Compose views for a chat message's reactions; by default the methods report
 * no custom view and return null.
 */
package com.dratebex.androidcoresdk.core.foundation

import androidx.compose.runtime.Composable

interface CustomChatMessageReactionViewProvider {
    fun hasCustomView(message: ChatMessage): Boolean {
        return false
    }

    fun customViews(message: ChatMessage, width: Float): List<@Composable () -> Unit>? {
        return null
    }
}
