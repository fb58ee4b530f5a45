/*
 * Answers GraphQL root fields from a StandInStore. Resolvers read each request's Call from the
 * GraphQL context under "call". The Call holds the session id, and startSession or endSession
 * changes that session in the store and records the Set-Cookie value for the answer. The queries
 * and mutations maps hold one DataFetcher per root field; many call requireUser, which throws
 * ApiError when there is no session user, then read or change the store and turn its records into
 * field-named maps through profile, user, team, member, image and upload. Image and upload answers
 * carry media links signed by store.cdn, and transcodes appear only once processedAt is set.
 */
package stubs.server

// Stands in for the backend's GraphQL resolvers: the root fields of the start and the session
// (login, logout, profile, tracking info, remote config, sign-up, password, preferences, team
// signup codes and invites) and of uploads, each working on the StandInStore. Objects are answered
// as maps named like the schema's fields. Root fields not served here answer an error naming them.

import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import java.security.MessageDigest

/** One GraphQL request: the session its cookie names, and the cookie the answer sets. */
class Call(val store: StandInStore, var sid: String?, val baseUrl: String) {
    var setCookie: String? = null
    val user: StandInStore.User? get() = store.sessionUser(sid)
    fun requireUser(): StandInStore.User = user ?: throw ApiError("User Not Logged In")

    fun startSession(user: StandInStore.User) {
        store.endSession(sid)
        sid = store.newSession(user)
        setCookie = "$SESSION_COOKIE=$sid; Path=/; Max-Age=${30 * 24 * 3600}; HttpOnly"
    }

    fun endSession() {
        store.endSession(sid)
        sid = null
        setCookie = "$SESSION_COOKIE=; Path=/; Max-Age=0; HttpOnly"
    }

    companion object {
        const val SESSION_COOKIE = "sid"
    }
}

class Resolvers(private val store: StandInStore) {

    private fun DataFetchingEnvironment.call(): Call = graphQlContext.get("call")
    private fun DataFetchingEnvironment.str(name: String): String? = getArgument<Any?>(name)?.toString()
    private fun DataFetchingEnvironment.bool(name: String): Boolean? = getArgument<Boolean?>(name)
    private fun DataFetchingEnvironment.int(name: String): Int? = getArgument<Number?>(name)?.toInt()

    val queries: Map<String, DataFetcher<*>> = mapOf(
        "profile" to DataFetcher { env ->
            val viewer = env.call().requireUser()
            val user = env.str("id")?.let { store.user(it) ?: throw ApiError("User not found") } ?: viewer
            profile(user, viewer)
        },
        "user" to DataFetcher { env -> user(env.call().requireUser()) },
        "userDetail" to DataFetcher { env -> user(env.call().requireUser()) },
        "userTracking" to DataFetcher { env -> tracking(env.call().requireUser(), env.bool("generateIntercomHash") == true) },
        "remoteConfigInfoOpen" to DataFetcher { env -> remoteConfig(env.str("featureId")) },
        "remoteConfigInfo" to DataFetcher { env -> env.call().requireUser(); remoteConfig(env.str("featureId")) },
        "teamBySignupCode" to DataFetcher { env ->
            store.teamBySignupCode(env.str("signupCode"))?.let { team(it, env.call().user, env.call().baseUrl) }
                ?: throw ApiError("Invalid signup code")
        },
        "uploadTranscodingStatus" to DataFetcher { env ->
            env.call().requireUser()
            (env.getArgument<List<String?>>("ids") ?: emptyList()).mapNotNull { id -> store.uploads[id]?.let { transcodeStatus(it) } }
        },
        "uploadUrl" to DataFetcher { env ->
            env.call().requireUser()
            val upload = store.uploads[env.str("uploadId")] ?: throw ApiError("Upload not found")
            upload(upload, env.call().baseUrl)
        },
    )

