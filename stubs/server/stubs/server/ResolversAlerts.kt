/*
 * Keeps alert state per store in a weak map, creating it on the first read of alertState. addAlert
 * drops a non-friend alert when the user's general or team opt-out for "alerts", or the opt-out
 * that optOutTypeOf maps the type to, is set; otherwise it adds the source user's fields and
 * appends the alert. The resolvers read and change this state while holding the store's lock.
 * notifications and requests join stored alerts with entries built on each call from pending
 * contact requests and open team invites, then page them (page 1 and 10 per page by default).
 * numberOfAlerts can count only alerts newer than the remembered check time, and can reset that
 * time to now.
 */
package stubs.server

// Stands in for the backend's alert resolvers: each user's alerts (made by other users' actions
// through StandInStore.addAlert: a friend request, a team invite, a new event), their read state,
// the unread counts behind the badges, the alert and e-mail opt-outs (per user and per team), and
// the push devices a user registers. Works on the alert state kept per store.

import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import java.time.Instant
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.WeakHashMap

class AlertState {
    class Alert(val id: String, val userId: String, val type: String, val fields: Map<String, Any?>) {
        val createdAt: Instant = Instant.now()
        var viewedAt: Instant? = null
        var status: String? = fields["status"] as String?
    }

    val alerts = mutableListOf<Alert>()
    val optOuts = mutableMapOf<String, MutableMap<String, Boolean>>() // user id -> opt-out type -> flag
    val teamOptOuts = mutableMapOf<Pair<String, String>, MutableMap<String, Boolean>>() // (user id, team id) -> type -> flag
    val lastCheck = mutableMapOf<String, Instant>() // user id -> the as-of date remembered for the counts
}

private val alertStates = WeakHashMap<StandInStore, AlertState>()

val StandInStore.alertState: AlertState get() = synchronized(alertStates) { alertStates.getOrPut(this) { AlertState() } }

/**
 * An alert for [userId] about an action of [source]; [fields] are Notification fields (eventId,
 * teamId, message, ...). A friend request is type "friend" with status "pending". No alert when the
 * user opted out of the type's alerts.
 */
fun StandInStore.addAlert(userId: String, type: String, source: StandInStore.User?, fields: Map<String, Any?> = emptyMap()): AlertState.Alert? =
    synchronized(this) {
        val optOut = alertState.optOuts[userId] ?: emptyMap()
        val teamOptOut = (fields["teamId"] as String?)?.let { alertState.teamOptOuts[userId to it] } ?: emptyMap()
        val optOutType = AlertResolvers.optOutTypeOf(type)
        if (type != "friend" && (optOut["alerts"] == true || teamOptOut["alerts"] == true ||
                optOutType != null && (optOut[optOutType] == true || teamOptOut[optOutType] == true))) {
            return@synchronized null
        }
        val all = fields + listOfNotNull(
            source?.let { "sourceId" to it.id }, source?.let { "sourceName" to it.fullName },
            source?.let { "firstName" to it.firstName }, source?.let { "lastName" to it.lastName },
        )
        AlertState.Alert(UUID.randomUUID().toString(), userId, type, all).also { alertState.alerts.add(it) }
    }

private val alertTime = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")

/** The Notification fields of an alert about a calendar event. */
fun CalendarState.Event.alertFields(store: StandInStore): Map<String, Any?> = mapOf(
    "eventId" to id, "eventTitle" to title, "eventTypeId" to type, "eventAllDay" to allDay,
    "eventStart" to start.atZone(zone).format(alertTime), "eventEnd" to end.atZone(zone).format(alertTime),
    "teamId" to teamId, "teamName" to store.team(teamId)?.name,
)

class AlertResolvers(private val store: StandInStore, @Suppress("unused") private val base: Resolvers) {
    private val state get() = store.alertState

    private fun DataFetchingEnvironment.call(): Call = graphQlContext.get("call")
    private fun DataFetchingEnvironment.str(name: String): String? = getArgument<Any?>(name)?.toString()
    private fun DataFetchingEnvironment.bool(name: String): Boolean? = getArgument<Boolean?>(name)
    private fun DataFetchingEnvironment.int(name: String): Int? = getArgument<Number?>(name)?.toInt()

    private fun isRequest(a: AlertState.Alert) = a.type == "friend"

