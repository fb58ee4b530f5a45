package stubs.server

// Stands in for the backend's resolvers of contacts and of the account: user search, friends,
// contact requests (create, accept, reject, cancel), teammates, and the profile changes (details,
// privacy, profile/cover image (a team's too, for its admins), deactivation, passkey devices), working
// on the state that StandInStore.contacts keeps. A contact request is sent to the invitee as a
// "friend" code in the store's outbox (the token of the accept/decline links); a deactivated account
// can't log in.

import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.WeakHashMap

class ContactState {
    class Request(val id: String, val token: String, val fromId: String, val toId: String) {
        var status: String = "pending" // pending, accepted, rejected, cancelled
        val createdAt: String = Instant.now().toString()
    }

    val requests = mutableListOf<Request>() // oldest first
    val deactivated = mutableSetOf<String>() // user ids
    val locations = mutableMapOf<String, Map<String, Any?>>() // user id -> city, stateProvince, postalCode, country
    val images = mutableMapOf<Pair<String, String>, String>() // (user id, "profileImage"/"coverImage") -> upload id

    /** A passkey a user registered on a device. */
    class Passkey(val userId: String, val credentialId: String, val deviceName: String, created: Instant = Instant.now()) {
        val createdAt: String = isoMillis(created)
        var lastUsedAt: String? = null
    }

    val passkeys = mutableListOf<Passkey>()
}

private val contactStates = WeakHashMap<StandInStore, ContactState>()

/** A time as the backend writes it (JavaScript's ISO form, milliseconds and 'Z'). */
fun isoMillis(time: Instant): String = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(time)

val StandInStore.contacts: ContactState get() = synchronized(contactStates) { contactStates.getOrPut(this) { ContactState() } }

class ProfileResolvers(private val store: StandInStore, private val base: Resolvers) {
    private val state = store.contacts
    private val teams = TeamResolvers(store, base) // its team lookup and admin check, which teamSetPhoto uses too

    private fun DataFetchingEnvironment.call(): Call = graphQlContext.get("call")
    private fun DataFetchingEnvironment.str(name: String): String? = getArgument<Any?>(name)?.toString()
    private fun DataFetchingEnvironment.bool(name: String): Boolean? = getArgument<Boolean?>(name)
    private fun DataFetchingEnvironment.int(name: String): Int? = getArgument<Number?>(name)?.toInt()

    // --- contacts ---

    /** The last request between the two users, either way. */
    private fun lastRequest(a: String, b: String): ContactState.Request? =
        state.requests.lastOrNull { (it.fromId == a && it.toId == b) || (it.fromId == b && it.toId == a) }

    private fun areFriends(a: String, b: String): Boolean = lastRequest(a, b)?.status == "accepted"

    private fun friendsOf(u: StandInStore.User): List<StandInStore.User> =
        store.users.filter { it !== u && areFriends(it.id, u.id) }

    private fun friendStatus(u: StandInStore.User, viewer: StandInStore.User): String =
        if (u === viewer) "none" else lastRequest(u.id, viewer.id)?.status?.takeIf { it != "cancelled" } ?: "none"

    private fun isTeammate(a: StandInStore.User, b: StandInStore.User): Boolean =
        a !== b && store.teamsOf(a).any { t -> t.members.any { it.userId == b.id } }

    private fun active(u: StandInStore.User): Boolean = u.confirmed && u.id !in state.deactivated

    private fun pendingRequest(token: String?, to: StandInStore.User): ContactState.Request =
        state.requests.lastOrNull { it.token == token && it.toId == to.id && it.status == "pending" }
            ?: throw ApiError("This contact request is no longer valid")

    // --- images ---

    private fun images(u: StandInStore.User, type: String, baseUrl: String): List<Map<String, Any?>> =
        base.image(state.images[u.id to type], type, baseUrl)

    // --- answers ---

