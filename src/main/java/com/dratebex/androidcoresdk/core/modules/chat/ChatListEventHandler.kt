/*
 * Callbacks for chat-list events: a batch of lazily loaded chats, the full list of chats, and a
 * chat that was left.
 */
package com.dratebex.androidcoresdk.core.modules.chat

import com.dratebex.androidcoresdk.core.foundation.Chat

public interface ChatListEventHandler {
    public abstract fun onLazyLoadChats(chats: MutableList<Chat>)

    public abstract fun onLoadAllChats(chats: MutableList<Chat>)

    public abstract fun onLeftChat(chat: Chat)
}
