package com.dratebex.androidcoresdk.core.service.chat

import com.apollographql.apollo3.api.Optional
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.SYAPI
import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.foundation.ChatMessage
import com.dratebex.androidcoresdk.core.foundation.ChatMessageEx
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.utils.SYMoment
import com.dratebex.api.graphql.ChatCreateMutation
import com.dratebex.api.graphql.ChatMessageCreateMutation
import com.dratebex.api.graphql.GetChatMessagesQuery
import com.dratebex.api.graphql.GetChatQuery
import com.dratebex.api.graphql.GetChatTokenQuery
import com.dratebex.api.graphql.GetChatViewedQuery
import com.dratebex.api.graphql.GetChatableUsersQuery
import com.dratebex.api.graphql.GetChatsQuery
import com.dratebex.api.graphql.GetUnreadChatMessagesQuery
import com.dratebex.api.graphql.SetChatAddMemberMutation
import com.dratebex.api.graphql.SetChatDeleteMutation
import com.dratebex.api.graphql.SetChatMuteMutation
import com.dratebex.api.graphql.SetChatViewedMutation
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatService {

    /**
     * Every registered module implementing ChatServiceOOBReaderInterface receives the message.
     */
    fun didReceiveOOBMessage(message: ChatMessage, from: SYModule) {
        for (module in SYModuleManager.shared.modules) {
            if (module is ChatServiceOOBReaderInterface) {
                module.onReceiveOOBMessage(message, from)
            }
        }
    }

    suspend fun fetchChats(
        teamId: String? = null, loadAll: Boolean? = null, startingChatId: String? = null, direction: String? = null, limit: Int? = LAZYLOAD_CHAT_LIMIT,
        includeDeactivatedUser: Boolean? = false) : ArrayList<Chat>
    {
        val chats = ArrayList<Chat>()

        val response = SYAPI.apolloClient.query(GetChatsQuery(
            teamId = Optional.presentIfNotNull(teamId),
            loadAll = Optional.presentIfNotNull(loadAll),
            startingChatId = Optional.presentIfNotNull(startingChatId),
            direction = Optional.presentIfNotNull(direction),
            limit = Optional.presentIfNotNull(limit),
            includeDeactivatedUsers = Optional.presentIfNotNull(includeDeactivatedUser)
        )).execute()

        // GraphQL errors surface as IllegalArgumentException carrying only the first error's
        // message.
        if (response.errors != null) {
            throw java.lang.IllegalArgumentException(response.errors!!.first().message)
        }
        // Missing data is treated as no chats, not as an error.
        val responseChats = response.data?.chats ?: return chats

        // convert [GetChatsQuery.Chat]  to [Chat]
        responseChats.forEach {
            // Null entries and entries without a chat fragment are skipped.
            it?.let { chat ->
                chat.chatFragment?.let { chatFragment ->
                    chats.add(Chat(chatFragment))
                }
            }
        }
        return chats
    }

    /**
     * Pages through chats by recursion and returns the earlier pages plus every new one. Each call
     * asks for chats after the last id of the previous page and stops at the first short or empty
     * page. For example, with limit 10 and pages of 10, 10 and 4, there are three fetches and 24
     * chats. Pages after the first always use LAZYLOAD_CHAT_LIMIT with includeDeactivatedUser
     * false.
     */
    private suspend fun getChatsRepeat(prevChatRooms: List<Chat>, teamId:String? = null, loadAll: Boolean? = null, startingChatId:String? = null, direction:String? = null, limit:Int? = LAZYLOAD_CHAT_LIMIT, includeDeactivatedUser: Boolean? = false) : ArrayList<Chat>{
        val chatRooms = ArrayList<Chat>()
        chatRooms.addAll(prevChatRooms)

        val result = fetchChats(teamId, loadAll = loadAll, startingChatId = startingChatId, direction = direction, limit = limit, includeDeactivatedUser = includeDeactivatedUser)

        // A page whose last chat has no id is dropped entirely and ends paging.
        if(result.lastOrNull()?.id != null){
            chatRooms.addAll(result)
            // Only a full page can be followed by more; with a null limit there is exactly one
            // fetch.
            if (limit != null && result.count() == limit){
                return getChatsRepeat(chatRooms,teamId, loadAll, result.last()?.id ?: "", direction, LAZYLOAD_CHAT_LIMIT, false)
            } else{
                return chatRooms
            }
        }else{
            return chatRooms
        }
    }

    //region getChats

    suspend fun getChats(
        teamId: String? = null, loadAll: Boolean? = null, startingChatId: String? = null, direction: String? = null, limit: Int? = LAZYLOAD_CHAT_LIMIT,
        includeDeactivatedUser: Boolean? = false) : ArrayList<Chat> = withContext(Dispatchers.IO) {
        val chatRooms = ArrayList<Chat>()
        try {
            // With neither a starting id nor a limit, one page of LAZYLOAD_CHAT_LIMIT is fetched
            // without paging; any other combination pages through getChatsRepeat.
            return@withContext if(startingChatId == null && limit == null) {
                fetchChats(teamId, loadAll, null, direction, LAZYLOAD_CHAT_LIMIT, includeDeactivatedUser)
            } else {
                getChatsRepeat(chatRooms, teamId, loadAll, startingChatId, direction, limit, includeDeactivatedUser)
            }
        } catch (e: Exception) {
            print(e.message)
            throw e
        }
    }

    /**
     * Get user chat Token
     *
     * @return [String] user chat token
     */
    suspend fun getUserChatToken(): String? {
        val response = SYAPI.apolloClient.query(GetChatTokenQuery()).execute()
        if (response.errors != null) {
            throw java.lang.IllegalArgumentException(response.errors!!.first().message)
        }

        return response.data?.user?.chatUserToken
    }

    //endregion

    //region getChatableUsers
    /**
     * Gets the list of all users who can be chatted with by the user
     *
     */
    suspend fun getChatableUsers(): ArrayList<User>? {
        val response = SYAPI.apolloClient.query(GetChatableUsersQuery()).execute()
        if (response.errors != null) {
            throw java.lang.IllegalArgumentException(response.errors!!.first().message)
        }
        // Null means the response had no data; an empty list means there are no chatable users.
        val queryUsers = response.data?.chatableUsers ?: return null

        val chatableUsers = ArrayList<User>()

        queryUsers.forEach {
            it?.userFragment?.let { fragment ->
                chatableUsers.add(User(fragment))
            }
        }
        return chatableUsers
    }

    //endregion

    //region createChat
    /**
     * Creates a chat and delivers results
     *
     * @param chatType direct, group or team chat
     * @param announcers user id, that can send messages in a given chat
     * @param chatDirection one-way / two-way
     * @param teamChatOptions team chat options
     */
    suspend fun createChat(chatType: Chat.ChatType, chatDirection: Chat.ChatDirection, selectedUsers:List<User>?, announcers: ArrayList<String>? = null, teamChatOptions: TeamChatOptions? = null) : Chat? =  withContext(
        Dispatchers.IO) {
        val userIds = ArrayList<String>()
        // Kept as the title when no branch sets one, e.g. a direct chat with no selected users.
        var chatTitle: String? = "Chat"

        val currentUser = Session.shared.currentUser
        if (currentUser != null) {
            // No request is made without a current user id.
            val userId = currentUser.userId ?: return@withContext null

            if (chatType == Chat.ChatType.direct) {
                val firstUser = selectedUsers?.firstOrNull()
                if (firstUser != null) {
                    chatTitle = firstUser.fullName ?: "Unknown user"
                    // Each selected user must have a userId, or this throws NullPointerException.
                    userIds.add(firstUser.userId!!)
                }

            } else if (chatType == Chat.ChatType.group) {

                if (selectedUsers != null) {
                    selectedUsers.forEach {
                        userIds.add(it.userId!!)
                    }

                    // The title lists first names of the other members, excluding the current
                    // user, while userIds keeps everyone selected. For example, Ann, Bob and the
                    // current user give "Ann, Bob".
                    chatTitle = selectedUsers
                        .filter { it.userId != userId }
                        .map { it.firstName ?: "Unknown name" }
                        .joinToString(", ")
                }
            } else if (chatType == Chat.ChatType.team) {
                if (teamChatOptions != null) {
                    chatTitle = teamChatOptions.chatTitle

                    teamChatOptions.teamMembers.forEach {
                        userIds.add(it.userId!!)
                    }
                }
            }

            val response = SYAPI.apolloClient
                .mutate(
                    ChatCreateMutation(
                        chatType.toString(),
                        chatDirection.toString(),
                        Optional.presentIfNotNull(announcers),
                        Optional.presentIfNotNull(teamChatOptions?.team?.id),
                        userIds,
                        Optional.presentIfNotNull(chatTitle),
                        Optional.presentIfNotNull(teamChatOptions != null && teamChatOptions!!.includeAllMembers)
                    )
                )
                .execute()
            if (response.errors != null) {
                throw java.lang.IllegalArgumentException(response.errors!!.first().message)
            }
            val createdChat =
                response.data?.chatCreate?.chatFragment ?: return@withContext null
            val chat = Chat(createdChat)
            // The locally computed title is set on the result, not one from the server.
            chat.customChatTitle = chatTitle
            return@withContext chat
        } else {
            return@withContext null
        }
    }
    //endregion

    //region getChatMessages

    /**
     * Returns a list of chat messages in the specified chat
     * @param chatId [String] the chatId to fetch from
     * @param firstMessageId [String] a reference point for fetching messages in batches
     * @param direction [ChatMessageFetchDirection] fetch messages older or newer accordingly to parameter `firstMessageId`
     * @param dateUserAdded [String] fetch stopping for messages at user added date
     * @param includeFirstMessage [Boolean] determines if the message provided by `firstMessageId`
     * should be included in query.
     */
    suspend fun getChatMessages(
        chatId:String, firstMessageId:String?, dateUserAdded: String? = null,
        direction: ChatMessageFetchDirection = ChatMessageFetchDirection.backward,
        includeFirstMessage: Boolean? = false) : ArrayList<ChatMessageEx> = withContext(Dispatchers.IO) {

        val chatMessages = ArrayList<ChatMessageEx>()

        val response = SYAPI.apolloClient.query(
            GetChatMessagesQuery(
                chatId = chatId,
                firstMessageId = Optional.presentIfNotNull(firstMessageId),
                dateUserAdded = Optional.presentIfNotNull(dateUserAdded),
                direction = Optional.presentIfNotNull(direction.toString()),
                includeFirstMessage = Optional.presentIfNotNull(includeFirstMessage)
            )
        ).execute()

        if (response.errors != null) {
            throw java.lang.IllegalArgumentException(response.errors!!.first().message)
        }

        // Missing data yields an empty list rather than an error.
        val responseMessages = response.data?.chatMessages ?: return@withContext chatMessages

        responseMessages.forEach {
            it?.chatMessageFragment?.let { fragment ->
                // convert [GetChatMessagesQuery.ChatMessage]
                chatMessages.add(ChatMessageEx(ChatMessage(fragment)))
            }
        }

        return@withContext chatMessages
    }

    /**
     * Pagination direction to fetch `Chat` Messages
     */
    enum class ChatMessageFetchDirection(val label:String) {

        /**
         * The label, not the constant name, is what toString returns and what goes into the query.
         */
        forward("newer"),
        backward("older");

        override fun toString(): String = label
    }

    //endregion

    //region getChat
    suspend fun getChat(id:String?, token:String?, limit:Int? = CHAT_MESSAGES_PER_PAGE, offset:Int? = null, lastMessageId:String? = null): Chat? = withContext(
        Dispatchers.IO) {
        // A null offset or lastMessageId is sent as absent, so the server applies its own
        // defaults.
        val response = SYAPI.apolloClient.query(GetChatQuery(id = Optional.presentIfNotNull(id), token = Optional.presentIfNotNull(token), limit = Optional.presentIfNotNull(limit), offset = Optional.presentIfNotNull(offset),lastMessageId = Optional.presentIfNotNull(lastMessageId))).execute()
        if (response.errors != null) {
            throw java.lang.IllegalArgumentException(response.errors!!.first().message)
        }

        response.data?.chat?.chatFragment?.let {
            return@withContext Chat(it)
        } ?: run{
            return@withContext null
        }
    }
    /**
     * This overload sends no token, offset or lastMessageId. It runs on the caller's dispatcher,
     * not on IO.
     */
    suspend fun getChat(id:String? = null, limit: Int? = CHAT_MESSAGES_PER_PAGE): Chat? {

        val response = SYAPI.apolloClient.query(GetChatQuery(
            id = Optional.presentIfNotNull(id),
            token = Optional.Absent,
            limit = Optional.presentIfNotNull(limit),
            offset = Optional.Absent,
            lastMessageId = Optional.Absent)).execute()

        if (response.errors != null) {
            throw java.lang.IllegalArgumentException(response.errors!!.first().message)
        }
        response.data?.chat?.chatFragment?.let {
            return Chat(it)
        } ?: run{
            return null
        }
    }
    //endregion

    //region sendChatMessage

    /**
     * Sends a new chat message to the server / backend
     * @param chat [Chat] chat to send message to
     * @param message [String] message to send
     * @param uploadIds [String] uploadIds relating to images, files etc to be sent with this message
     * @param notify [Boolean]
     * @param uploadFromShared [Boolean]
     */
    suspend fun sendChatMessage(chat: Chat, message:String? = null, uploadIds:ArrayList<String>? = null,
                                notify:Boolean? = false, uploadFromShared: Boolean? = false)
    : ArrayList<ChatMessage>? {

        val chatToken = chat.token ?: return null

        val response = SYAPI.apolloClient
            .mutate(
                ChatMessageCreateMutation(
                    chatToken,
                    Optional.presentIfNotNull(message),
                    Optional.presentIfNotNull(uploadIds),
                    Optional.presentIfNotNull(notify),
                    Optional.presentIfNotNull(uploadFromShared)
                )
            )
            .execute()

        // Unlike most calls here, GraphQL errors give null instead of throwing; exceptions from
        // execute still propagate.
        if (response.errors?.first() != null) {
            return null
        }

        // Null means no result; a non-null list can still be empty if every entry lacked a
        // fragment.
        if (response.data?.chatMessageCreate != null) {
            val messages = ArrayList<ChatMessage>()
            response.data?.chatMessageCreate!!.forEach {
                it?.chatMessageFragment?.let { chatMessageFragment ->
                    // convert [ChatMessageCreateMutation.ChatMessageCreate] to [ChatMessage]
                    val newMessage = ChatMessage(chatMessageFragment)
                    // The server's createdAt is replaced by the current UTC time when one can be
                    // formatted, and kept otherwise.
                    SYMoment.UTCChatDateStringNow?.let { date ->
                        newMessage.createdAt = date
                    }
                    // notify receiver
                    for(module in SYModuleManager.shared.modules) {
                        // Extensions hear about each message before the list is returned, so they
                        // see messages in response order.
                        if (module is ChatServiceExtension) {
                            module.didSendMessage(chat, newMessage)
                        }
                    }
                    messages.add(newMessage)
                }
            }

            return messages
        } else {
            return null
        }
    }

    /**
     * Notifies the chat extensions that the current user is typing
     * @param chat [Chat] chat to send message to
     */
    fun sendChatTypingMessage(chat: Chat, currentUser: User)
    {
        // notify receiver
        for(module in SYModuleManager.shared.modules) {
            if (module is ChatServiceExtension) {
                module.didSendTypingActivity(chat, currentUser)
            }
        }

    }
    //endregion

    //region getChatViewed
    suspend fun getChatViewed(id:String?, token:String?): Chat? = withContext(
        Dispatchers.IO) {
        val response = SYAPI.apolloClient.query(GetChatViewedQuery(id = Optional.presentIfNotNull(id), token = Optional.presentIfNotNull(token))).execute()
        if (response.errors != null) {
            throw java.lang.IllegalArgumentException(response.errors!!.first().message)
        }

        response.data?.chat?.chatFragment?.let {
            return@withContext Chat(it)
        } ?: run{
            return@withContext null
        }
    }
    //endregion

    //region setChatViewed
    /**
     * Sets the current user to having seen this chat room and its messages
     * @param chat chat to mark as viewed
     * @param user user viewed chat messages
     */
    suspend fun setChatViewed(chat: Chat, user: User): Error? {
        // Failures come back as an Error value instead of being thrown.
        val token = chat.token ?: return Error("Chat token not found")

        val response = SYAPI.apolloClient.mutate(SetChatViewedMutation(token)).execute()
        if (response.errors != null) {
            return Error(response.errors!!.first().message)
        }

        // notify receiver
        val date = ZonedDateTime.now()
        // An empty string is passed when the date cannot be formatted.
        val momentDate =  SYMoment.stringFromDate(date) ?: ""

        for(module in SYModuleManager.shared.modules) {
            if (module is ChatServiceExtension) {
                module.didChatViewed(chat, user, momentDate)
            }
        }
        return null
    }
    //endregion

    //region setChatMute
    /**
     * Sets the mute for a given chat
     *
     * @param chatId String [Chat] chats id
     * @param isMuted true: muted, false: unmuted
     */
    suspend fun setChatMute(chatId:String, isMuted:Boolean): Error? {
        try {
            // Only an exception from execute produces an Error; the response body is not
            // inspected.
            SYAPI.apolloClient.mutate(SetChatMuteMutation(chatId, isMuted)).execute()
        } catch (e: Exception) {
            return Error(e.localizedMessage)
        }

        return null
    }
    //endregion

    //region setChatAddMember
    /**
     * Adds a user(s) to the [Chat.ChatType] group chat and delivers the resulting [Chat] when complete
     *
     * @param chat [Chat] chat to add to
     * @param participantIds [String] `userIds` to add to the chat
     */
    suspend fun setChatAddMember(chat: Chat, participantIds:List<String>): Chat? {

        val chatId = chat.id ?: return null
        try {
            val response = SYAPI.apolloClient.mutate(SetChatAddMemberMutation(chatId,participantIds)).execute()
            if (response.errors != null) {
                throw java.lang.IllegalArgumentException(response.errors!!.first().message)
            }
            // Refetches the chat with the first page of messages and stores it in the cache.
            // Extensions are notified and a chat returned only when both the fetch and the cache
            // update yield a chat; otherwise this is null.
            val chatCached = getChat(
                id = chatId,
                limit = CHAT_MESSAGES_PER_PAGE)?.let { newChat ->
                //should update the chat in cache
                SYCache.shared.setChat(newChat)?.let { cachedChat ->
                    // notify receiver
                    for(module in SYModuleManager.shared.modules) {
                        if (module is ChatServiceExtension) {
                            module.didAddChatMember(newChat, participantIds)
                        }
                    }
                    cachedChat
                } ?: run{
                    null
                }
            } ?: run {
                null
            }

            return chatCached
        } catch (e:Exception) {
            print(e.message)
            // Rethrown after printing, so GraphQL errors reach the caller as
            // IllegalArgumentException.
            throw e
        }
    }
    //endregion

    //region setChatDelete & leaveChat

    /**
     * Removes the current user from the associated [Chat]
     *
     * @param chat [Chat] the chat room that should be left
     */
    suspend fun leaveChat(chat: Chat): Error? {

        try {
            // Inside the try, so both a missing token and exceptions become Error values.
            val token = chat.token ?: return Error("Couldn't find chat token")

            val response = SYAPI.apolloClient.mutate(SetChatDeleteMutation(token)).execute()
            if (response.errors != null) {
                val errorMsg = response.errors!!.first().message
                return Error(errorMsg)
            }
            // notify receiver
            val newChat = response.data?.chatDelete
            // A delete with no chat in the response counts as success, and no extension is
            // notified.
            if(newChat!=null) {
                val newChatData = newChat!!.chatFragment
                // reducing ChatMessage from ChatFragment response, to get only lastMessages
                newChatData.lastMessages?.let { lastMessages ->
                    val resMessages = ArrayList<ChatMessage>()
                    lastMessages.forEach {
                        it?.chatMessageFragment?.let { resMsg ->
                            resMessages.add(ChatMessage(resMsg))
                        }
                    }

                    // removing chat from current user
                    for(module in SYModuleManager.shared.modules) {
                        if (module is ChatServiceExtension) {
                            module.didUserLeaveChat(chat = chat, messages = resMessages)
                        }
                    }

                } ?: run{
                    // Missing lastMessages returns a message-less Error, and extensions are not
                    // notified.
                    return Error()
                }
            }
        } catch (e:Exception) {
            print(e.message)
            return Error(e)
        }
        return null
    }

    /**
     * Removes the chat from the server / backend
     * @param chat [Chat] the chat room that should be deleted
     * @param deleteTeamChat [Boolean] Set to `true` to delete [Team] chat
     */
    suspend fun deleteChat(chat: Chat, deleteTeamChat: Boolean? = null): Error? {
        val token = chat.token ?: return Error("Couldn't find chat token")

        try {
            // A null deleteTeamChat leaves the field absent from the mutation.
            val response = SYAPI.apolloClient.mutate(SetChatDeleteMutation(token, Optional.presentIfNotNull(deleteTeamChat))).execute()
            if (response.errors != null) {
                val errorMsg = response.errors!!.first().message
                return Error(errorMsg)
            }

            // notify receiver
            // removing chat from current user
            for(module in SYModuleManager.shared.modules) {
                if (module is ChatServiceExtension) {
                    // Called for every successful delete, whether or not deleteTeamChat was set.
                    module.didTeamChatDelete(chat = chat)
                }
            }

        } catch (e:Exception) {
            return Error(e.localizedMessage)
        }
        return null
    }

    //endregion

    //region updateUnreadChatMessage

    /**
     * Fetches unread chats and chat mesages
     *
     * @return [UnreadChatsInfo] unread chatroom and unread messages
     */
    suspend fun updateUnreadChatMessage() : UnreadChatsInfo = withContext(Dispatchers.IO) {

        val response = SYAPI.apolloClient.query(GetUnreadChatMessagesQuery()).execute()

        if (response.errors != null) {
            throw java.lang.IllegalArgumentException(response.errors!!.first().message)
        }
        // There is never a null result: missing data throws like a GraphQL error does.
        val unreadChatsInfo = response.data?.unreadChatMessages?.unreadChatsFragment ?: throw IllegalArgumentException("Unknown error")

        return@withContext UnreadChatsInfo(unreadChatsInfo)
    }

    //endregion

    companion object {

        val shared = ChatService()

        /**
         * Default page size for chat lists, also used for every page after the first in
         * getChatsRepeat.
         */
        const val LAZYLOAD_CHAT_LIMIT = 10
        /**
         * Default message count requested with a single chat.
         */
        const val CHAT_MESSAGES_PER_PAGE = 20
    }
}
