/*
 * Supplies an optional custom chat list item for a given chat.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatList

import com.dratebex.androidcoresdk.core.foundation.Chat

interface ChatListItemCustomMessageProvider {

    fun messageView( chat : Chat ) : ChatListItemCustomMessage?
}
