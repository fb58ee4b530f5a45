/*
 * Adds a small scheduled-messages icon to a chat's row in the chat list. It is offered only when
 * the user holds the scheduled-chat permission and the chat carries a ScheduledChatExtension. The
 * returned view draws the 15 dp icon only while that extension reports more than zero scheduled
 * messages.
 */
package com.dratebex.dratebex.modules.scheduledmessages

import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatList.ChatListItemCustomStatusIndicator
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatList.ChatListItemCustomStatusIndicatorProvider
import com.dratebex.androidcoresdk.core.service.role.SYRoleService
import com.dratebex.androidcoresdk.theme.color.getCustomColorScheme
import com.dratebex.dratebex.modules.scheduledmessages.view.ScheduledMessagesIcon

class ScheduledMessageMessageIndicatorProvider : ChatListItemCustomStatusIndicatorProvider {
    var theModule: ScheduledMessagesModule? = null

    override fun createIndicator(chat: Chat): ChatListItemCustomStatusIndicator? {
        if (SYRoleService.shared.hasPermission(ScheduledMessagesPermission.SCHEDULED_CHAT)) {
            // Uses the first ScheduledChatExtension and shadows the chat parameter with it; a chat
            // without one gets no indicator.
            val chat = chat.extensions.filterIsInstance<ScheduledChatExtension>().firstOrNull() ?: return null
            // theModule must be assigned before this runs, because the non-null assertion below
            // throws when it is null.
            return ChatListItemCustomStatusIndicator(view = {
                if (chat.numberScheduledMessages > 0) {
                    ScheduledMessagesIcon(Modifier.size(15.dp), color = MaterialTheme.getCustomColorScheme().icon.action, showBadge = false)
                }
            }, module = theModule!!)
        } else {
            return null
        }
    }
}
