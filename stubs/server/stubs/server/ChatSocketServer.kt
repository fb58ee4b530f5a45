package stubs.server

// Stands in for the backend's chat websocket: Engine.IO 3 / Socket.IO 2 framing over a plain
// websocket, as ChatWebsocketSessionManager and WatchWebsocket speak it. On connect it sends the
// handshake `0{"sid",…,"pingInterval","pingTimeout"}` and `40`; it answers the ping `2` with `3`.
// Events arrive as `42["event",{…}]`:
//   setup_new_chat {token,userId,…} joins the connection to the chat named by its token; userId
//                                 (the user's chat token) also lets messages of chats the user is in
//                                 but did not join yet reach this connection
//   message_to_server {token,…}   keeps the message in the store and sends it to every connection
//                                 in the chat as `42["message_to_client",{…}]`
//   chat_typing / chat_viewed / chat_add_new_member {token,…}   passed on, under the same name,
//                                 to the other connections in the chat
//   chat_left {token,…}           passed on to the others, then the connection leaves the chat
// The watch websocket's subscribe / unsubscribe {requestId, subscription} / {watchId} carry no
// chat token: WatchSubscriptions serves them.

import com.google.gson.GsonBuilder
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer

class ChatSocketServer(private val store: StandInStore) :
    WebSocketServer(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0)) {

    private val gson = GsonBuilder().serializeNulls().create()
    private val started = CountDownLatch(1)
    private val rooms = mutableMapOf<String, MutableSet<WebSocket>>() // chat token -> connections
    private val userTokens = mutableMapOf<WebSocket, String>() // connection -> chat user token, from setup_new_chat
    /** The chat user tokens of a chat's members, so a message also reaches members who did not join the chat yet. */
    var memberTokens: (String) -> Set<String> = { emptySet() }
    private val watch = WatchSubscriptions(store)

    init {
        isReuseAddr = true
    }

    fun startAndWait() {
        start()
        check(started.await(10, TimeUnit.SECONDS)) { "chat websocket did not start" }
    }

    override fun onStart() {
        started.countDown()
    }

    override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {
        val sid = UUID.randomUUID().toString()
        conn.setAttachment(sid)
        watch.opened(conn, handshake)
        conn.send("0" + gson.toJson(mapOf("sid" to sid, "upgrades" to emptyList<String>(), "pingInterval" to 25000, "pingTimeout" to 60000)))
        conn.send("40")
    }

    override fun onMessage(conn: WebSocket, message: String) {
        when {
            message == "2" -> conn.send("3")
            message.startsWith("2") -> conn.send("3" + message.substring(1)) // ping with a probe payload
            message.startsWith("42") -> event(conn, message.substring(2))
        }
    }

    private fun event(conn: WebSocket, body: String) {
        val array = gson.fromJson(body, List::class.java) ?: return
        val name = array.getOrNull(0) as? String ?: return
        @Suppress("UNCHECKED_CAST")
        val payload = array.getOrNull(1) as? Map<String, Any?> ?: emptyMap()
        if (name == "subscribe" || name == "unsubscribe") return watch.event(conn, name, payload)
        val token = payload["token"] as? String ?: return
        synchronized(rooms) {
            val room = rooms.getOrPut(token) { mutableSetOf() }
            when (name) {
                "setup_new_chat" -> {
                    room.add(conn)
                    (payload["userId"] as? String)?.takeIf { it.isNotEmpty() }?.let { userTokens[conn] = it }
                }
                "message_to_server" -> {
                    room.add(conn)
                    synchronized(store) { store.chatMessages.getOrPut(token) { mutableListOf() }.add(payload) }
                    val members = memberTokens(token)
                    send(room + userTokens.filter { it.value in members }.keys, "message_to_client", payload)
                }
                "chat_left" -> {
                    send(room - conn, name, payload)
                    room.remove(conn)
                }
                else -> send(room - conn, name, payload)
            }
        }
    }

    private fun send(to: Collection<WebSocket>, name: String, payload: Map<String, Any?>) {
        val frame = "42" + gson.toJson(listOf(name, payload))
        to.filter { it.isOpen }.forEach { it.send(frame) }
    }

    override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) {
        synchronized(rooms) { rooms.values.forEach { it.remove(conn) }; userTokens.remove(conn) }
        watch.closed(conn)
    }

    override fun onError(conn: WebSocket?, ex: Exception) {
        if (conn == null) started.countDown()
    }
}
