package com.dratebex.androidcoresdk.core.modules.chat.view.ChatList

import androidx.compose.runtime.Composable

interface ChatListCustomTopViewProvider {
    /**
     * Composable for the chat list's custom top view.
     */
    @Composable
    fun CustomChatListTopView()

    /**
     * Called before the chat list screen is loaded.
     */
    fun onBeforeLoadingChatListScreen()
}