    private fun user(u: StandInStore.User, viewer: StandInStore.User, baseUrl: String): Map<String, Any?> =
        base.user(u) + mapOf("friendStatus" to friendStatus(u, viewer), "isActive" to active(u),
            "profileImage" to images(u, "profileImage", baseUrl), "location" to state.locations[u.id])

    private fun friend(u: StandInStore.User, baseUrl: String): Map<String, Any?> = mapOf(
        "id" to u.id, "firstName" to u.firstName, "lastName" to u.lastName, "fullName" to u.fullName,
        "isActive" to active(u), "isBlocked" to false, "createdBlock" to false, "isEventMember" to false,
        "profileImage" to images(u, "profileImage", baseUrl), "badges" to store.badges(u.id),
    )

    val queries: Map<String, DataFetcher<*>> = mapOf(
        "profile" to DataFetcher { env ->
            val call = env.call()
            val viewer = call.requireUser()
            val u = env.str("id")?.let { store.user(it) ?: throw ApiError("User not found") } ?: viewer
            synchronized(store) {
                base.profile(u, viewer) + mapOf(
                    "isActive" to active(u), "isFriend" to areFriends(u.id, viewer.id), "friendStatus" to friendStatus(u, viewer),
                    "friends" to friendsOf(u).map { friend(it, call.baseUrl) },
                    "profileImage" to images(u, "profileImage", call.baseUrl), "coverImage" to images(u, "coverImage", call.baseUrl),
                )
            }
        },
        "user" to DataFetcher { env -> env.call().let { c -> c.requireUser().let { synchronized(store) { user(it, it, c.baseUrl) } } } },
        "userDetail" to DataFetcher { env -> env.call().let { c -> c.requireUser().let { synchronized(store) { user(it, it, c.baseUrl) } } } },
        "userSearch" to DataFetcher { env ->
            val call = env.call()
            val viewer = call.requireUser()
            val text = env.str("searchStr")?.trim()?.lowercase() ?: ""
            synchronized(store) {
                store.users.asSequence()
                    .filter { active(it) && (it !== viewer || env.bool("includeSelf") == true) }
                    // A private profile is found by no one; without searchAll only teammates are searched.
                    .filter { it === viewer || it.privacy != "private" }
                    .filter { env.bool("searchAll") != false || it === viewer || isTeammate(it, viewer) }
                    .filter { env.bool("includeFriends") != false || !areFriends(it.id, viewer.id) }
                    .filter { text.isNotEmpty() && it.fullName.lowercase().contains(text) }
                    .take(env.int("limit") ?: 50)
                    .map { user(it, viewer, call.baseUrl) }
                    .toList()
            }
        },
        "friends" to DataFetcher { env ->
            val call = env.call()
            val viewer = call.requireUser()
            val u = env.str("userId")?.let { store.user(it) ?: throw ApiError("User not found") } ?: viewer
            synchronized(store) {
                friendsOf(u).filter { env.bool("includeDeactivatedUsers") == true || active(it) }.map { friend(it, call.baseUrl) }
            }
        },
        "recentFriends" to DataFetcher { env ->
            val call = env.call()
            val viewer = call.requireUser()
            synchronized(store) {
                val recent = state.requests.filter { it.status == "accepted" && (it.fromId == viewer.id || it.toId == viewer.id) }
                    .asReversed().mapNotNull { store.user(if (it.fromId == viewer.id) it.toId else it.fromId) }
                    .distinct().filter { active(it) && areFriends(it.id, viewer.id) }
                recent.take(env.int("listLength") ?: recent.size).map {
                    mapOf("id" to it.id, "firstName" to it.firstName, "lastName" to it.lastName, "fullName" to it.fullName,
                        "chatTitle" to it.fullName, "chatUserToken" to it.chatUserToken, "isActive" to true,
                        "isCurrentUser" to false, "isExisting" to true, "profileImage" to images(it, "profileImage", call.baseUrl),
                        "badges" to store.badges(it.id))
                }
            }
        },
        "teammates" to DataFetcher { env ->
            val call = env.call()
            val viewer = call.requireUser()
            synchronized(store) {
                store.users.filter { isTeammate(it, viewer) && (env.bool("includeDeactivatedUsers") == true || active(it)) }
                    .filter { env.bool("skipFriends") != true || !areFriends(it.id, viewer.id) }
                    .filter { u -> env.str("teamType")?.let { type -> store.teamsOf(u).any { it.type == type && it.members.any { m -> m.userId == viewer.id } } } ?: true }
                    .map {
                        mapOf("id" to it.id, "firstName" to it.firstName, "lastName" to it.lastName, "aliasFirstName" to null,
                            "aliasLastName" to null, "aliases" to emptyList<String>(), "jerseyNumber" to null,
                            "friendStatus" to friendStatus(it, viewer), "isEventMember" to false, "userActive" to if (active(it)) 1 else 0,
                            "profileImage" to images(it, "profileImage", call.baseUrl), "badges" to store.badges(it.id))
                    }
            }
        },
        "biometricDevices" to DataFetcher { env ->
            val viewer = env.call().requireUser()
            synchronized(store) {
                state.passkeys.filter { it.userId == viewer.id }.map {
                    mapOf("credentialId" to it.credentialId, "deviceName" to it.deviceName, "createdAt" to it.createdAt, "lastUsedAt" to it.lastUsedAt)
                }
            }
        },
        "canFriendUser" to DataFetcher { env ->
            val viewer = env.call().requireUser()
            val target = store.user(env.str("targetUserId")) ?: throw ApiError("User not found")
            synchronized(store) {
                val last = lastRequest(viewer.id, target.id)
                mapOf("targetUserId" to target.id, "lastStatus" to last?.status,
                    "canFriend" to (target !== viewer && active(target) && last?.status != "pending" && last?.status != "accepted"))
            }
        },
    )

