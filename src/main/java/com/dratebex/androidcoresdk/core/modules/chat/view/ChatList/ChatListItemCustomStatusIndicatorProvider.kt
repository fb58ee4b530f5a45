/*
 * Maps a Chat to a custom status indicator, where the nullable return allows none.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatList

import com.dratebex.androidcoresdk.core.foundation.Chat

interface ChatListItemCustomStatusIndicatorProvider {
    fun createIndicator(chat: Chat): ChatListItemCustomStatusIndicator?
}
