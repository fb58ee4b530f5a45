/*
 * Adds a ChatSelector composable to SYChatModule that shows ChatListViewAndroidOS with the
 * module's chatListViewModel, passing the picked Chat to onSelect and a dismissal to onDismiss.
 */
package com.dratebex.androidcoresdk.core.modules.chat

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatList.ChatListViewAndroidOS

@Composable
fun SYChatModule.ChatSelector(
    onSelect: (Chat) -> Unit,
    onDismiss: () -> Unit
) {
    ChatListViewAndroidOS(
        chatListVM = chatListViewModel,
        onSelectChat = { onSelect(it) },
        onDismiss = { onDismiss() }
    )
}
