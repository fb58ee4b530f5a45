/*
 * Most resolvers find the team, then check the caller with member or admin, which throw ApiError
 * for a non-member or non-admin, before reading or changing it, and changing resolvers stamp
 * updatedAt through changed. The details kept beside StandInStore, such as the user's team order,
 * jersey numbers, aliases, roles besides admin, closed settings prompts and team files, live in
 * one TeamsState per store, made on first use and held in a WeakHashMap keyed by the store.
 * teamOut takes the map from base.team and adds these details to each member list and to the
 * viewer's own roles. Sports are numbered from 1 by their place in TeamsState.sports, so id 2 is
 * Basketball.
 */
package stubs.server

// Stands in for the backend's resolvers of teams and groups: the viewer's team list and its order,
// creating, editing, converting and deleting a team, its avatar and cover images, new signup codes,
// members (search, roles, admin and photographer, jersey numbers, aliases, removal, invites), team
// files and the settings call-to-action, working on StandInStore.teams and the team state kept here.

import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import java.time.Instant
import java.util.UUID
import java.util.WeakHashMap

class TeamsState {
    class TeamFile(val id: String, val teamId: String, val uploadId: String, val createdById: String, val notes: String?) {
        val createdAt: String = Instant.now().toString()
    }

    val sort = mutableMapOf<String, List<String>>() // user id -> team ids in the user's order
    val jerseyNumbers = mutableMapOf<Pair<String, String>, String>() // (team id, user id) -> number
    val aliases = mutableMapOf<Pair<String, String>, List<String>>() // (team id, user id) -> player names
    val adminRoles = mutableMapOf<String, MutableSet<String>>() // member id -> roles besides "admin"
    val settingsClosed = mutableSetOf<Pair<String, String>>() // (team id, user id)
    val files = mutableListOf<TeamFile>()
    val sports = listOf("Baseball", "Basketball", "Football", "Hockey", "Lacrosse", "Soccer", "Softball", "Volleyball")
}

private val teamsStates = WeakHashMap<StandInStore, TeamsState>()

val StandInStore.teamsState: TeamsState get() = synchronized(teamsStates) { teamsStates.getOrPut(this) { TeamsState() } }

class TeamResolvers(private val store: StandInStore, private val base: Resolvers) {
    private val state get() = store.teamsState

    private fun DataFetchingEnvironment.call(): Call = graphQlContext.get("call")
    private fun DataFetchingEnvironment.str(name: String): String? = getArgument<Any?>(name)?.toString()
    private fun DataFetchingEnvironment.bool(name: String): Boolean? = getArgument<Boolean?>(name)
    private fun DataFetchingEnvironment.int(name: String): Int? = getArgument<Number?>(name)?.toInt()
    private fun DataFetchingEnvironment.strings(name: String): List<String> = getArgument<List<Any?>?>(name)?.mapNotNull { it?.toString() } ?: emptyList()

    internal fun team(id: String?): StandInStore.Team = store.team(id) ?: throw ApiError("Team not found")

    private fun member(t: StandInStore.Team, user: StandInStore.User): StandInStore.Member =
        t.members.firstOrNull { it.userId == user.id } ?: throw ApiError("Not a member of this team")

    internal fun admin(t: StandInStore.Team, user: StandInStore.User) {
        if (!member(t, user).isAdmin) throw ApiError("Only an admin can do this")
    }

    internal fun changed(t: StandInStore.Team) {
        t.updatedAt = Instant.now().toString()
    }

