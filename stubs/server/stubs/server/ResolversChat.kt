package stubs.server

// Stands in for the backend's chat resolvers: chats (direct, group, team), their messages, read
// state, mute, rename, members, leave/delete, reactions, blocks and scheduled messages, kept in ChatData.
// A user blocked by another can't send messages in a direct chat with them.
// A scheduled message whose time has come is posted into its chat as a message the next time any
// chat field is read, and it leaves the scheduled list then.

import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import java.time.Instant
import java.util.UUID

/** The chats of the stand-in backend. */
class ChatData {
    class Chat(val id: String, val token: String, val type: String, val direction: String, val createdById: String, val teamId: String?) {
        var title: String? = null
        var customTitle: String? = null
        val createdAt: String = Instant.now().toString()
        var modifiedAt: String = createdAt
        val members = mutableListOf<String>()          // user ids, in order of joining
        val left = mutableMapOf<String, String>()      // user id -> when they left
        val muted = mutableSetOf<String>()
        val viewedAt = mutableMapOf<String, String>()  // user id -> last view
        var deletedAt: String? = null
    }

    class Message(val id: String, val chatId: String, val createdById: String, val message: String?, val uploadIds: List<String>, val messageType: String) {
        val createdAt: String = Instant.now().toString()
        val likes = mutableMapOf<String, MutableMap<String, String>>() // like type -> user id -> when
    }

    class Scheduled(val id: String, var chatId: String, val createdById: String) {
        var message: String? = null
        var uploadIds: List<String> = emptyList()
        var scheduledTime: String = ""
        val createdAt: String = Instant.now().toString()
    }

    val chats = mutableListOf<Chat>()
    val messages = mutableListOf<Message>()
    val scheduled = mutableListOf<Scheduled>()
    val blocks = mutableMapOf<String, MutableSet<String>>() // user id -> ids of the users they blocked
}

class ChatResolvers(private val store: StandInStore, private val base: Resolvers) {

    val data = ChatData()

    private fun DataFetchingEnvironment.call(): Call = graphQlContext.get("call")
    private fun DataFetchingEnvironment.str(name: String): String? = getArgument<Any?>(name)?.toString()
    private fun DataFetchingEnvironment.bool(name: String): Boolean? = getArgument<Boolean?>(name)
    private fun DataFetchingEnvironment.strings(name: String): List<String> = getArgument<List<Any?>?>(name).orEmpty().mapNotNull { it?.toString() }
    private fun DataFetchingEnvironment.user(): StandInStore.User = call().requireUser().also { synchronized(data) { postDueScheduled() } }

    private fun now() = Instant.now().toString()

    private fun chatOf(idOrToken: String?, viewer: StandInStore.User): ChatData.Chat =
        data.chats.firstOrNull { (it.id == idOrToken || it.token == idOrToken) && it.deletedAt == null && viewer.id in it.members }
            ?: throw ApiError("Chat not found")

    private fun active(c: ChatData.Chat) = c.members.filter { it !in c.left }

    private fun visible(u: StandInStore.User) = data.chats.filter { it.deletedAt == null && u.id in active(it) }

    private fun postMessage(c: ChatData.Chat, from: String, text: String?, uploadIds: List<String>, type: String = "message_to_client"): ChatData.Message {
        val m = ChatData.Message("cm-" + UUID.randomUUID(), c.id, from, text, uploadIds, type)
        data.messages.add(m)
        c.modifiedAt = m.createdAt
        c.viewedAt[from] = m.createdAt
        return m
    }

    /** Scheduled messages whose time has passed become chat messages. */
    private fun postDueScheduled() {
        val nowInstant = Instant.now()
        val due = data.scheduled.filter { runCatching { Instant.parse(it.scheduledTime) }.getOrNull()?.isAfter(nowInstant) == false }
        due.forEach { s ->
            data.chats.firstOrNull { it.id == s.chatId && it.deletedAt == null }?.let { postMessage(it, s.createdById, s.message, s.uploadIds) }
            data.scheduled.remove(s)
        }
    }

    private fun unread(c: ChatData.Chat, u: StandInStore.User): Int {
        val since = c.viewedAt[u.id] ?: ""
        return data.messages.count { it.chatId == c.id && it.createdById != u.id && it.createdAt > since }
    }