    val mutations: Map<String, DataFetcher<*>> = mapOf(
        "login" to DataFetcher { env ->
            val login = env.str("userId")
            val u = synchronized(store) {
                env.str("phoneNumber")?.let { store.userByPhone(it) } ?: store.user(login) ?: store.userByEmail(login)
            }
            if (u != null && u.id in synchronized(store) { state.deactivated.toSet() }) throw ApiError("This account has been deactivated")
            base.mutations.getValue("login").get(env)
        },
        "friendCreate" to DataFetcher { env ->
            val viewer = env.call().requireUser()
            val target = store.user(env.str("friendId")) ?: throw ApiError("User not found")
            synchronized(store) {
                val last = lastRequest(viewer.id, target.id)
                if (target === viewer || !active(target)) throw ApiError("You can't add this user as a contact")
                if (last?.status == "accepted") throw ApiError("Already a contact")
                if (last?.status == "pending") throw ApiError("A contact request is already pending")
                val request = ContactState.Request(UUID.randomUUID().toString(), UUID.randomUUID().toString(), viewer.id, target.id)
                state.requests.add(request)
                (target.email ?: target.phoneNumber)?.let { store.outbox.add(StandInStore.Code("friend", it, request.token, target.id)) }
                request.id
            }
        },
        "friendAccept" to DataFetcher { env ->
            val call = env.call()
            val viewer = call.requireUser()
            synchronized(store) {
                val request = pendingRequest(env.str("inviteToken"), viewer)
                request.status = "accepted"
                store.user(request.fromId)?.let { user(it, viewer, call.baseUrl) }
            }
        },
        "friendReject" to DataFetcher { env ->
            val viewer = env.call().requireUser()
            synchronized(store) {
                val request = env.str("inviteToken")?.let { pendingRequest(it, viewer) }
                    ?: state.requests.lastOrNull { it.fromId == env.str("targetId") && it.toId == viewer.id && it.status == "pending" }
                    ?: throw ApiError("This contact request is no longer valid")
                request.status = "rejected"
                request.id
            }
        },
        "friendCancel" to DataFetcher { env ->
            val viewer = env.call().requireUser()
            synchronized(store) {
                val request = state.requests.lastOrNull { it.fromId == viewer.id && it.toId == env.str("targetId") && it.status == "pending" }
                    ?: throw ApiError("No pending contact request")
                request.status = "cancelled"
                request.id
            }
        },
        "userUpdate" to DataFetcher { env ->
            val viewer = env.call().requireUser()
            val input = env.getArgument<Map<String, Any?>>("user") ?: throw ApiError("No user details")
            synchronized(store) {
                val first = (input["firstName"] as String?)?.trim()
                val last = (input["lastName"] as String?)?.trim()
                if (first.isNullOrEmpty() || last.isNullOrEmpty()) throw ApiError("First and last name are required")
                viewer.firstName = first
                viewer.lastName = last
                if (input.containsKey("about")) viewer.about = input["about"] as String?
                if (input.containsKey("gender")) viewer.gender = input["gender"] as String?
                if (input.containsKey("birthday")) viewer.birthday = input["birthday"] as String?
                if (input.containsKey("timezone")) viewer.timezone = input["timezone"] as String?
                @Suppress("UNCHECKED_CAST")
                if (input.containsKey("location")) (input["location"] as Map<String, Any?>?)?.let { state.locations[viewer.id] = it } ?: state.locations.remove(viewer.id)
            }
            "ok"
        },
        "userPrivacy" to DataFetcher { env ->
            val viewer = env.call().requireUser()
            val privacy = env.str("privacy")
            if (privacy != "public" && privacy != "private") throw ApiError("Privacy must be public or private")
            synchronized(store) { viewer.privacy = privacy }
            "ok"
        },
        "userSetPhoto" to DataFetcher { env ->
            val viewer = env.call().requireUser()
            val (uploadId, type) = base.photoUpload(env, viewer)
            synchronized(store) { state.images[viewer.id to type] = uploadId }
            "ok"
        },
        "profileImageReset" to DataFetcher { env ->
            val viewer = env.call().requireUser()
            val type = env.str("imageType")
            if (type != "profileImage" && type != "coverImage") throw ApiError("Unknown image type")
            val teamId = env.str("teamId")
            synchronized(store) {
                if (teamId == null) state.images.remove(viewer.id to type)
                else {
                    // A team's image, as teamSetPhoto sets it: by its admins only.
                    val t = teams.team(teamId).also { teams.admin(it, viewer) }
                    t.images.remove(type)
                    teams.changed(t)
                }
            }
            "ok"
        },
        "biometricDeviceRemove" to DataFetcher { env ->
            val viewer = env.call().requireUser()
            synchronized(store) {
                val key = state.passkeys.firstOrNull { it.userId == viewer.id && it.credentialId == env.str("credentialId") }
                    ?: throw ApiError("Passkey not found")
                state.passkeys.remove(key)
                key.credentialId
            }
        },
        "userDeactivate" to DataFetcher { env ->
            val call = env.call()
            val viewer = call.requireUser()
            if (!store.passwordMatches(viewer, env.str("password") ?: "")) throw ApiError("Incorrect password")
            synchronized(store) {
                state.deactivated.add(viewer.id)
                store.sessions.entries.removeIf { it.value == viewer.id }
            }
            "ok"
        },
        "userResendVerificationToken" to DataFetcher { env ->
            val viewer = env.call().requireUser()
            val address = env.str("email")?.let { StandInStore.normalEmail(it) } ?: env.str("phoneNumber")?.let { StandInStore.digits(it) }
                ?: throw ApiError("No address to verify")
            synchronized(store) {
                val code = store.outbox.lastOrNull { it.userId == viewer.id && it.address == address }
                    ?: throw ApiError("Nothing to verify for this address")
                store.outbox.add(code)
            }
            "ok"
        },
    )
}
