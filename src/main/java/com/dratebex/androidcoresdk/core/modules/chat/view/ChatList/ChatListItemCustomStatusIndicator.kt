/*
 * Bundles a composable indicator view with an SYModule. Each instance gets a random UUID id when
 * it is built, and the id cannot be passed in.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatList

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.architecture.SYModule
import java.util.UUID

class ChatListItemCustomStatusIndicator(
    var view: @Composable () -> Unit,
    var module: SYModule
) {
    val id = UUID.randomUUID().toString()
}