    /** The team as the viewer sees it, with the member details this state keeps. */
    fun teamOut(t: StandInStore.Team, env: DataFetchingEnvironment, all: Boolean = env.bool("includeLargeTeamMembers") == true): Map<String, Any?> {
        val viewer = env.call().user
        val out = base.team(t, viewer, env.call().baseUrl, all).toMutableMap()
        val me = t.members.firstOrNull { it.userId == viewer?.id }
        fun withState(m: Any?): Any? {
            @Suppress("UNCHECKED_CAST") val map = (m as? Map<String, Any?>)?.toMutableMap() ?: return m
            val userId = map["userId"] as? String ?: return m
            val roles = state.adminRoles[map["id"]].orEmpty()
            map["jerseyNumber"] = state.jerseyNumbers[t.id to userId]
            map["aliases"] = state.aliases[t.id to userId] ?: emptyList<String>()
            map["adminRoles"] = (if (map["isAdmin"] == true) listOf("admin") else emptyList()) + roles
            return map
        }
        for (key in listOf("coaches", "players", "parents", "others", "members", "admins")) {
            out[key] = (out[key] as? List<*>)?.map { withState(it) }
        }
        val myRoles = me?.let { state.adminRoles[it.id] }.orEmpty()
        out["isPhotographer"] = "photographer" in myRoles
        out["adminRoles"] = (if (me?.isAdmin == true) listOf("admin") else emptyList()) + myRoles
        out["sport"] = t.sportId?.let { sport(it) }
        return out
    }

    private fun sport(id: Int): Map<String, Any?>? =
        state.sports.getOrNull(id - 1)?.let { mapOf("id" to id, "name" to it, "types" to emptyList<Any>()) }

    /** The viewer's teams in the viewer's saved order; teams not in it follow in joining order. */
    private fun teamsOf(user: StandInStore.User): List<StandInStore.Team> {
        val order = state.sort[user.id].orEmpty()
        return store.teamsOf(user).sortedBy { t -> order.indexOf(t.id).let { if (it < 0) Int.MAX_VALUE else it } }
    }

    private fun applyInput(t: StandInStore.Team, input: Map<String, Any?>) {
        (input["name"] as? String)?.let { t.name = it }
        if (input.containsKey("about")) t.about = input["about"] as? String
        (input["type"] as? String)?.let { t.type = it.lowercase() }
        (input["sportId"] as? Number)?.toInt()?.let { t.sportId = it }
        (input["anyoneCanChat"] as? Boolean)?.let { t.anyoneCanChat = it }
        (input["canChatAdmin"] as? Boolean)?.let { t.canChatAdmin = it }
        (input["onlyAdminCanPost"] as? Boolean)?.let { t.onlyAdminCanPost = it }
        (input["postsRequireApproval"] as? Boolean)?.let { t.postsRequireApproval = it }
        changed(t)
    }

    private fun file(f: TeamsState.TeamFile, baseUrl: String): Map<String, Any?> {
        val up = store.uploads[f.uploadId]
        return mapOf(
            "id" to f.uploadId, "fileId" to f.id, "fileName" to up?.fileName, "contentType" to up?.contentType,
            "createdAt" to f.createdAt, "createdById" to f.createdById, "deletedAt" to null, "isTeamMedia" to true,
            "notes" to f.notes, "viewUrl" to "$baseUrl/media/${f.uploadId}",
            "transcodes" to (up?.let { (base.upload(it, baseUrl)["transcodes"] as? List<*>) } ?: emptyList<Any>()),
        )
    }

