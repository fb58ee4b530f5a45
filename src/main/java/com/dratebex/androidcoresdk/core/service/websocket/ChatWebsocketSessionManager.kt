/*
 * Keeps one shared chat websocket connection and turns chat actions into outgoing frames. Each
 * send method builds a JSONArray whose first element is an event name and whose second is a JSON
 * object payload, wraps it in SYWebSocketMessage and hands it to the current SYChatWebSocket.
 * resumeWebsocketSession has to run first: it creates the socket and wires its configure, close
 * and receive callbacks to fan out to every registered listener. While no socket exists, a send is
 * skipped but the result is unchanged. chatsInitialized records the chat ids set up on the current
 * connection and is emptied on every disconnect, whether it is closed locally or remotely.
 */
package com.dratebex.androidcoresdk.core.service.websocket

import android.util.Log
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.foundation.ChatMessage
import com.dratebex.androidcoresdk.core.foundation.SYUserSettings
import com.dratebex.androidcoresdk.core.service.websocket.library.SYWebSocketMessage
import com.dratebex.androidcoresdk.utils.SYMoment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.json.JSONArray
import org.json.JSONObject
import java.time.ZonedDateTime
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class ChatWebsocketSessionManager {

    /**
     * Null until the first resumeWebsocketSession call; each later call replaces it with a new
     * socket.
     */
    private var webSocket: SYChatWebSocket? = null
    /**
     * Ids of chats for which setup_new_chat went out on this connection; isChatWebsocketValid and
     * websocketCreateNewChat read it.
     */
    private var chatsInitialized: MutableList<String> = mutableListOf()
    /**
     * A copy-on-write list lets socket callbacks iterate over a snapshot while listeners are added
     * or removed, without a ConcurrentModificationException.
     */
    private val websocketEventListeners: MutableList<SYChatWebsocketEventProtocol> = CopyOnWriteArrayList()
    private val customScope = CoroutineScope(Job())
    private var urlToReconnect: String? = null
    /**
     * Set true by disconnectWebsocket and false by resumeWebsocketSession; onDisconnectWebSocket
     * passes its negation, so a requested close is reported to listeners as expected.
     */
    private var isNormalDisconnection: Boolean = false
    /**
     * Raised by resumeWebsocketSession and cleared only by the socket's configure callback.
     */
    var isConnecting: Boolean = false

    companion object {
        val shared: ChatWebsocketSessionManager = ChatWebsocketSessionManager()
    }

    /**
     * Unlike the overload below, the sender name and id come from the caller and no clientId is
     * sent; chat.token goes in even when null, and org.json drops a key whose value is null.
     */
    fun websocketSendSystemMessage(chat: Chat, message: ChatMessage, fullName: String, userId: String): Boolean {
        try {
            val array = JSONArray()
            array.put("message_to_server")
            array.put(JSONObject().apply {
                put("id", message.id)
                put("from", userId)
                put("fromName", fullName)
                put("message", message.message)
                put("messageType", message.messageType)
                put("timestamp", message.createdAt)
                put("token", chat.token)
            })
            webSocket?.sendMessage(SYWebSocketMessage(array))
            return true
        } catch (e: Exception) {
            Log.e("ChatWebsocketSessionManager", e.localizedMessage ?: "Unknown error")
            return false
        }
    }

    /**
     * Returns false before building anything if the user's first name, the user id, the client id
     * or the chat token is missing. The id is "cm-" followed by a random UUID string.
     */
    fun websocketSendSystemMessage(chat: Chat, message: String): Boolean {
        val firstName = Session.shared.currentUser?.firstName ?: return false
        val userId = Session.shared.currentUser?.userId ?: return false
        val clientId = SYUserSettings.shared.getClientId() ?: return false
        val token = chat.token ?: return false
        val messageId = "cm-" + UUID.randomUUID()
        try {
            val array = JSONArray()
            array.put("message_to_server")
            array.put(JSONObject().apply {
                put("id", messageId)
                put("from", userId)
                put("fromName", firstName)
                put("message", message)
                put("messageType", "system")
                put("timestamp", SYMoment.stringFromDate(ZonedDateTime.now()))
                put("token", token)
                put("clientId", clientId)
            })
            webSocket?.sendMessage(SYWebSocketMessage(array))
            return true
        } catch (e: Exception) {
            Log.e("ChatWebsocketSessionManager", e.localizedMessage ?: "Unknown error")
            return false
        }
    }

    /**
     * Runs from the socket's close callback. Clearing the ids means each chat must send
     * setup_new_chat again on the next connection. didRemoteClose is only logged; listeners get
     * true unless disconnectWebsocket was called.
     */
    private fun onDisconnectWebSocket(didRemoteClose: Boolean) {
        Log.d("ChatWebsocketSessionManager", "connectionClosed by remote? ($didRemoteClose)")
        chatsInitialized.clear()
        for (listener in websocketEventListeners) {
            listener.didWebsocketDisconnect(!isNormalDisconnection)
        }
    }

    fun addWebsocketEventListener(listener: SYChatWebsocketEventProtocol) {
        // Duplicates are found with equals, so registering the same listener twice does not double
        // its callbacks.
        if (websocketEventListeners.firstOrNull { it == listener } == null) {
            websocketEventListeners.add(listener)
            Log.d("ChatWebsocketSessionManager", "addWebsocketEventListener")
        }
    }

    /**
     * Closes a requested connection and forgets chat setups; the socket reference stays, so
     * isWebsocketConnected still asks it.
     */
    fun disconnectWebsocket() {
        webSocket?.close()
        isNormalDisconnection = true
        chatsInitialized.clear()
    }

    fun getNumberOfChatInitialized(): Int {
        return chatsInitialized.size
    }

    fun getNumberOfEventListners(): Int {
        return websocketEventListeners.size
    }

    /**
     * A chat counts as valid only when websocketCreateNewChat recorded its id on this connection;
     * a null id gives false.
     */
    fun isChatWebsocketValid(chat: Chat): Boolean {
        val id = chat.id ?: return false
        return chatsInitialized.contains(id)
    }

    fun isWebsocketConnected(): Boolean {
        // False when no socket has been created yet.
        return webSocket?.isConnected() ?: false
    }

    fun removeWebsocketEventListner(listener: SYChatWebsocketEventProtocol) {
        val found = websocketEventListeners.firstOrNull { it == listener }
        if (found != null) {
            websocketEventListeners.remove(found)
            Log.d("ChatWebsocketSessionManager", "removeWebsocketEventListner")
        }
    }

    /**
     * The callbacks are attached before setupWebSocketForChat so that events raised during setup
     * already reach them. Resetting isNormalDisconnection makes any later close count as
     * unexpected until disconnectWebsocket is called.
     */
    fun resumeWebsocketSession(url: String) {
        isConnecting = true
        urlToReconnect = url
        isNormalDisconnection = false
        webSocket = SYChatWebSocket()
        // Signals readiness: connecting ends and listeners learn the socket is configured.
        webSocket?.onConfigureCallback = {
            isConnecting = false
            Log.d("ChatWebsocketSessionManager", "onConfigureCallback")
            for (listener in websocketEventListeners) {
                listener.didWebsocketConfiguration()
            }
        }
        webSocket?.onCloseConnection = { didRemoteClose: Boolean ->
            onDisconnectWebSocket(didRemoteClose)
        }
        // Each received ChatMessage goes to every listener, in registration order.
        webSocket?.onReceiveMessage = { message: ChatMessage ->
            Log.d("ChatWebsocketSessionManager", "received: $message")
            for (listener in websocketEventListeners) {
                listener.didWebsocketReceiveChatMessage(message)
            }
        }
        webSocket?.setupWebSocketForChat(url)
    }

    /**
     * Sends chat_add_new_member with the whole participant list, not only the new members; returns
     * false without sending when the chat has no token.
     */
    fun websocketAddMember(chat: Chat): Boolean {
        val token = chat.token ?: return false
        try {
            val array = JSONArray()
            array.put("chat_add_new_member")
            val payload = JSONObject()
            payload.put("token", token)
            payload.put("chatType", chat.chatType.toString())
            val participants = JSONArray()
            for (participant in chat.participants) {
                val participantObject = JSONObject()
                participantObject.put("chatUserToken", participant.chatUserToken)
                participantObject.put("isCurrentUser", participant.isCurrentUser)
                participantObject.put("firstName", participant.firstName)
                participantObject.put("lastName", participant.lastName)
                // Participant fields that are null are left out of the object by org.json.
                participantObject.put("deletedAt", participant.deletedAt)
                participantObject.put("isActive", participant.isActive)
                participantObject.put("isExisting", participant.isExisting)
                participants.put(participantObject)
            }
            payload.put("participants", participants)
            array.put(payload)
            webSocket?.sendMessage(SYWebSocketMessage(array))
            return true
        } catch (e: Exception) {
            Log.e("ChatWebsocketSessionManager", e.localizedMessage ?: "Unknown error")
            return false
        }
    }

    /**
     * Has no result, so a failure is only logged.
     */
    fun websocketChatViewed(chatId: String, token: String, userId: String, viewedAt: String) {
        try {
            val array = JSONArray()
            array.put("chat_viewed")
            array.put(JSONObject().apply {
                put("chatId", chatId)
                put("token", token)
                put("userId", userId)
                put("viewedAt", viewedAt)
            })
            webSocket?.sendMessage(SYWebSocketMessage(array))
        } catch (e: Exception) {
            Log.e("ChatWebsocketSessionManager", e.localizedMessage ?: "Unknown error")
        }
    }

    fun websocketCreateNewChat(chat: Chat): Boolean {
        val id = chat.id ?: return false
        if (chatsInitialized.contains(id)) {
            return true
        }
        // The id is recorded before the payload is built, so setup_new_chat goes out at most once
        // per id per connection. A later call returns true without resending; if this attempt
        // throws, the id is removed again. The set is cleared on every disconnect.
        chatsInitialized.add(id)
        // Splits participants: the current user's token becomes userId and the other non-null
        // tokens form partnerId. Example: A (current, "a"), B ("b"), C (null token) gives userId
        // "a" and partnerId ["b"]. If several are flagged current, the last one wins.
        val partnerIds = mutableListOf<String>()
        var currentUserToken: String? = null
        for (participant in chat.participants) {
            // A null isCurrentUser counts as a partner.
            if (participant.isCurrentUser ?: false) {
                currentUserToken = participant.chatUserToken
                continue
            }
            val chatUserToken = participant.chatUserToken
            if (chatUserToken != null) {
                partnerIds.add(chatUserToken)
            }
        }
        try {
            val array = JSONArray()
            array.put("setup_new_chat")
            val payload = JSONObject()
            // A null token throws here and is caught, so the call returns false. The id recorded
            // above is removed again.
            payload.put("token", chat.token!!)
            // When no participant is the current user, userId is sent as an empty string.
            payload.put("userId", currentUserToken ?: "")
            payload.put("partnerId", JSONArray(partnerIds))
            array.put(payload)
            webSocket?.sendMessage(SYWebSocketMessage(array))
            return true
        } catch (e: Exception) {
            chatsInitialized.remove(id)
            Log.e("ChatWebsocketSessionManager", "websocketCreateNewChat: " + e.message)
            return false
        }
    }

    /**
     * Sends chat_left but keeps the id in chatsInitialized; websocketRemoveChat is the call that
     * forgets it.
     */
    fun websocketDeleteChat(chat: Chat, fullName: String, userId: String): Boolean {
        val id = chat.id ?: return false
        try {
            val array = JSONArray()
            array.put("chat_left")
            array.put(JSONObject().apply {
                put("userName", fullName)
                put("token", chat.token)
                put("userId", userId)
                put("chatId", id)
            })
            webSocket?.sendMessage(SYWebSocketMessage(array))
            return true
        } catch (e: Exception) {
            Log.e("ChatWebsocketSessionManager", e.localizedMessage ?: "Unknown error")
            return false
        }
    }

    /**
     * Forgets a chat's setup locally without telling the server, so the next
     * websocketCreateNewChat sends setup_new_chat again.
     */
    fun websocketRemoveChat(chat: Chat) {
        val id = chat.id
        if (id != null && chatsInitialized.contains(id)) {
            chatsInitialized.remove(id)
        }
    }

    /**
     * Returns false before sending when there is no current user, client id or chat token. The
     * attachment part is added only when the message has uploads.
     */
    fun websocketSendChat(message: ChatMessage, chat: Chat): Boolean {
        val currentUser = Session.shared.currentUser ?: return false
        val clientId = SYUserSettings.shared.getClientId() ?: return false
        val token = chat.token ?: return false
        try {
            val array = JSONArray()
            array.put("message_to_server")
            val payload = JSONObject()
            payload.put("id", message.id)
            payload.put("from", currentUser.userId)
            payload.put("fromName", currentUser.fullName)
            payload.put("timestamp", message.createdAt)
            payload.put("token", token)
            payload.put("message", message.message)
            payload.put("clientId", clientId)
            if (message.uploads.isNotEmpty()) {
                val uploadIds = ArrayList<String>()
                val attachment = JSONObject()
                // Only the first upload is sent as the chat attachment.
                val upload = message.uploads.firstOrNull()
                if (upload != null) {
                    // A null upload id or content type throws here; the catch returns false and
                    // nothing is sent.
                    uploadIds.add(upload.id!!)
                    attachment.put("localSource", "")
                    attachment.put("uploadId", upload.id!!)
                    attachment.put("contentType", upload.contentType!!)
                    var hasThumbnail = false
                    // The thumbnail comes from the first transcode whose content type contains
                    // "image". Example: transcodes [video/mp4, image/jpeg] use the jpeg
                    // transcode's viewUrl; with no image transcode, the upload's own viewUrl is
                    // used below.
                    for (transcode in upload.transcodes) {
                        val transcodeContentType = transcode.contentType
                        if (transcodeContentType != null && transcodeContentType.contains("image")) {
                            val thumbnail = JSONObject()
                            thumbnail.put("src", transcode.viewUrl!!)
                            attachment.put("thumbnail", thumbnail)
                            hasThumbnail = true
                        }
                        if (hasThumbnail) {
                            break
                        }
                    }
                    if (!hasThumbnail) {
                        val thumbnail = JSONObject()
                        // With a null upload viewUrl, org.json leaves src out, so the thumbnail is
                        // an empty object.
                        thumbnail.put("src", upload.viewUrl)
                        attachment.put("thumbnail", thumbnail)
                    }
                    attachment.put("src", upload.viewUrl ?: "")
                }
                // uploads carries at most one id, matching the single attachment.
                payload.put("uploads", JSONArray(uploadIds))
                payload.put("chatAttachment", attachment)
            }
            array.put(payload)
            webSocket?.sendMessage(SYWebSocketMessage(array))
            return true
        } catch (e: Exception) {
            Log.e("ChatWebsocketSessionManager", e.localizedMessage ?: "Unknown error")
            return false
        }
    }

    /**
     * Sends a typing notice; returns false only when there is no current user or building the
     * frame throws.
     */
    fun websocketSendChatTyping(chatId: String, chatToken: String): Boolean {
        val currentUser = Session.shared.currentUser ?: return false
        try {
            val array = JSONArray()
            array.put("chat_typing")
            array.put(JSONObject().apply {
                put("name", currentUser.fullName)
                put("userId", currentUser.userId)
                put("chatId", chatId)
                put("token", chatToken)
            })
            webSocket?.sendMessage(SYWebSocketMessage(array))
            return true
        } catch (e: Exception) {
            Log.e("ChatWebsocketSessionManager", e.localizedMessage ?: "")
            return false
        }
    }
}