    private fun participant(c: ChatData.Chat, userId: String, viewer: StandInStore.User): Map<String, Any?>? {
        val u = store.user(userId) ?: return null
        return mapOf(
            "id" to u.id, "firstName" to u.firstName, "lastName" to u.lastName, "fullName" to u.fullName,
            "isActive" to true, "isCurrentUser" to (u.id == viewer.id), "isExisting" to true, "createdAt" to c.createdAt,
            "deletedAt" to c.left[u.id], "chatUserToken" to u.chatUserToken, "chatTitle" to c.title, "teamId" to c.teamId,
            "viewedAt" to c.viewedAt[u.id], "badges" to store.badges(u.id), "profileImage" to emptyList<Any>(),
        )
    }

    private fun message(m: ChatData.Message, viewer: StandInStore.User, baseUrl: String): Map<String, Any?> = mapOf(
        "id" to m.id, "chatId" to m.chatId, "createdById" to m.createdById, "createdAt" to m.createdAt, "modifiedAt" to m.createdAt,
        "deletedAt" to null, "message" to m.message, "messageType" to m.messageType, "uploadDeleted" to false,
        "playlistDeleted" to false, "playlists" to emptyList<Any>(),
        "uploads" to m.uploadIds.mapNotNull { id -> store.uploads[id]?.let { base.upload(it, baseUrl) } },
        "likes" to likeCounts(m, viewer).ifEmpty { null }, // a message nobody liked has no likes
    )

    private fun likeCounts(m: ChatData.Message, viewer: StandInStore.User) = m.likes.filter { it.value.isNotEmpty() }.map { (type, users) ->
        mapOf("likeType" to type, "count" to users.size, "currentUser" to (viewer.id in users))
    }

    private fun chat(c: ChatData.Chat, viewer: StandInStore.User, baseUrl: String): Map<String, Any?> {
        val msgs = data.messages.filter { it.chatId == c.id }
        val team = store.team(c.teamId)
        return mapOf(
            "id" to c.id, "token" to c.token, "userId" to viewer.id, "chatType" to c.type, "chatDirection" to c.direction,
            "chatTitle" to c.title, "customChatTitle" to c.customTitle, "createdAt" to c.createdAt, "createdById" to c.createdById,
            "deletedAt" to c.deletedAt, "modifiedAt" to c.modifiedAt, "lastMessage" to msgs.lastOrNull()?.message,
            "lastMessages" to msgs.takeLast(1).map { message(it, viewer, baseUrl) }, "viewedAt" to c.viewedAt[viewer.id],
            "isMuted" to (viewer.id in c.muted), "fullTeam" to (team != null && c.members.containsAll(team.members.map { it.userId })),
            "participants" to c.members.mapNotNull { participant(c, it, viewer) },
            "chatViewedBy" to c.viewedAt.keys.filter { it in active(c) }.mapNotNull { participant(c, it, viewer) },
            "team" to team?.let { t ->
                mapOf("teamId" to t.id, "teamName" to t.name, "teamType" to t.type, "profileImage" to emptyList<Any>(),
                    "isAdmin" to t.members.any { it.userId == viewer.id && it.isAdmin })
            },
            "numberScheduledMessages" to data.scheduled.count { it.chatId == c.id && it.createdById == viewer.id },
            "announcers" to emptyList<String>(), "blocks" to data.blocks[viewer.id].orEmpty().filter { it in c.members },
            "isBlockedBy" to c.members.filter { viewer.id in data.blocks[it].orEmpty() },
            "devices" to emptyList<Any>(),
        )
    }

    private fun scheduled(s: ChatData.Scheduled, viewer: StandInStore.User, baseUrl: String): Map<String, Any?> = mapOf(
        "id" to s.id, "chatId" to s.chatId, "message" to s.message, "scheduledTime" to s.scheduledTime, "createdAt" to s.createdAt,
        "createdBy" to store.user(s.createdById)?.let { base.user(it) },
        "chat" to data.chats.firstOrNull { it.id == s.chatId }?.let { chat(it, viewer, baseUrl) },
        "uploads" to s.uploadIds.mapNotNull { id -> store.uploads[id]?.let { base.upload(it, baseUrl) } },
    )