    private fun alertsOf(userId: String) = state.alerts.filter { it.userId == userId }.sortedByDescending { it.createdAt }

    private fun alertMap(a: AlertState.Alert): Map<String, Any?> = a.fields + mapOf(
        "id" to a.id, "type" to a.type, "status" to a.status, "createdAt" to a.createdAt.toString(),
        "sentAt" to a.createdAt.toString(), "viewedAt" to a.viewedAt?.toString(),
        "friendRequestStatus" to if (isRequest(a)) a.status else null,
        // A team invitation: joined once the user is in the team; its token only while the invitation is still open.
        "joined" to (a.type == "team" && store.team(a.fields["teamId"] as String?)?.members?.any { it.userId == a.userId } == true),
        "teamConfirmToken" to (a.fields["teamConfirmToken"] as String?)?.takeIf { token -> store.teams.any { token in it.invites } },
    )

    /** A user's pending contact requests (made through friendCreate), as "friend" notifications. */
    private fun contactRequests(userId: String): List<Map<String, Any?>> =
        store.contacts.requests.filter { it.toId == userId && it.status == "pending" }.reversed().map { r ->
            val from = store.user(r.fromId)
            mapOf("id" to r.id, "type" to "friend", "status" to r.status, "friendRequestStatus" to r.status,
                "friendRequestToken" to r.token, "sourceId" to r.fromId, "sourceName" to from?.fullName,
                "firstName" to from?.firstName, "lastName" to from?.lastName, "createdAt" to r.createdAt, "sentAt" to r.createdAt)
        }

    /** The open team invites sent to the user's e-mail that no team alert carries yet, as "teamInvite" notifications the user accepts or declines. */
    private fun teamInvites(user: StandInStore.User): List<Map<String, Any?>> =
        store.teams.flatMap { t -> t.invites.filterValues { it == user.email?.let(StandInStore::normalEmail) }.keys
            .filter { token -> alertsOf(user.id).none { it.fields["teamConfirmToken"] == token } }.map { token ->
            mapOf("id" to token, "type" to "teamInvite", "teamConfirmToken" to token, "teamId" to t.id, "teamName" to t.name,
                "teamType" to t.type, "message" to "invited you to join ${t.name}", "createdAt" to t.updatedAt, "sentAt" to t.updatedAt)
        } }

    private fun <T> List<T>.page(env: DataFetchingEnvironment): List<T> {
        val perPage = env.int("perPage") ?: 10
        val page = maxOf(env.int("page") ?: 1, 1)
        return drop((page - 1) * perPage).take(perPage)
    }

    private fun optOutMap(userId: String): Map<String, Any?> {
        val flags = state.optOuts[userId] ?: emptyMap<String, Boolean>()
        val teams = store.teams.filter { t -> t.members.any { it.userId == userId } }
        return OPT_OUT_TYPES.associateWith { flags[it] ?: false } + mapOf(
            "teamOptOuts" to teams.map { t ->
                val teamFlags = state.teamOptOuts[userId to t.id] ?: emptyMap<String, Boolean>()
                TEAM_OPT_OUT_TYPES.associateWith { teamFlags[it] ?: false } + mapOf("teamId" to t.id)
            },
        )
    }

    val queries: Map<String, DataFetcher<*>> = mapOf(
        "notifications" to DataFetcher { env ->
            val user = env.call().requireUser()
            synchronized(store) { (teamInvites(user) + alertsOf(user.id).filterNot { isRequest(it) }.map { alertMap(it) }).page(env) }
        },
        "requests" to DataFetcher { env ->
            val user = env.call().requireUser()
            val type = env.str("requestType") ?: "friend"
            synchronized(store) {
                val stored = alertsOf(user.id).filter { it.type == type && it.status == "pending" }.map { alertMap(it) }
                ((if (type == "friend") contactRequests(user.id) else emptyList()) + stored).page(env)
            }
        },
        "numberOfAlerts" to DataFetcher { env ->
            val user = env.call().requireUser()
            synchronized(store) {
                val since = if (env.str("asOfDate") == "SINCE_LAST_CHECK") state.lastCheck[user.id] else null
                val count = alertsOf(user.id).count { a ->
                    a.viewedAt == null && (since == null || a.createdAt.isAfter(since)) &&
                        (!isRequest(a) || env.bool("includeFriendRequests") == true && env.bool("notificationsOnly") != true)
                }
                if (env.bool("rememberLastAsOfDate") == true) state.lastCheck[user.id] = Instant.now()
                val requests = if (env.bool("includeFriendRequests") == true && env.bool("notificationsOnly") != true)
                    contactRequests(user.id).count { since == null || Instant.parse(it["createdAt"] as String).isAfter(since) } else 0
                count + requests
            }
        },
        "numberOfFriendRequests" to DataFetcher { env ->
            val user = env.call().requireUser()
            synchronized(store) { alertsOf(user.id).count { isRequest(it) && it.status == "pending" } + contactRequests(user.id).size }
        },
        "optOut" to DataFetcher { env ->
            val user = env.call().requireUser()
            synchronized(store) { optOutMap(user.id) }
        },
        "userDeviceEnabled" to DataFetcher { env ->
            val user = env.call().requireUser()
            synchronized(store) { env.str("token") in user.deviceTokens }
        },
    )

