/*
 * Reacts to each creation, update and deletion of a scheduled message by asking the module to
 * refresh all scheduled messages, ignoring which chat or message changed.
 */
package com.dratebex.dratebex.modules.scheduledmessages

import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.dratebex.modules.scheduledmessages.model.ScheduledMessage
import com.dratebex.dratebex.modules.scheduledmessages.service.ScheduledMessagesServiceExtension

class ScheduledMessagesModuleChatServiceExtHandler : ScheduledMessagesServiceExtension {

    /**
     * This must be set before events arrive; while it is null, every handler does nothing.
     */
    var theModule: ScheduledMessagesModule? = null

    override fun didCreateScheduledMessage(chat: Chat, scheduledMessage: ScheduledMessage) {
        theModule?.refreshAllScheduledMessages()
    }

    override fun didUpdateScheduledMessage(chat: Chat, scheduledMessage: ScheduledMessage) {
        theModule?.refreshAllScheduledMessages()
    }

    override fun didDeleteScheduledMessage(chat: Chat, scheduledMessage: ScheduledMessage) {
        theModule?.refreshAllScheduledMessages()
    }
}
