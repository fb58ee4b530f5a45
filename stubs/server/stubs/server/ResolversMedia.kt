package stubs.server

// Stands in for the backend's resolvers of folders (a user's tree of folders and files), the media
// library (a user's or a team's photos and videos), albums and video views, working on the media
// state that StandInStore.media keeps and on the store's uploads.

import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import java.time.Instant
import java.util.UUID
import java.util.WeakHashMap

class MediaState {
    class Folder(val id: String, val ownerId: String, var parentId: String?, var name: String?, val uploadId: String?) {
        val createdAt: String = Instant.now().toString()
        var modifiedAt: String = createdAt
        var sortBy: Int? = null
    }

    class Album(val id: String, val ownerId: String, val teamId: String?, var name: String) {
        val createdAt: String = Instant.now().toString()
        var modifiedAt: String = createdAt
        var isProfileAlbum = false
        var isPrivateAlbum = false
        val uploads = mutableListOf<String>() // newest first
    }

    class View(val userId: String, val uploadId: String, val postId: String?, val currentTime: Double, val percentViewed: Int?)

    val folders = mutableListOf<Folder>()
    val albums = mutableListOf<Album>()
    val teamUploads = mutableMapOf<String, MutableSet<String>>() // team id -> upload ids
    val deleted = mutableSetOf<String>() // upload ids
    val views = mutableListOf<View>()
}

private val mediaStates = WeakHashMap<StandInStore, MediaState>()

val StandInStore.media: MediaState get() = synchronized(mediaStates) { mediaStates.getOrPut(this) { MediaState() } }

class MediaResolvers(private val store: StandInStore, private val base: Resolvers) {
    private val media get() = store.media

    private fun DataFetchingEnvironment.call(): Call = graphQlContext.get("call")
    private fun DataFetchingEnvironment.str(name: String): String? = getArgument<Any?>(name)?.toString()
    private fun DataFetchingEnvironment.bool(name: String): Boolean? = getArgument<Boolean?>(name)
    private fun DataFetchingEnvironment.int(name: String): Int? = getArgument<Number?>(name)?.toInt()
    private fun DataFetchingEnvironment.strings(name: String): List<String> = getArgument<List<Any?>?>(name)?.mapNotNull { it?.toString() } ?: emptyList()

    private fun folder(user: StandInStore.User, id: String?): MediaState.Folder =
        media.folders.firstOrNull { it.id == id && it.ownerId == user.id } ?: throw ApiError("Folder not found")

    private fun rootOf(user: StandInStore.User): MediaState.Folder = synchronized(media) {
        media.folders.firstOrNull { it.ownerId == user.id && it.parentId == "-1" }
            ?: MediaState.Folder(UUID.randomUUID().toString(), user.id, "-1", "My Folders", null).also { media.folders.add(it) }
    }

    private fun album(id: String?): MediaState.Album = media.albums.firstOrNull { it.id == id } ?: throw ApiError("Album not found")

    private fun isMember(user: StandInStore.User, teamId: String?) = store.team(teamId)?.members?.any { it.userId == user.id } == true

    private fun canEdit(user: StandInStore.User, a: MediaState.Album) = a.ownerId == user.id ||
        store.team(a.teamId)?.members?.any { it.userId == user.id && it.isAdmin } == true

    /** The uploads a user or a team owns, newest first, left out once deleted. */
    private fun ownedUploads(ownerId: String, ownerType: String?): List<StandInStore.Upload> {
        val uploads = synchronized(store) { store.uploads.values.toList() }.filter { it.id !in media.deleted && it.processedAt != null }
        val owned = if (ownerType == "team") uploads.filter { it.teamId == ownerId || it.id in (media.teamUploads[ownerId] ?: emptySet()) }
        else uploads.filter { it.ownerId == ownerId && it.teamId == null }
        return owned.sortedByDescending { it.createdAt }
    }

    private fun ofType(list: List<StandInStore.Upload>, contentType: String?) =
        if (contentType.isNullOrEmpty()) list else list.filter { it.contentType.startsWith(contentType.substringBefore("/")) }

    private fun <T> page(list: List<T>, page: Int?, perPage: Int?): List<T> {
        val size = perPage ?: return list
        return list.drop(((page ?: 1) - 1).coerceAtLeast(0) * size).take(size) // pages count from 1
    }

    private fun ownerOf(env: DataFetchingEnvironment): Pair<String, String> {
        val user = env.call().requireUser()
        val type = env.str("ownerType") ?: "user"
        return (env.str("ownerId") ?: user.id) to type
    }