    val mutations: Map<String, DataFetcher<*>> = mapOf(
        "login" to DataFetcher { env ->
            val call = env.call()
            val password = env.str("password")!!
            val user = env.str("loginToken")?.let { store.useLoginToken(it) }
                ?: store.checkLogin(env.str("userId"), env.str("phoneNumber"), password)
            if (env.bool("verifyOnly") != true) call.startSession(user)
            user.id
        },
        "logout" to DataFetcher { env ->
            val call = env.call()
            call.user?.let { u -> env.str("deviceToken")?.let { u.deviceTokens.remove(it) } }
            call.endSession()
            "ok"
        },
        "userCreate" to DataFetcher { env ->
            store.createUser(env.str("emailAddress"), env.str("phoneNumber"), env.str("phoneNumberCountryCode"),
                env.str("teamSignupCode"), env.str("teamRole")).id
        },
        "userConfirmPhoneNumber" to DataFetcher { env ->
            user(store.confirmPhone(env.str("phoneNumber"), env.str("token")))
        },
        "userConfirm" to DataFetcher { env ->
            val call = env.call()
            val user = store.confirmUser(
                env.str("token"), env.str("phoneNumber"), env.str("phoneNumberConfirmToken"), env.str("password")!!,
                env.str("firstName"), env.str("lastName"), env.str("birthday"), env.str("gender"), env.str("timezone")
            )
            if (env.bool("isGoogle") == true) user.isGoogle = true
            call.startSession(user)
            val code = env.str("teamSignupCode")?.takeIf { it.isNotEmpty() } ?: user.signupTeamCode
            val role = env.str("teamRole")?.takeIf { it.isNotEmpty() } ?: user.signupTeamRole ?: "player"
            code?.let { store.teamBySignupCode(it) }?.let { team(store.join(it, user, role), user, call.baseUrl) }
        },
        "userVerify" to DataFetcher { env ->
            user(store.verifyCode(env.str("tokenType")!!, env.str("verifyToken")!!, env.str("phoneNumber"), env.call().user))
        },
        "userRequestResetPassword" to DataFetcher { env ->
            store.requestPasswordReset(env.str("email"), env.str("phoneNumber"))
            "ok"
        },
        "userResetPassword" to DataFetcher { env ->
            store.resetPassword(env.str("email"), env.str("phoneNumber"), env.str("resetToken")!!, env.str("password")).id
        },
        "userPreferences" to DataFetcher { env ->
            val user = env.call().requireUser()
            env.bool("showWelcomeCard")?.let { user.showWelcomeCard = it }
            env.bool("newsletterOptIn")?.let { user.newsletterOptIn = it }
            "ok"
        },
        "setUserAuth" to DataFetcher { env ->
            val user = env.call().requireUser()
            store.changeAuth(user, env.str("password")!!, env.str("newPassword"), env.str("newEmail"),
                env.str("newPhoneNumber"), env.str("newPhoneNumberCountryCode"))
            "ok"
        },
        "teamJoinByCode" to DataFetcher { env ->
            val user = env.call().requireUser()
            val team = store.teamBySignupCode(env.str("signupCode")) ?: throw ApiError("Invalid signup code")
            team(store.join(team, user, env.str("role") ?: "player"), user, env.call().baseUrl)
        },
        "teamJoin" to DataFetcher { env ->
            val user = env.call().requireUser()
            team(store.joinByInvite(env.str("confirmToken"), user), user, env.call().baseUrl)
        },
        "uploadCreate" to DataFetcher { env ->
            val user = env.call().requireUser()
            val size = env.int("size") ?: env.str("sizeLong")?.toIntOrNull()
            val maxChunk = env.int("maxChunkSize")
            val chunks = if (env.bool("chunkUpload") == true && size != null && maxChunk != null && maxChunk > 0) (size + maxChunk - 1) / maxChunk else 1
            val upload = store.createUpload(user, env.str("fileName")!!, env.str("contentType")!!, size,
                env.getArgument<List<String?>>("transcodeSizes")?.filterNotNull() ?: emptyList(), maxOf(chunks, 1))
            upload.width = env.int("width")
            upload.height = env.int("height")
            upload.teamId = env.str("teamId")
            uploadTarget(upload, env.call().baseUrl)
        },
    )

    // --- answers, as maps named like the schema's fields ---

    private fun preferences(u: StandInStore.User) = mapOf("showWelcomeCard" to u.showWelcomeCard, "newsletterOptIn" to u.newsletterOptIn)

