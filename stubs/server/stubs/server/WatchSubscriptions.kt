package stubs.server

// Stands in for the backend's live-update ("watch") subscriptions, served on the chat websocket's
// connections (ChatSocketServer) as WatchSessionManager speaks them. A connection belongs to the
// session of the cookie it opened with. `subscribe {requestId, subscription}` gets a watch id,
// answered `42["<watchId>",{"requestId"}]`; then, as the store changes, each watch is sent
// `42["<watchId>",{…}]`:
//   timeline { postId operationType teamId }  {postId, operationType: "insert", teamId} for each
//                                             post made since the connection opened by another user
//                                             in a team of the user
//   newCommunityPosts                         {newCommunityPosts: true} once a page the user follows
//                                             has a post newer than the last one the user was given
//                                             (the newCommunityPosts query's flag)
// `unsubscribe {watchId}` ends a watch. A connection whose session has ended (logout, or a new
// login) is closed, so the app connects again with its new cookie.

import com.google.gson.GsonBuilder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake

class WatchSubscriptions(private val store: StandInStore) {
    private class Connection(val sid: String?, val postsBefore: Set<String>)

    private class Watch(val id: String, val conn: WebSocket, val kind: String, seen: Set<String>) {
        val seen = seen.toMutableSet() // post ids the timeline watch has passed over
        var announced: String? = null // the newest followed post the user was told of
    }

    private val gson = GsonBuilder().serializeNulls().create()
    private val connections = ConcurrentHashMap<WebSocket, Connection>()
    private val watches = CopyOnWriteArrayList<Watch>()
    private val ticker by lazy {
        Executors.newSingleThreadScheduledExecutor { Thread(it, "stand-in-watch").apply { isDaemon = true } }
            .also { it.scheduleWithFixedDelay({ runCatching { tick() } }, 100, 100, TimeUnit.MILLISECONDS) }
    }

    fun opened(conn: WebSocket, handshake: ClientHandshake) {
        val sid = handshake.getFieldValue("Cookie").split(";", ",").map { it.trim() }
            .firstOrNull { it.startsWith(Call.SESSION_COOKIE + "=") }?.substringAfter("=")?.trim('"')
        connections[conn] = Connection(sid, synchronized(store) { store.feed.posts.map { it.id }.toSet() })
    }

    fun closed(conn: WebSocket) {
        connections.remove(conn)
        watches.removeIf { it.conn === conn }
    }

    fun event(conn: WebSocket, name: String, payload: Map<String, Any?>) {
        if (name == "unsubscribe") {
            watches.removeIf { it.conn === conn && it.id == payload["watchId"] }
            return
        }
        val subscription = payload["subscription"] as? String ?: return
        val kind = listOf("timeline", "newCommunityPosts").firstOrNull { it in subscription } ?: return
        val watch = Watch(UUID.randomUUID().toString(), conn, kind, connections[conn]?.postsBefore.orEmpty())
        watches += watch
        send(watch, mapOf("requestId" to payload["requestId"]))
        ticker
    }

    private fun send(watch: Watch, payload: Map<String, Any?>) {
        if (watch.conn.isOpen) watch.conn.send("42" + gson.toJson(listOf(watch.id, payload)))
    }

    private fun tick() = synchronized(store) {
        for (watch in watches) {
            val user = store.sessionUser(connections[watch.conn]?.sid)
            if (user == null) {
                watch.conn.close()
                continue
            }
            if (watch.kind == "timeline") {
                for (p in store.feed.posts.toList()) {
                    val team = p.teamId?.let { store.team(it) }
                    if (watch.seen.add(p.id) && team != null && p.authorId != user.id && !p.isPending && team.members.any { it.userId == user.id }) {
                        send(watch, mapOf("postId" to p.id, "operationType" to "insert", "teamId" to team.id))
                    }
                }
            } else {
                val pages = store.communities
                val newest = pages.posts.lastOrNull { p -> pages.communities.any { it.id == p.communityId && user.id in it.followers } }
                if (newest != null && newest.id != pages.lastSeen[user.id] && newest.id != watch.announced) {
                    watch.announced = newest.id
                    send(watch, mapOf("newCommunityPosts" to true))
                }
            }
        }
    }
}
