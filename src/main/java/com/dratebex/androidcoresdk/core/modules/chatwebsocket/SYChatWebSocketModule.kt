/*
 * Ties the chat websocket to the session and to chat events. Session start and resume try to
 * connect, and the manager's configuration callback then joins every chat in the chat list module.
 * Later chat lists, sends and typing join their chats again before acting. Incoming messages go to
 * ChatService as out-of-band messages, and the other chat events are forwarded as websocket calls.
 * Session end disconnects and stops listening, so a later connect registers the module again.
 */
package com.dratebex.androidcoresdk.core.modules.chatwebsocket

import com.dratebex.androidcoresdk.Configuration
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.foundation.ChatMessage
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.modules.chat.ChatListEventHandler
import com.dratebex.androidcoresdk.core.modules.chat.SYChatModule
import com.dratebex.androidcoresdk.core.service.SYApplicationDelegate
import com.dratebex.androidcoresdk.core.service.chat.ChatService
import com.dratebex.androidcoresdk.core.service.chat.ChatServiceExtension
import com.dratebex.androidcoresdk.core.service.websocket.ChatWebsocketSessionManager
import com.dratebex.androidcoresdk.core.service.websocket.SYChatWebsocketEventProtocol

/**
 * Keeps the chat websocket of the signed-in user open: it joins the user's chats, hands what
 * arrives to the chat readers as out-of-band messages, and passes on what the user sends, types,
 * views and leaves.
 */
class SYChatWebSocketModule : SYModule(), SYChatWebsocketEventProtocol, ChatServiceExtension, ChatListEventHandler,
    SYApplicationDelegate {

    /**
     * Read on each use, so calls go to whatever the shared manager currently is.
     */
    private val manager get() = ChatWebsocketSessionManager.shared

    private fun connect() {
        // Does nothing without a signed-in user, or while a connection is being made or is open,
        // so session callbacks and reconnects can call it repeatedly.
        if (Session.shared.currentUser == null || manager.isConnecting || manager.isWebsocketConnected()) return
        manager.addWebsocketEventListener(this)
        manager.resumeWebsocketSession(Configuration.environment().websocketForChatUrl())
    }

    /**
     * Joins every chat of the list, then the chats that come later as the user opens them.
     */
    private fun joinChats() {
        // Without a registered SYChatModule, no chat is joined here.
        val chatModule = SYModuleManager.shared.findModule("SYChatModule") as? SYChatModule ?: return
        chatModule.chatListViewModel.chats.value.forEach { manager.websocketCreateNewChat(it) }
    }

    //region SYChatWebsocketEventProtocol

    override fun didWebsocketConfiguration() {
        // Joining waits for the socket's configuration callback rather than following the connect
        // call.
        joinChats()
    }

    override fun didWebsocketDisconnect(shouldReconnect: Boolean) {
        // Reconnects only when the manager asks for it; the guard in connect stops a second
        // attempt while one is running.
        if (shouldReconnect) connect()
    }

    override fun didWebsocketReceiveChatMessage(message: ChatMessage) {
        // The module passes itself along with the message.
        ChatService.shared.didReceiveOOBMessage(message, this)
    }

    //endregion

    //region ChatServiceExtension

    override fun didSendMessage(chat: Chat, message: ChatMessage) {
        // The chat is joined before the message goes out, as with typing.
        manager.websocketCreateNewChat(chat)
        manager.websocketSendChat(message, chat)
    }

    override fun didSendTypingActivity(chat: Chat, user: User) {
        // A chat without an id or token sends no typing event and is not joined.
        val chatId = chat.id ?: return
        val token = chat.token ?: return
        manager.websocketCreateNewChat(chat)
        manager.websocketSendChatTyping(chatId, token)
    }

    override fun didChatViewed(chat: Chat, user: User, at: String) {
        val chatId = chat.id ?: return
        val token = chat.token ?: return
        // All three ids are needed; if any is missing, the view is not reported.
        val userId = user.userId ?: return
        manager.websocketChatViewed(chatId, token, userId, at)
    }

    override fun didUserLeaveChat(chat: Chat, messages: List<ChatMessage>) {
        // Without a signed-in user nothing is sent, and a missing name or id goes out as an empty
        // string. The leave is announced first, then the chat is removed from the manager.
        val user = Session.shared.currentUser ?: return
        manager.websocketDeleteChat(chat, user.fullName ?: "", user.userId ?: "")
        manager.websocketRemoveChat(chat)
    }

    override fun didAddChatMember(chat: Chat, userIds: List<String>) {
        // Only the chat is passed; the new user ids are not sent here.
        manager.websocketAddMember(chat)
    }

    /**
     * A deleted team chat is only removed from the manager, with no delete call as there is on
     * leaving.
     */
    override fun didTeamChatDelete(chat: Chat) {
        manager.websocketRemoveChat(chat)
    }

    //endregion

    //region ChatListEventHandler

    override fun onLazyLoadChats(chats: MutableList<Chat>) {
        // Each newly loaded page of chats is joined.
        chats.forEach { manager.websocketCreateNewChat(it) }
    }

    override fun onLoadAllChats(chats: MutableList<Chat>) {
        chats.forEach { manager.websocketCreateNewChat(it) }
    }

    override fun onLeftChat(chat: Chat) {
        // Unlike didUserLeaveChat, this only removes the chat.
        manager.websocketRemoveChat(chat)
    }

    //endregion

    //region SYApplicationDelegate

    override fun onApplicationStart() {}

    override fun onSessionStart() {
        // Session start and resume both go through the same guarded connect.
        connect()
    }

    override fun onSessionResume() {
        connect()
    }

    override fun onSessionEnd(logoutToken: String?) {
        // The socket is disconnected before the listener is removed. After that, websocket events
        // reach this module again only once the next connect adds it back.
        manager.disconnectWebsocket()
        manager.removeWebsocketEventListner(this)
    }

    //endregion
}