    val queries: Map<String, DataFetcher<*>> = mapOf(
        // The files of the viewer and of the viewer's teams whose name holds the search string, newest first,
        // a page at a time after the file whose id is given.
        "uploadSearch" to DataFetcher { env ->
            val call = env.call(); val user = call.requireUser()
            val text = env.str("searchString").orEmpty()
            val teams = synchronized(store) { store.teams.filter { t -> t.members.any { it.userId == user.id } }.map { it.id } }
            var found = (ownedUploads(user.id, "user") + teams.flatMap { ownedUploads(it, "team") }).distinctBy { it.id }
                .filter { it.fileName.contains(text, ignoreCase = true) }.sortedByDescending { it.createdAt }
            env.str("startUploadId")?.let { start -> found = found.dropWhile { it.id != start }.drop(1) }
            found.take(env.int("perPage") ?: 20).map { base.upload(it, call.baseUrl) + ("createdByFullName" to store.user(it.ownerId)?.fullName) }
        },
        "folders" to DataFetcher { env ->
            val user = env.call().requireUser()
            // Without a parent the answer is the user's root folder (parent "-1"), made on first ask.
            val parentId = env.str("parentFolderId") ?: return@DataFetcher listOf(folder(rootOf(user)))
            media.folders.filter { it.ownerId == user.id && it.parentId == parentId }.map { folder(it) }
        },
        "media" to DataFetcher { env ->
            val (ownerId, type) = ownerOf(env)
            page(ofType(ownedUploads(ownerId, type), env.str("contentType")), env.int("page"), env.int("perPage"))
                .map { base.upload(it, env.call().baseUrl) }
        },
        "numberOfMedia" to DataFetcher { env ->
            val (ownerId, type) = ownerOf(env)
            ofType(ownedUploads(ownerId, type), env.str("contentType")).size
        },
        "album" to DataFetcher { env ->
            val user = env.call().requireUser()
            val (ownerId, type) = ownerOf(env)
            val albums = media.albums.filter { if (type == "team") it.teamId == ownerId else it.ownerId == ownerId && it.teamId == null }
                .filter { env.str("albumId") == null || it.id == env.str("albumId") }
                .filter { !it.isPrivateAlbum || it.ownerId == user.id }
            page(albums.reversed(), env.int("page"), env.int("perPage")).map { album(it, user, env.call().baseUrl, null, null) }
        },
        "numberOfAlbums" to DataFetcher { env ->
            val (ownerId, type) = ownerOf(env)
            media.albums.count { if (type == "team") it.teamId == ownerId else it.ownerId == ownerId && it.teamId == null }
        },
        "albumMedia" to DataFetcher { env ->
            val user = env.call().requireUser()
            album(album(env.str("id")), user, env.call().baseUrl, env.int("page"), env.int("perPage"))
        },
    )

