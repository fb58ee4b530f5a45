/*
 * Describes a custom action whose UI is drawn by the composable actionView.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatList

import androidx.compose.runtime.Composable

interface ChatListItemCustomAction {
    @Composable
    fun actionView()
}
