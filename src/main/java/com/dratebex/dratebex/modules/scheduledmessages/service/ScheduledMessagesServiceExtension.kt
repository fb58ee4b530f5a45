package com.dratebex.dratebex.modules.scheduledmessages.service

import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.dratebex.modules.scheduledmessages.model.ScheduledMessage

/**
 * Modules implementing this hear about scheduled messages created, changed or deleted on the
 * server.
 */
interface ScheduledMessagesServiceExtension {
    fun didCreateScheduledMessage(chat: Chat, scheduledMessage: ScheduledMessage)
    fun didUpdateScheduledMessage(chat: Chat, scheduledMessage: ScheduledMessage)
    fun didDeleteScheduledMessage(chat: Chat, scheduledMessage: ScheduledMessage)
}