    val mutations: Map<String, DataFetcher<*>> = mapOf(
        "folderCreate" to DataFetcher { env ->
            val user = env.call().requireUser()
            // Without a parent the entry goes into the user's root folder.
            val parentId = env.str("parentFolderId") ?: rootOf(user).id
            folder(user, parentId)
            val uploadId = env.str("uploadId")
            if (uploadId != null && store.uploads[uploadId] == null) throw ApiError("Upload not found")
            val name = env.str("folderName") ?: uploadId?.let { store.uploads[it]?.fileName }
            val f = MediaState.Folder(UUID.randomUUID().toString(), user.id, parentId, name, uploadId)
            f.sortBy = env.int("sortBy")
            media.folders.add(f)
            f.id
        },
        "folderUpdate" to DataFetcher { env ->
            val f = folder(env.call().requireUser(), env.str("folderId"))
            env.str("name")?.let { f.name = it }
            env.str("parentId")?.let { f.parentId = it }
            env.int("sortBy")?.let { f.sortBy = it }
            f.modifiedAt = Instant.now().toString()
            f.id
        },
        "folderDelete" to DataFetcher { env ->
            val f = folder(env.call().requireUser(), env.str("folderId"))
            fun drop(x: MediaState.Folder) {
                media.folders.filter { it.parentId == x.id }.forEach { drop(it) }
                media.folders.remove(x)
            }
            drop(f)
            f.id
        },
        "albumCreate" to DataFetcher { env ->
            val user = env.call().requireUser()
            val teamId = env.str("teamId")
            if (teamId != null && !isMember(user, teamId)) throw ApiError("Not a member of this team")
            val a = MediaState.Album(UUID.randomUUID().toString(), user.id, teamId, env.str("albumName") ?: throw ApiError("Album name required"))
            a.isProfileAlbum = env.bool("isProfileAlbum") == true
            a.isPrivateAlbum = env.bool("isPrivateAlbum") == true
            a.uploads.addAll(env.strings("uploads").filter { store.uploads[it] != null })
            media.albums.add(a)
            a.id
        },
        "albumRename" to DataFetcher { env ->
            val a = album(env.str("id"))
            if (!canEdit(env.call().requireUser(), a)) throw ApiError("Not allowed")
            a.name = env.str("albumName") ?: throw ApiError("Album name required")
            a.modifiedAt = Instant.now().toString()
            a.id
        },
        "albumDelete" to DataFetcher { env ->
            val a = album(env.str("id"))
            if (!canEdit(env.call().requireUser(), a)) throw ApiError("Not allowed")
            media.albums.remove(a)
            a.id
        },
        "albumMediaAdd" to DataFetcher { env ->
            val a = album(env.str("id"))
            if (!canEdit(env.call().requireUser(), a)) throw ApiError("Not allowed")
            val added = env.strings("uploads").filter { store.uploads[it] != null && it !in a.uploads }
            a.uploads.addAll(0, added)
            a.modifiedAt = Instant.now().toString()
            added.mapNotNull { store.uploads[it] }.map { base.upload(it, env.call().baseUrl) }
        },
        "albumMediaRemove" to DataFetcher { env ->
            val a = album(env.str("id"))
            if (!canEdit(env.call().requireUser(), a)) throw ApiError("Not allowed")
            a.uploads.removeAll(env.strings("uploads").toSet())
            a.id
        },
        "teamUpload" to DataFetcher { env ->
            val user = env.call().requireUser()
            val teamId = env.str("id")
            if (!isMember(user, teamId)) throw ApiError("Not a member of this team")
            media.teamUploads.getOrPut(teamId!!) { mutableSetOf() }.addAll(env.strings("uploads").filter { store.uploads[it]?.ownerId == user.id })
            teamId
        },
        "uploadDelete" to DataFetcher { env ->
            val user = env.call().requireUser()
            val up = store.uploads[env.str("id")] ?: throw ApiError("Upload not found")
            val teamId = env.str("teamId")
            if (teamId != null && up.ownerId != user.id) {
                media.teamUploads[teamId]?.remove(up.id) ?: throw ApiError("Not allowed")
            } else {
                if (up.ownerId != user.id) throw ApiError("Not allowed")
                media.deleted.add(up.id)
                media.albums.forEach { it.uploads.remove(up.id) }
            }
            up.id
        },
        "setVideoViewed" to DataFetcher { env ->
            val user = env.call().requireUser()
            val uploadId = env.str("uploadId") ?: throw ApiError("Upload required")
            if (store.uploads[uploadId] == null) throw ApiError("Upload not found")
            media.views.add(MediaState.View(user.id, uploadId, env.str("postId"),
                env.getArgument<Number?>("currentTime")?.toDouble() ?: 0.0, env.int("percentViewed")))
            uploadId
        },
    )

    private fun folder(f: MediaState.Folder): Map<String, Any?> {
        val children = media.folders.filter { it.parentId == f.id }
        return mapOf(
            "id" to f.id, "parentId" to f.parentId, "folderName" to f.name, "type" to if (f.uploadId == null) "folder" else "file",
            "icon" to null, "createdAt" to f.createdAt, "modifiedAt" to f.modifiedAt, "isMyDocumentsFolder" to false,
            "isIncomingFolder" to false, "childCount" to children.size, "childFolderCount" to children.count { it.uploadId == null },
            "sortBy" to f.sortBy, "contentType" to f.uploadId?.let { store.uploads[it]?.contentType }, "uploadId" to f.uploadId,
        )
    }

    private fun album(a: MediaState.Album, user: StandInStore.User, baseUrl: String, page: Int?, perPage: Int?): Map<String, Any?> {
        val uploads = a.uploads.filter { it !in media.deleted }.mapNotNull { store.uploads[it] }
        return mapOf(
            "id" to a.id, "name" to a.name, "isOwner" to (a.ownerId == user.id), "createdByUserId" to a.ownerId,
            "isProfileAlbum" to a.isProfileAlbum, "isPrivateAlbum" to a.isPrivateAlbum,
            "coverImage" to uploads.firstOrNull()?.let { base.upload(it, baseUrl) },
            "uploads" to page(uploads, page, perPage).map { base.upload(it, baseUrl) }, "mediaCount" to uploads.size,
            "canEdit" to canEdit(user, a), "createdAt" to a.createdAt, "modifiedAt" to a.modifiedAt,
        )
    }
}