    val queries: Map<String, DataFetcher<*>> = mapOf(
        "teams" to DataFetcher { env ->
            val user = env.call().requireUser()
            val type = env.str("teamType")?.lowercase()
            teamsOf(user).filter { t ->
                (type == null || type == "all" || t.type == type) &&
                    (if (env.bool("archivedOnly") == true) t.isArchived else !t.isArchived || env.bool("includeArchived") == true)
            }.map { teamOut(it, env) }
        },
        "teamsSort" to DataFetcher { env -> teamsOf(env.call().requireUser()).map { it.id } },
        "sports" to DataFetcher { _ -> state.sports.indices.map { sport(it + 1) } },
        "team" to DataFetcher { env ->
            val t = team(env.str("id"))
            member(t, env.call().requireUser())
            teamOut(t, env)
        },
        "teamMemberSearch" to DataFetcher { env ->
            val user = env.call().requireUser()
            val t = team(env.str("teamId"))
            member(t, user)
            val prefix = env.str("searchStr").orEmpty().lowercase()
            val all = (teamOut(t, env, all = true)["members"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>()
            all.filter { m ->
                (env.bool("includeSelf") != false || m["userId"] != user.id) &&
                    listOf(m["firstName"], m["lastName"], m["fullName"]).any { (it as? String)?.lowercase()?.startsWith(prefix) == true }
            }.take(env.int("limit") ?: Int.MAX_VALUE)
        },
        "teamSignupCode" to DataFetcher { env ->
            val t = team(env.str("teamId"))
            member(t, env.call().requireUser())
            t.signupCode
        },
        "teamViewSettings" to DataFetcher { env ->
            val user = env.call().requireUser()
            val t = team(env.str("teamId"))
            member(t, user).isAdmin && (t.id to user.id) !in state.settingsClosed
        },
        "teamFiles" to DataFetcher { env ->
            val t = team(env.str("teamId"))
            member(t, env.call().requireUser())
            val perPage = env.int("perPage") ?: 10
            val page = env.int("page") ?: 1
            state.files.filter { it.teamId == t.id }.reversed().drop((page - 1) * perPage).take(perPage)
                .map { file(it, env.call().baseUrl) }
        },
        "teammates" to DataFetcher { env ->
            val user = env.call().requireUser()
            val type = env.str("teamType")?.lowercase()
            teamsOf(user).filter { type == null || type == "all" || it.type == type }
                .flatMap { t -> t.members.map { t to it } }
                .filter { it.second.userId != user.id }
                .distinctBy { it.second.userId }
                .mapNotNull { (t, m) ->
                    store.user(m.userId)?.let { u ->
                        mapOf("id" to u.id, "firstName" to u.firstName, "lastName" to u.lastName,
                            "aliasFirstName" to null, "aliasLastName" to null, "aliases" to state.aliases[t.id to u.id].orEmpty(),
                            "badges" to store.badges(u.id), "friendStatus" to "none", "isEventMember" to false,
                            "jerseyNumber" to state.jerseyNumbers[t.id to u.id], "profileImage" to emptyList<Any>(),
                            "userActive" to if (u.confirmed) 1 else 0)
                    }
                }
        },
    )

    val mutations: Map<String, DataFetcher<*>> = mapOf(
        "setTeamsSort" to DataFetcher { env ->
            state.sort[env.call().requireUser().id] = env.strings("teamIds")
            "success"
        },
        "teamCreate" to DataFetcher { env ->
            val user = env.call().requireUser()
            val input = env.getArgument<Map<String, Any?>>("team") ?: throw ApiError("Missing team")
            val t = store.createTeam(input["name"] as? String ?: throw ApiError("Missing name"),
                (input["type"] as? String)?.lowercase() ?: "team", user)
            applyInput(t, input)
            state.sort[user.id]?.let { state.sort[user.id] = listOf(t.id) + it }
            mapOf("id" to t.id, "name" to t.name, "signupCode" to t.signupCode)
        },
        "teamUpdate" to DataFetcher { env ->
            val input = env.getArgument<Map<String, Any?>>("team") ?: throw ApiError("Missing team")
            val t = team(input["id"] as? String)
            admin(t, env.call().requireUser())
            applyInput(t, input)
            "success"
        },
        "teamNewSignupCode" to DataFetcher { env ->
            val t = team(env.str("teamId"))
            admin(t, env.call().requireUser())
            t.signupCode = store.signupCode()
            changed(t)
            t.signupCode
        },
        "teamConvert" to DataFetcher { env ->
            val t = team(env.str("teamId"))
            admin(t, env.call().requireUser())
            t.type = env.str("convertTo")?.lowercase()?.takeIf { it == "team" || it == "group" } ?: throw ApiError("Invalid type")
            changed(t)
            "success"
        },
        "teamDelete" to DataFetcher { env ->
            val t = team(env.str("teamId"))
            admin(t, env.call().requireUser())
            store.teams.remove(t)
            state.files.removeAll { it.teamId == t.id }
            "success"
        },
        "teamMemberChangeRole" to DataFetcher { env ->
            val user = env.call().requireUser()
            val id = env.str("teamMemberId")
            val t = store.teams.firstOrNull { t -> t.members.any { it.id == id } } ?: throw ApiError("Team member not found")
            val m = t.members.first { it.id == id }
            if (m.userId != user.id) admin(t, user)
            m.role = env.str("newRole")?.lowercase() ?: throw ApiError("Missing role")
            changed(t)
            "success"
        },
        "teamMemberSetAdmin" to DataFetcher { env ->
            val t = team(env.str("teamId"))
            admin(t, env.call().requireUser())
            val m = t.members.firstOrNull { it.userId == env.str("userId") } ?: throw ApiError("Team member not found")
            val on = env.bool("isAdmin") == true
            when (val role = env.str("adminRole") ?: "admin") {
                "admin" -> m.isAdmin = on
                else -> state.adminRoles.getOrPut(m.id) { mutableSetOf() }.let { if (on) it.add(role) else it.remove(role) }
            }
            changed(t)
            "success"
        },
        "teamMemberRemove" to DataFetcher { env ->
            val user = env.call().requireUser()
            val t = team(env.str("teamId"))
            val m = t.members.firstOrNull { it.id == env.str("teamMemberId") } ?: throw ApiError("Team member not found")
            if (m.userId != user.id) admin(t, user)
            t.members.remove(m)
            changed(t)
            "success"
        },
        "teamMemberSetJerseyNumber" to DataFetcher { env ->
            val t = team(env.str("teamId"))
            admin(t, env.call().requireUser())
            env.strings("userId").zip(env.strings("jerseyNumber")).forEach { (userId, number) ->
                if (number.isEmpty()) state.jerseyNumbers.remove(t.id to userId) else state.jerseyNumbers[t.id to userId] = number
            }
            changed(t)
            "success"
        },
        "teamMemberSetAlias" to DataFetcher { env ->
            val user = env.call().requireUser()
            val t = team(env.str("teamId"))
            member(t, user)
            state.aliases[t.id to user.id] = env.strings("aliases").filter { it.isNotBlank() }
            changed(t)
            "success"
        },
        "teamAddMembers" to DataFetcher { env ->
            val user = env.call().requireUser()
            val t = team(env.str("teamId"))
            admin(t, user)
            for ((prefix, role) in listOf("coach" to "coach", "player" to "player", "parent" to "parent", "other" to "other")) {
                env.strings("${prefix}Ids").mapNotNull { store.user(it) }.forEach { store.join(t, it, role) }
                // An e-mail invitation; a user who already has an account also finds it among the alerts.
                env.strings("${prefix}Emails").forEach { email ->
                    val token = store.invite(t, email)
                    store.userByEmail(email)?.let {
                        store.addAlert(it.id, "team", user, mapOf("teamId" to t.id, "teamName" to t.name, "teamConfirmToken" to token,
                            "teamType" to t.type, "message" to "Added you to ${t.name}"))
                    }
                }
            }
            "success"
        },
        "teamSetPhoto" to DataFetcher { env ->
            val user = env.call().requireUser()
            val t = team(env.str("teamId"))
            admin(t, user)
            val (uploadId, type) = base.photoUpload(env, user)
            synchronized(store) { t.images[type] = uploadId }
            changed(t)
            "success"
        },
        "teamInviteReject" to DataFetcher { env ->
            env.call().requireUser()
            val token = env.str("confirmToken")
            val t = store.teams.firstOrNull { token != null && it.invites.containsKey(token) } ?: throw ApiError("Invalid or expired invitation")
            t.invites.remove(token)
            "success"
        },
        "teamViewSettingsClose" to DataFetcher { env ->
            state.settingsClosed.add(team(env.str("teamId")).id to env.call().requireUser().id)
            "success"
        },
        "teamFileAdd" to DataFetcher { env ->
            val user = env.call().requireUser()
            val t = team(env.str("teamId"))
            member(t, user)
            val notes = env.strings("notes")
            env.strings("uploads").forEachIndexed { i, uploadId ->
                if (store.uploads[uploadId] == null) throw ApiError("Upload not found")
                state.files.add(TeamsState.TeamFile(UUID.randomUUID().toString(), t.id, uploadId, user.id, notes.getOrNull(i)))
            }
            "success"
        },
        "teamFileDelete" to DataFetcher { env ->
            val user = env.call().requireUser()
            val f = state.files.firstOrNull { it.id == env.str("fileId") } ?: throw ApiError("File not found")
            if (f.createdById != user.id) admin(team(f.teamId), user)
            state.files.remove(f)
            "success"
        },
    )
}
