/*
 * Adds suspend functions on ChatService that list chats with scheduled messages and create, read,
 * update and delete scheduled messages through GraphQL calls on SYAPI.apolloClient, with each
 * request run on Dispatchers.IO. When a response carries errors, only the first one is rethrown,
 * as an IllegalArgumentException with its message. After a create, update or delete, each module
 * in SYModuleManager that implements ScheduledMessagesServiceExtension is notified. Create and
 * update then reload the chat's scheduled messages through getScheduledMessages and return the
 * matching entry, not the input.
 */
package com.dratebex.dratebex.modules.scheduledmessages

import com.apollographql.apollo3.api.Optional
import com.dratebex.androidcoresdk.core.SYAPI
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.chat.ChatService
import com.dratebex.api.graphql.GetScheduledMessagesQuery
import com.dratebex.api.graphql.GetScheduledOnlyChatsQuery
import com.dratebex.api.graphql.ScheduledMessageCreateMutation
import com.dratebex.api.graphql.ScheduledMessageDeleteMutation
import com.dratebex.api.graphql.ScheduledMessageUpdateMutation
import com.dratebex.api.graphql.type.ScheduledMessageInput
import com.dratebex.dratebex.modules.scheduledmessages.model.ScheduledMessage
import com.dratebex.dratebex.modules.scheduledmessages.service.ScheduledMessagesServiceExtension
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChatService.deleteScheduledMessage(scheduledMessage: ScheduledMessage): String {
    // Both ids are checked before any request, so a message lacking either one throws without
    // touching the server.
    val scheduledMessageId = scheduledMessage.id ?: throw IllegalArgumentException("Scheduled message Id is missing")
    val chatId = scheduledMessage.chatId ?: throw IllegalArgumentException("ChatId is missing")

    withContext(Dispatchers.IO) {
        val response = SYAPI.apolloClient.mutation(
            mutation = ScheduledMessageDeleteMutation(
                id = scheduledMessageId
            )).execute()

        val error = response.errors?.first()
        if (error != null) {
            throw IllegalArgumentException(error.message)
        }
    }

    // The delete has already succeeded on the server here, so a chat missing from SYCache still
    // returns the id, but no extension is notified.
    val chat = SYCache.shared.getChat(chatId)
    if (chat != null) {
        for (module in SYModuleManager.shared.modules) {
            (module as? ScheduledMessagesServiceExtension)?.didDeleteScheduledMessage(chat, scheduledMessage)
        }
    }

    return scheduledMessageId
}

suspend fun ChatService.getScheduledChats(teamId: String? = null,
                                          loadAll: Boolean? = null,
                                          startingChatId: String? = null,
                                          direction: String? = null,
                                          limit: Int? = null,
                                          includeDeactivatedUser: Boolean? = false): ArrayList<Chat> {
    // Each argument is wrapped in Optional.present, so null values are sent as explicit nulls
    // rather than left out; includeDeactivatedUser alone defaults to false.
    return withContext(Dispatchers.IO) {
        val chats: ArrayList<Chat> = ArrayList()
        with (SYAPI.apolloClient.query(GetScheduledOnlyChatsQuery(
        teamId = Optional.present(teamId),
        loadAll = Optional.present(loadAll),
        startingChatId = Optional.present(startingChatId),
        direction = Optional.present(direction),
        limit = Optional.present(limit),
        includeDeactivatedUsers = Optional.present(includeDeactivatedUser)
        )).execute()) {
        val error = errors?.first()
        if (error != null) throw IllegalArgumentException(error.message)
        data?.scheduledOnlyChats?.forEach {
            // Null entries and entries without a chatFragment are skipped, not turned into chats.
            it?.chatFragment?.let { i ->
                val chat = Chat(i)
                // A chat that was never modified gets modifiedAt set to its createdAt; a chat
                // created at time T and never edited reports modifiedAt T.
                if(chat.modifiedAt == null){ chat.modifiedAt = chat.createdAt }
                chats.add(chat)
            }
        }
        return@withContext chats
    }
    }
}

suspend fun ChatService.createScheduledMessage(chat: Chat, scheduledMessageInput: ScheduledMessageInput): ScheduledMessage? {
    // The block yields the value of scheduledMessageCreate, which is later matched against
    // ScheduledMessage.id; if it is null, the function returns null and no module is notified.
    val scheduledMessageId = withContext(Dispatchers.IO) {
    val response = SYAPI.apolloClient.mutation(
        mutation = ScheduledMessageCreateMutation(input = scheduledMessageInput)).execute()

    val error = response.errors?.first()
    if (error != null) throw IllegalArgumentException(error.message)

        return@withContext response.data?.scheduledMessageCreate
    } ?: return null

    // The new message is found by listing every scheduled message of the chat and matching the id;
    // a chat without an id, or no match, returns null and skips notification.
    val scheduledMessage = getScheduledMessages(chat.id ?: return null)?.firstOrNull { it.id == scheduledMessageId } ?: return null

    for (module in SYModuleManager.shared.modules) {
        (module as? ScheduledMessagesServiceExtension)?.didCreateScheduledMessage(chat, scheduledMessage)
    }

    return scheduledMessage
}

suspend fun ChatService.getScheduledMessages(chatId: String): List<ScheduledMessage>? {
    val scheduledMessages: MutableList<ScheduledMessage> = mutableListOf()

    val response = withContext(Dispatchers.IO) {
        SYAPI.apolloClient.query(GetScheduledMessagesQuery(chatId = Optional.present(chatId))).execute()
    }

    val error = response.errors?.first()
    if (error != null) {
        throw IllegalArgumentException(error.message)
    }

    // forEach returns Unit, so the elvis fires only when data or scheduledMessages is null; an
    // empty list from the server returns an empty list, not null.
    response.data?.scheduledMessages?.forEach {
        it?.scheduledMessageFragment?.let {
            val scheduledMessage = ScheduledMessage(it)
            scheduledMessages.add(scheduledMessage)
        }
    } ?: return null

    return scheduledMessages
}

suspend fun ChatService.updateScheduledMessage(scheduledMessageInput: ScheduledMessageInput): ScheduledMessage? {
    // Ids are read only from Present optionals; an absent or null id returns null before any
    // request, while an absent or null chatId throws instead.
    val updatedMessageId = ((scheduledMessageInput.id as? Optional.Present<*>)?.value as String?) ?: return null
    val chatId = ((scheduledMessageInput.chatId as? Optional.Present<*>)?.value as String?) ?: throw IllegalArgumentException("Chat Id is missing")

    withContext(Dispatchers.IO) {
        val response = SYAPI.apolloClient.mutation(mutation = ScheduledMessageUpdateMutation(input = scheduledMessageInput)).execute()

        val error = response.errors?.first()
        if (error != null) throw IllegalArgumentException(error.message)
    }

    // The update is already saved on the server here, so a missing match or a chat absent from
    // SYCache returns null and notifies no module.
    val scheduledMessage = getScheduledMessages(chatId)?.firstOrNull { it.id == updatedMessageId } ?: return null
    val chat = SYCache.shared.getChat(chatId) ?: return null

    for (module in SYModuleManager.shared.modules) {
        (module as? ScheduledMessagesServiceExtension)?.didUpdateScheduledMessage(chat, scheduledMessage)
    }

    return scheduledMessage
}
