/*
 * Suspending hook for updating a chat list view from a CustomChatListItemProvider.
 */
package com.dratebex.androidcoresdk.core.modules.chat

public interface ChatListViewContainer {
    public abstract suspend fun updateChatListViewContainer(from: CustomChatListItemProvider)
}