    fun profile(u: StandInStore.User, viewer: StandInStore.User): Map<String, Any?> = mapOf(
        "id" to u.id, "firstName" to u.firstName, "lastName" to u.lastName, "fullName" to u.fullName,
        "about" to u.about, "canEdit" to (u === viewer), "isActive" to u.confirmed,
        "profileImage" to emptyList<Any>(), "coverImage" to emptyList<Any>(), "sports" to emptyList<Any>(),
        "isOffline" to false, "friends" to emptyList<Any>(), "isFriend" to false, "friendStatus" to "none",
        "isTeammate" to (u !== viewer && store.teamsOf(u).any { t -> t.members.any { it.userId == viewer.id } }),
        "preferences" to preferences(u), "isAnnouncer" to false, "isTeamCreationRestricted" to false,
        "isContactCreationRestricted" to false, "badges" to store.badges(u.id),
    )

    fun user(u: StandInStore.User): Map<String, Any?> = mapOf(
        "id" to u.id, "firstName" to u.firstName, "lastName" to u.lastName, "fullName" to u.fullName,
        "profileImage" to emptyList<Any>(), "friendStatus" to "none", "isActive" to u.confirmed,
        "devices" to u.deviceTokens.map { mapOf("userId" to u.id, "token" to it, "platform" to "android") },
        "email" to u.email, "phoneNumber" to u.phoneNumber, "phoneNumberCountryCode" to u.phoneNumberCountryCode,
        "phoneNumberDialCode" to u.phoneNumber?.let { "+1" },
        "loginMethod" to listOfNotNull(
            u.email?.let { mapOf("email" to it, "verified" to u.confirmed) },
            u.phoneNumber?.let {
                mapOf("phoneNumber" to it, "phoneNumberCountryCode" to u.phoneNumberCountryCode, "phoneNumberDialCode" to "+1", "verified" to u.phoneVerified)
            }),
        "emailTokenValid" to (u.email != null && store.outbox.any { it.userId == u.id && it.address == u.email }),
        "smsTokenValid" to (u.phoneNumber != null && store.outbox.any { it.userId == u.id && it.address == u.phoneNumber }),
        "chatUserToken" to u.chatUserToken, "about" to u.about, "gender" to u.gender, "birthday" to u.birthday,
        "timezone" to u.timezone, "preferences" to preferences(u), "privacy" to u.privacy, "isGoogle" to u.isGoogle,
        "isAnnouncer" to false, "isTeamCreationRestricted" to false, "isContactCreationRestricted" to false,
        "badges" to store.badges(u.id),
    )

    fun tracking(u: StandInStore.User, intercomHash: Boolean): Map<String, Any?> {
        val teams = store.teamsOf(u)
        val roles = teams.mapNotNull { t -> t.members.firstOrNull { it.userId == u.id }?.role }
        val adminTeams = teams.filter { t -> t.members.any { it.userId == u.id && it.isAdmin } }
        return mapOf(
            "id" to u.id, "email" to u.email, "firstName" to u.firstName, "lastName" to u.lastName, "fullName" to u.fullName,
            "phoneNumber" to u.phoneNumber, "teamIds" to teams.joinToString(",") { it.id },
            "adminTeamsCount" to adminTeams.size, "adminMembersCount" to adminTeams.sumOf { it.members.size },
            "createdTeam" to adminTeams.any { it.type == "team" }, "createdGroup" to adminTeams.any { it.type == "group" },
            "isAdmin" to adminTeams.isNotEmpty(), "isCoach" to ("coach" in roles), "isPlayer" to ("player" in roles),
            "isParent" to ("parent" in roles), "isOther" to ("other" in roles), "isPhotographer" to ("photographer" in roles),
            "sports" to teams.mapNotNull { it.sportId }.joinToString(","), "hasVideo" to false,
            "intercomHash" to if (intercomHash) MessageDigest.getInstance("SHA-256").digest(u.id.toByteArray()).joinToString("") { "%02x".format(it) } else null,
        )
    }

