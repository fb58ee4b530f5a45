/*
 * Renders a chat list line that tells when the chat's earliest scheduled message will be sent,
 * using a time read from SYCache and formatted as short date and clock text.
 */
package com.dratebex.dratebex.modules.scheduledmessages

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.FontWeight

import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.syColor
import com.dratebex.androidcoresdk.theme.syDustyGray
import com.dratebex.androidcoresdk.utils.SYMoment
import com.dratebex.androidcoresdk.utils.fixedScale

/**
 * Chat list item that shows scheduled message info
 */
@Composable
fun ChatListItemCustomMessage(
    chat: Chat
) {
    // Without a chat id nothing is rendered.
    val chatId = chat.id ?: return

    // Get scheduled messages for this chat from the shared SYCache storage
    val scheduledMessages = remember(chatId) {
        // Keyed on chatId only, so cache changes for the same chat are not picked up while it
        // stays composed.
        try {
            val messages = SYCache.shared.getScheduledMessages(chatId)
                ?.sortedWith { a, b ->
                    val dateA = SYMoment.dateFromUTCString(a.scheduledTime ?: "")
                    // Missing times become an empty string, and if parsing yields null,
                    // compareValues sorts that entry first.
                    val dateB = SYMoment.dateFromUTCString(b.scheduledTime ?: "")
                    compareValues(dateA, dateB)
                }

            // Get the nearest scheduled message
            messages?.firstOrNull()?.scheduledTime
        } catch (e: Exception) {
            // Any failure leaves the time null, which gives the same empty text as having no
            // scheduled messages.
            null
        }
    }

    // Format the scheduled time of the nearest message
    val scheduledText = remember(scheduledMessages) {
        if (scheduledMessages != null) {
            // A failed format also yields empty text.
            SYMoment.formatUTCDateStringTo(scheduledMessages, "M/d @h:mma") ?: ""
        } else {
            ""
        }
    }

    Text(
        text = "Message will be sent $scheduledText",
        style = SYTextStyle.syTextStyleChatLastMessage(FontWeight.Normal, syColor.syDustyGray).fixedScale()
    )
}