    /** Chats newest first, paged after startingChatId. */
    private fun page(chats: List<ChatData.Chat>, env: DataFetchingEnvironment): List<ChatData.Chat> {
        val sorted = chats.sortedByDescending { it.modifiedAt }
        val start = env.str("startingChatId")?.let { id -> sorted.indexOfFirst { it.id == id } + 1 } ?: 0
        val limit = if (env.bool("loadAll") == true) Int.MAX_VALUE else (env.getArgument<Number?>("limit")?.toInt() ?: Int.MAX_VALUE)
        return sorted.drop(start).take(limit)
    }

    private fun input(env: DataFetchingEnvironment): Map<String, Any?> = env.getArgument<Map<String, Any?>>("input") ?: emptyMap()

    val queries: Map<String, DataFetcher<*>> = mapOf(
        // The messages of the viewer's chats whose text holds the search string, newest first, a page at a
        // time after the message whose id is given.
        "chatMessageSearch" to DataFetcher { env ->
            val u = env.user()
            val text = env.str("searchString").orEmpty()
            synchronized(data) {
                var found = data.messages.reversed().filter { m ->
                    m.message?.contains(text, ignoreCase = true) == true && visible(u).any { it.id == m.chatId }
                }
                env.str("startChatMessageId")?.let { start -> found = found.dropWhile { it.id != start }.drop(1) }
                found.take(env.getArgument<Number?>("perPage")?.toInt() ?: 20).map { m ->
                    val c = data.chats.first { it.id == m.chatId }
                    val by = store.user(m.createdById)
                    mapOf("id" to m.id, "chatId" to c.id, "chatTitle" to (c.customTitle ?: c.title), "createdAt" to m.createdAt,
                        "createdById" to m.createdById, "deletedAt" to null, "message" to m.message, "messageType" to m.messageType,
                        "modifiedAt" to m.createdAt, "teamId" to c.teamId, "teamName" to store.team(c.teamId)?.name,
                        "createdBy" to by?.let { mapOf("id" to it.id, "firstName" to it.firstName, "lastName" to it.lastName,
                            "fullName" to it.fullName, "profileImage" to emptyList<Any>()) })
                }
            }
        },
        "chats" to DataFetcher { env ->
            val u = env.user()
            synchronized(data) {
                val mine = visible(u).filter { c -> env.str("teamId")?.let { it == c.teamId } ?: true }
                    .filter { c -> c.type == "team" || data.messages.any { it.chatId == c.id } || c.createdById == u.id }
                page(mine, env).map { chat(it, u, env.call().baseUrl) }
            }
        },
        "scheduledOnlyChats" to DataFetcher { env ->
            val u = env.user()
            synchronized(data) {
                val mine = visible(u).filter { c -> data.messages.none { it.chatId == c.id } && data.scheduled.any { it.chatId == c.id && it.createdById == u.id } }
                page(mine, env).map { chat(it, u, env.call().baseUrl) }
            }
        },
        "chat" to DataFetcher { env ->
            val u = env.user()
            synchronized(data) { chat(chatOf(env.str("id") ?: env.str("token"), u), u, env.call().baseUrl) }
        },
        "chatMessages" to DataFetcher { env ->
            val u = env.user()
            synchronized(data) {
                val c = chatOf(env.str("chatId"), u)
                val all = data.messages.filter { it.chatId == c.id }
                val first = env.str("firstMessageId")?.let { id -> all.indexOfFirst { it.id == id } } ?: -1
                val include = env.bool("includeFirstMessage") == true
                val pageSize = 20
                val picked = when {
                    first < 0 -> all.takeLast(pageSize)
                    env.str("direction") == "forward" -> all.drop(if (include) first else first + 1).take(pageSize)
                    else -> all.take(if (include) first + 1 else first).takeLast(pageSize)
                }
                picked.map { message(it, u, env.call().baseUrl) }
            }
        },
        "chatableUsers" to DataFetcher { env ->
            val u = env.user()
            synchronized(store) { store.users.filter { it.id != u.id && it.confirmed }.map { base.user(it) } }
        },
        "unreadChatMessages" to DataFetcher { env ->
            val u = env.user()
            synchronized(data) {
                val unread = visible(u).map { it to unread(it, u) }.filter { it.second > 0 }
                mapOf("unreadChatRooms" to unread.size, "unreadMessages" to unread.sumOf { it.second },
                    "chats" to unread.map { (c, n) -> mapOf("id" to c.id, "token" to c.token, "unreadMessages" to n) })
            }
        },
        "likeCountsInChatMessage" to DataFetcher { env ->
            val u = env.user()
            synchronized(data) { data.messages.firstOrNull { it.id == env.str("chatMessageId") }?.let { likeCounts(it, u) } ?: emptyList() }
        },
        "likesInChatMessage" to DataFetcher { env ->
            env.user()
            synchronized(data) {
                val m = data.messages.firstOrNull { it.id == env.str("chatMessageId") } ?: throw ApiError("Message not found")
                m.likes.filter { env.str("likeType") == null || it.key == env.str("likeType") }.flatMap { (type, users) ->
                    users.mapNotNull { (userId, at) ->
                        store.user(userId)?.let { mapOf("id" to "${m.id}-$type-$userId", "chatMessageId" to m.id, "likeType" to type, "createdAt" to at, "createdBy" to base.user(it)) }
                    }
                }
            }
        },
        "scheduledMessages" to DataFetcher { env ->
            val u = env.user()
            synchronized(data) {
                data.scheduled.filter { it.createdById == u.id && (env.str("chatId") == null || it.chatId == env.str("chatId")) }
                    .map { scheduled(it, u, env.call().baseUrl) }
            }
        },
    )