    private fun remoteConfig(featureId: String?): Map<String, Any?> {
        val config = store.remoteConfig[featureId]
        return mapOf("featureId" to featureId, "isOn" to (config?.isOn ?: false), "value" to config?.value,
            "isInExperiment" to false, "experimentTrackingKey" to null, "experimentVariationId" to null)
    }

    fun team(t: StandInStore.Team, viewer: StandInStore.User?, baseUrl: String, allMembers: Boolean = false): Map<String, Any?> {
        val me = t.members.firstOrNull { it.userId == viewer?.id }
        val isAdmin = me?.isAdmin == true
        // A large team lists its admins and the viewer only, unless all its members are asked for.
        val listed = if (t.isLarge && !allMembers) t.members.filter { it.isAdmin || it.userId == viewer?.id } else t.members
        val members = listed.mapNotNull { m -> store.user(m.userId)?.let { member(m, it) } }
        fun role(r: String) = listed.zip(members).filter { it.first.role == r }.map { it.second }
        return mapOf(
            "id" to t.id, "name" to t.name, "type" to t.type, "about" to t.about, "canEdit" to isAdmin,
            "canPost" to (me != null && (isAdmin || !t.onlyAdminCanPost)), "canTeamChat" to (me != null && t.anyoneCanChat),
            "canAddMedia" to (me != null), "viewCalendar" to (me != null), "anyoneCanChat" to t.anyoneCanChat,
            "canChatAdmin" to t.canChatAdmin, "postsRequireApproval" to t.postsRequireApproval,
            "profileImage" to image(t.images["profileImage"], "profileImage", baseUrl),
            "coverImage" to image(t.images["coverImage"], "coverImage", baseUrl),
            "coaches" to role("coach"), "players" to role("player"), "parents" to role("parent"), "others" to role("other"),
            "members" to members, "admins" to listed.zip(members).filter { it.first.isAdmin }.map { it.second },
            "sport" to null, "preferences" to mapOf("anyoneCanChat" to t.anyoneCanChat, "canChatAdmin" to t.canChatAdmin,
                "onlyAdminCanPost" to t.onlyAdminCanPost, "postsRequireApproval" to t.postsRequireApproval),
            "isAdmin" to isAdmin, "isPhotographer" to (me?.role == "photographer"),
            "adminRoles" to if (isAdmin) listOf("admin") else emptyList(), "teamHasOwner" to t.members.any { it.isAdmin },
            "teamUpdatedAt" to t.updatedAt, "isArchived" to t.isArchived, "calendarColor" to t.calendarColor,
            "uniqueMembersCount" to t.members.map { it.userId }.toSet().size, "memberUniqueCount" to t.members.map { it.userId }.toSet().size,
            "featureAllowed" to true, "activeFeatures" to emptyList<String>(), "isLargeTeam" to t.isLarge,
        )
    }

    fun member(m: StandInStore.Member, u: StandInStore.User): Map<String, Any?> = mapOf(
        "id" to m.id, "userId" to u.id, "firstName" to u.firstName, "lastName" to u.lastName, "fullName" to u.fullName,
        "aliasFirstName" to null, "aliasLastName" to null, "aliases" to emptyList<String>(), "jerseyNumber" to null,
        "email" to u.email, "phoneNumber" to u.phoneNumber, "phoneNumberCountryCode" to u.phoneNumberCountryCode,
        "profileImage" to emptyList<Any>(), "coverImage" to emptyList<Any>(), "role" to m.role, "isAdmin" to m.isAdmin,
        "adminRoles" to if (m.isAdmin) listOf("admin") else emptyList(), "isActive" to u.confirmed, "isFriend" to false,
        "canChat" to true, "friendStatus" to "none", "badges" to store.badges(u.id),
    )

    /** What a set-photo call names: the [user]'s own upload, and the image it becomes (imageType 1: profileImage, 2: coverImage). */
    fun photoUpload(env: DataFetchingEnvironment, user: StandInStore.User): Pair<String, String> {
        val upload = store.uploads[env.str("uploadId")]?.takeIf { it.ownerId == user.id } ?: throw ApiError("Upload not found")
        val type = when (env.int("imageType") ?: 1) {
            1 -> "profileImage"
            2 -> "coverImage"
            else -> throw ApiError("Unknown image type")
        }
        return upload.id to type
    }

