/*
 * Extension functions on SYCache read and write one shared map in ScheduledMessagesModuleCache,
 * keyed by message id. Reads return null instead of an empty list when nothing matches. Writes
 * merge into an entry that already exists, so one stored instance per id is kept.
 */
package com.dratebex.dratebex.modules.scheduledmessages

import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.dratebex.modules.scheduledmessages.model.ScheduledMessage

/**
 * Keeps only the entries whose chatId matches. For example, a chat with no scheduled messages
 * yields null, not an empty list.
 */
fun SYCache.getScheduledMessages(chatId: String): List<ScheduledMessage>? {
    val filtered = ScheduledMessagesModuleCache.scheduledMessages.filter {
        it.value.chatId == chatId
    }
    return if (filtered.isEmpty()) null
    else filtered.values.toList()
}

fun SYCache.getScheduledMessages(): List<ScheduledMessage>? {
    return if (ScheduledMessagesModuleCache.scheduledMessages.isEmpty()) null
    else ScheduledMessagesModuleCache.scheduledMessages.values.toList()
}

fun SYCache.getScheduledMessage(scheduledMessageId: String): ScheduledMessage? {
    return ScheduledMessagesModuleCache.scheduledMessages[scheduledMessageId]
}

fun SYCache.removeAllScheduledMessage() {
    ScheduledMessagesModuleCache.scheduledMessages.clear()
}

fun SYCache.removeScheduledMessage(scheduledMessageId: String) {
    ScheduledMessagesModuleCache.scheduledMessages[scheduledMessageId]?.let { ScheduledMessagesModuleCache.scheduledMessages.remove(scheduledMessageId) }
}

/**
 * A message with a null id is not stored and null is returned. For a known id, the stored object
 * is updated in place and returned, so earlier references to it see the change.
 */
fun SYCache.setScheduledMessage(scheduledMessage: ScheduledMessage): ScheduledMessage? {
    return scheduledMessage.id?.let {
        ScheduledMessagesModuleCache.scheduledMessages[it]?.let { stored ->
            stored.update(scheduledMessage)
            stored
        } ?: run {
            ScheduledMessagesModuleCache.scheduledMessages[it] = scheduledMessage
            scheduledMessage
        }
    }
}

/**
 * Messages without an id are skipped without notice.
 */
fun SYCache.setScheduledMessages(scheduledMessages: List<ScheduledMessage>) {
    scheduledMessages.forEach {
        setScheduledMessage(it)
    }
}