    val mutations: Map<String, DataFetcher<*>> = mapOf(
        "chatCreate" to DataFetcher { env ->
            val u = env.user()
            synchronized(data) {
                val type = env.str("chatType") ?: "direct"
                val teamId = env.str("teamId")
                val team = teamId?.let { store.team(it) ?: throw ApiError("Team not found") }
                val others = (if (env.bool("fullTeam") == true && team != null) team.members.map { it.userId } else env.strings("participantIds"))
                    .filter { it != u.id }.distinct()
                val members = listOf(u.id) + others
                // A direct chat between the same two people is reused.
                val existing = if (type == "direct") data.chats.firstOrNull { c ->
                    c.type == "direct" && c.deletedAt == null && c.members.toSet() == members.toSet()
                } else null
                val c = existing ?: ChatData.Chat("ch" + UUID.randomUUID().toString().replace("-", ""), UUID.randomUUID().toString(), type,
                    env.str("chatDirection") ?: "bilateral", u.id, team?.id).also { c ->
                    c.title = env.str("chatTitle")
                    c.members.addAll(members)
                    data.chats.add(c)
                }
                existing?.left?.remove(u.id)
                chat(c, u, env.call().baseUrl)
            }
        },
        "chatMessageCreate" to DataFetcher { env ->
            val u = env.user()
            synchronized(data) {
                val c = chatOf(env.str("token"), u)
                if (u.id in c.left) throw ApiError("You left this chat")
                if (c.type == "direct" && active(c).any { u.id in data.blocks[it].orEmpty() }) throw ApiError("You can't send messages to this user")
                listOf(message(postMessage(c, u.id, env.str("message"), env.strings("uploadIds")), u, env.call().baseUrl))
            }
        },
        "chatViewed" to DataFetcher { env ->
            val u = env.user()
            synchronized(data) { chatOf(env.str("token"), u).viewedAt[u.id] = now() }
            "ok"
        },
        "chatMute" to DataFetcher { env ->
            val u = env.user()
            synchronized(data) {
                val c = chatOf(env.str("chatId"), u)
                if (env.bool("isMuted") == true) c.muted.add(u.id) else c.muted.remove(u.id)
            }
            "ok"
        },
        "chatRename" to DataFetcher { env ->
            val u = env.user()
            synchronized(data) {
                val c = chatOf(env.str("chatId"), u)
                c.customTitle = env.str("chatTitle")
                c.title = c.customTitle
                postMessage(c, u.id, "${u.fullName} renamed the chat to ${c.customTitle}", emptyList(), "system")
            }
            "ok"
        },
        "chatAddMembers" to DataFetcher { env ->
            val u = env.user()
            synchronized(data) {
                val c = chatOf(env.str("id"), u)
                env.strings("participantIds").forEach { id ->
                    if (id !in c.members) c.members.add(id)
                    c.left.remove(id)
                }
                chat(c, u, env.call().baseUrl)
            }
        },
        "chatDelete" to DataFetcher { env ->
            val u = env.user()
            synchronized(data) {
                val c = chatOf(env.str("token"), u)
                // Deleting a team chat removes it for everyone; any other chat is only left.
                if (env.bool("deleteTeamChat") == true || c.type == "team" && c.createdById == u.id) c.deletedAt = now()
                else {
                    c.left[u.id] = now()
                    postMessage(c, u.id, "${u.fullName} left the chat", emptyList(), "system")
                }
                chat(c, u, env.call().baseUrl)
            }
        },
        "blockUser" to DataFetcher { env ->
            val u = env.user()
            val target = store.user(env.str("targetId")) ?: throw ApiError("User not found")
            if (target.id == u.id) throw ApiError("You can't block yourself")
            synchronized(data) {
                data.blocks.getOrPut(u.id) { mutableSetOf() }.add(target.id)
                visible(u).filter { it.type == "direct" && target.id in it.members }.map { chat(it, u, env.call().baseUrl) }
            }
        },
        "chatMessageLike" to DataFetcher { env ->
            val u = env.user()
            synchronized(data) {
                val m = data.messages.firstOrNull { it.id == env.str("chatMessageId") } ?: throw ApiError("Message not found")
                chatOf(m.chatId, u)
                m.likes.getOrPut(env.str("likeType") ?: "like") { mutableMapOf() }[u.id] = now()
            }
            "ok"
        },
        "chatMessageLikeDelete" to DataFetcher { env ->
            val u = env.user()
            synchronized(data) {
                val m = data.messages.firstOrNull { it.id == env.str("chatMessageId") } ?: throw ApiError("Message not found")
                m.likes[env.str("likeType") ?: "like"]?.remove(u.id)
            }
            "ok"
        },
        "scheduledMessageCreate" to DataFetcher { env ->
            val u = env.user()
            val input = input(env)
            synchronized(data) {
                val c = chatOf(input["chatId"]?.toString(), u)
                val time = input["scheduledTime"]?.toString() ?: throw ApiError("Scheduled time is missing")
                if (runCatching { Instant.parse(time) }.getOrNull()?.isAfter(Instant.now()) != true) throw ApiError("Scheduled time must be in the future")
                val s = ChatData.Scheduled("sm-" + UUID.randomUUID(), c.id, u.id)
                s.message = input["message"]?.toString()
                s.uploadIds = (input["uploadIds"] as? List<*>).orEmpty().mapNotNull { it?.toString() }
                s.scheduledTime = time
                data.scheduled.add(s)
                s.id
            }
        },
        "scheduledMessageUpdate" to DataFetcher { env ->
            val u = env.user()
            val input = input(env)
            synchronized(data) {
                val s = data.scheduled.firstOrNull { it.id == input["id"]?.toString() && it.createdById == u.id } ?: throw ApiError("Scheduled message not found")
                if (input.containsKey("message")) s.message = input["message"]?.toString()
                if (input.containsKey("uploadIds")) s.uploadIds = (input["uploadIds"] as? List<*>).orEmpty().mapNotNull { it?.toString() }
                input["scheduledTime"]?.toString()?.let { s.scheduledTime = it }
                s.id
            }
        },
        "scheduledMessageDelete" to DataFetcher { env ->
            val u = env.user()
            synchronized(data) {
                val s = data.scheduled.firstOrNull { it.id == (env.str("scheduledMessageId") ?: env.str("id")) && it.createdById == u.id }
                    ?: throw ApiError("Scheduled message not found")
                data.scheduled.remove(s)
                s.id
            }
        },
    )

    /** The user ids in the chat with this token, for the socket to reach members who did not join it yet. */
    fun memberTokens(chatToken: String): Set<String> = synchronized(data) {
        data.chats.firstOrNull { it.token == chatToken }?.let { c -> active(c).mapNotNull { store.user(it)?.chatUserToken }.toSet() } ?: emptySet()
    }
}
