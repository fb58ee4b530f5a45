/*
 * Predicate that keeps only scheduled messages whose chat id equals the one given at construction.
 */
package com.dratebex.dratebex.modules.scheduledmessages

import com.dratebex.dratebex.modules.scheduledmessages.model.ScheduledMessage

internal class ScheduledMessageChatFilter(private val chatId: String) : (ScheduledMessage) -> Boolean {
    override fun invoke(scheduledMessage: ScheduledMessage): Boolean {
        return scheduledMessage.chatId == chatId
    }
}