    /** A profile or cover image ([type]) set from the upload [uploadId], as that transcode; none when none is set. */
    fun image(uploadId: String?, type: String, baseUrl: String): List<Map<String, Any?>> {
        val up = uploadId?.let { store.uploads[it] } ?: return emptyList()
        return listOf(mapOf(
            "id" to "${up.id}-$type", "transcodeType" to type, "signedUrl" to store.cdn.signed("$baseUrl/media/${up.id}"),
            "viewUrl" to "$baseUrl/media/${up.id}", "contentType" to up.contentType, "fileSize" to up.size,
            "width" to up.width, "height" to up.height, "multiUploadId" to null, "chunkUploads" to emptyList<Any>(),
            "durationInMs" to null,
        ))
    }

    /** What UploadCreate hands out: the upload's id and where to send its bytes (one URL per part). */
    private fun uploadTarget(up: StandInStore.Upload, baseUrl: String): Map<String, Any?> = mapOf(
        "id" to up.id, "transcodeType" to "original", "signedUrl" to "$baseUrl/upload/${up.id}",
        "viewUrl" to "$baseUrl/media/${up.id}", "contentType" to up.contentType, "fileSize" to up.size,
        "width" to up.width, "height" to up.height, "multiUploadId" to if (up.chunkCount > 1) up.id else null,
        "chunkUploads" to if (up.chunkCount > 1) (1..up.chunkCount).map {
            mapOf("partNumber" to it, "signedUrl" to "$baseUrl/upload/${up.id}?partNumber=$it")
        } else emptyList(),
        "durationInMs" to null,
    )

    private fun transcodes(up: StandInStore.Upload, baseUrl: String): List<Map<String, Any?>> =
        if (up.processedAt == null) emptyList() else (listOf("original") + up.transcodeSizes).distinct().map { size ->
            mapOf("id" to "${up.id}-$size", "transcodeType" to size, "signedUrl" to store.cdn.signed("$baseUrl/media/${up.id}/$size"),
                "viewUrl" to "$baseUrl/media/${up.id}/$size", "contentType" to up.contentType, "fileSize" to up.size,
                "width" to up.width, "height" to up.height, "multiUploadId" to null, "chunkUploads" to emptyList<Any>(),
                "durationInMs" to null)
        }

    fun upload(up: StandInStore.Upload, baseUrl: String): Map<String, Any?> {
        val transcodes = transcodes(up, baseUrl)
        return mapOf(
            "id" to up.id, "clipId" to null, "contentType" to up.contentType, "createdAt" to up.createdAt,
            "createdById" to up.ownerId, "deletedAt" to null, "durationInMs" to null, "fileName" to up.fileName,
            "height" to up.height, "width" to up.width, "isAnimated" to (up.contentType == "image/gif"),
            "isTeamMedia" to (up.teamId != null), "postIds" to emptyList<String>(),
            "poster" to transcodes.firstOrNull { (it["contentType"] as String).startsWith("image/") },
            "processedAt" to up.processedAt, "profileType" to null, "signedUrl" to store.cdn.signed("$baseUrl/media/${up.id}"),
            "teamId" to up.teamId, "teamName" to store.team(up.teamId)?.name, "transcodes" to transcodes,
            "videoTeamId" to null, "viewUrl" to "$baseUrl/media/${up.id}", "zipProgress" to null,
        )
    }

    private fun transcodeStatus(up: StandInStore.Upload): Map<String, Any?> {
        val sizes = (listOf("original") + up.transcodeSizes).distinct()
        val done = up.processedAt != null
        return mapOf(
            "uploadId" to up.id, "fileName" to up.fileName, "contentType" to up.contentType, "processedAt" to up.processedAt,
            "status" to if (done) "processed" else "uploading", "totalTranscodings" to sizes.size,
            "transcodingsInProgress" to if (done) 0 else sizes.size, "transcodingsFailed" to 0,
            "transcodingDoneCount" to if (done) sizes.size else 0, "transcodingsDone" to if (done) sizes else emptyList(),
            "percentDone" to if (done) 100 else 0, "successRate" to 100,
        )
    }
}
