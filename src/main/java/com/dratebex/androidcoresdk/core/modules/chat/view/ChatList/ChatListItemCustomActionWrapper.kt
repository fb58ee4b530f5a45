/*
 * Pairs a custom action with a string id, by default a new random UUID.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatList

import java.util.UUID

data class ChatListItemCustomActionWrapper(
    val id: String = UUID.randomUUID().toString(),
    val action: ChatListItemCustomAction

)