    val mutations: Map<String, DataFetcher<*>> = mapOf(
        "notificationViewed" to DataFetcher { env ->
            val user = env.call().requireUser()
            synchronized(store) {
                val alert = state.alerts.firstOrNull { it.id == env.str("id") && it.userId == user.id } ?: throw ApiError("Notification not found")
                if (alert.viewedAt == null) alert.viewedAt = Instant.now()
            }
            "ok"
        },
        "allNotificationViewed" to DataFetcher { env ->
            val user = env.call().requireUser()
            synchronized(store) {
                val now = Instant.now()
                state.alerts.filter { it.userId == user.id && it.viewedAt == null && !isRequest(it) }.forEach { it.viewedAt = now }
            }
            "ok"
        },
        "optOutSet" to DataFetcher { env ->
            val user = env.call().requireUser()
            val type = env.str("optOutType") ?: throw ApiError("Opt-out type is required")
            val flag = env.bool("setFlag") ?: false
            synchronized(store) {
                val teamId = env.str("teamId")
                if (teamId != null) {
                    if (store.team(teamId)?.members?.none { it.userId == user.id } != false) throw ApiError("Team not found")
                    val flags = state.teamOptOuts.getOrPut(user.id to teamId) { mutableMapOf() }
                    when (type) {
                        "alertsEmails" -> TEAM_OPT_OUT_TYPES.forEach { flags[it] = flag }
                        in TEAM_OPT_OUT_TYPES -> flags[type] = flag
                        else -> throw ApiError("Unknown opt-out type: $type")
                    }
                } else {
                    if (type !in OPT_OUT_TYPES) throw ApiError("Unknown opt-out type: $type")
                    state.optOuts.getOrPut(user.id) { mutableMapOf() }[type] = flag
                }
            }
            "ok"
        },
        "setUserDevice" to DataFetcher { env ->
            val user = env.call().requireUser()
            val token = env.str("token")?.takeIf { it.isNotEmpty() } ?: throw ApiError("Token is required")
            synchronized(store) { user.deviceTokens.add(token) }
            "ok"
        },
        "setUserDeviceDelete" to DataFetcher { env ->
            val user = env.call().requireUser()
            synchronized(store) { env.str("token")?.let { user.deviceTokens.remove(it) } }
            "ok"
        },
    )

    companion object {
        val OPT_OUT_TYPES = listOf(
            "alerts", "emails", "albumAlerts", "calendarEventAlerts", "calendarEventEmails", "commentAlerts",
            "friendRequestEmails", "likeAlerts", "postAlerts", "postEmails", "sharedFileAlerts", "sharedFileEmails",
        )
        val TEAM_OPT_OUT_TYPES = listOf(
            "alerts", "emails", "albumAlerts", "calendarEventAlerts", "calendarEventEmails", "commentAlerts", "likeAlerts", "postAlerts", "postEmails",
        )

        /** The alerts opt-out that silences an alert type, if any. */
        fun optOutTypeOf(type: String): String? = when (type) {
            "eventCreate", "eventUpdate", "eventDelete", "reminder" -> "calendarEventAlerts"
            "post", "teamPost" -> "postAlerts"
            "comment" -> "commentAlerts"
            "like" -> "likeAlerts"
            "album" -> "albumAlerts"
            else -> null
        }
    }
}
