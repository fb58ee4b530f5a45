/*
 * Keeps one CommunityState per StandInStore in a weak map, made on first access, and the resolvers
 * reach it through store.communities on every call. Each fetcher first requires a signed-in user,
 * then does its work inside synchronized(store), and finds a page by either its id or its url.
 * Pages and posts go out as maps seen from the viewer, where being an admin sets all of the page's
 * can and is flags at once. Only a communityPosts call with neither startPostId nor communityId
 * records its first post as the user's last seen; newCommunityPosts compares the newest followed
 * post with that id.
 */
package stubs.server

// Stands in for the backend's resolvers of community pages: the pages, a page by id or url, the
// posts of a page or of the pages a user follows (with the uploads and call-to-action the page's admin gave
// them), following and unfollowing, a follower's notification setting and the new-post flag, working on the
// community state kept here. As on the backend, the app's own network page ("dratebex-network", the
// one the PAGES tab offers to a user who follows no page) is there from the start.

import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import java.time.Instant
import java.util.UUID
import java.util.WeakHashMap

class CommunityState {
    class Community(val id: String, var name: String, var url: String, var about: String?) {
        val admins = mutableSetOf<String>() // user ids
        val followers = mutableSetOf<String>() // user ids
        val notified = mutableSetOf<String>() // followers who get the page's notifications
    }

    class Post(val id: String, val communityId: String, val authorId: String, val message: String) {
        val createdAt: String = Instant.now().toString()
        var uploads: List<String> = emptyList() // upload ids, in the admin's order
        var allowAutoplay = true // the admin lets the post's video play on its own in the feed
        var info: PostInfo? = null // the post's call-to-action
    }

    /** A page post's call-to-action (CommunityPostInfo), as its admin set it. */
    data class PostInfo(val clickThroughUrl: String? = null, val clickThroughText: String? = null, val headline: String? = null,
        val tagline: String? = null, val buttonText: String? = null, val openWebLinkForImages: Boolean? = null)

    val communities = mutableListOf<Community>()
    val posts = mutableListOf<Post>() // newest last
    val lastSeen = mutableMapOf<String, String>() // user id -> id of the newest followed post they were given

    init {
        createCommunity("drateBex Network", "dratebex-network", "Highlights, moments and fun from high school sports")
    }

    fun createCommunity(name: String, url: String, about: String? = null, admin: StandInStore.User? = null): Community =
        Community(UUID.randomUUID().toString(), name, url, about).also { c ->
            admin?.let { c.admins += it.id; c.followers += it.id }
            communities += c
        }

    fun post(community: Community, author: StandInStore.User, message: String, uploads: List<String> = emptyList(), info: PostInfo? = null): Post =
        Post(UUID.randomUUID().toString(), community.id, author.id, message).also { it.uploads = uploads; it.info = info; posts += it }
}

private val communityStates = WeakHashMap<StandInStore, CommunityState>()

val StandInStore.communities: CommunityState get() = synchronized(communityStates) { communityStates.getOrPut(this) { CommunityState() } }

class CommunityResolvers(private val store: StandInStore, private val base: Resolvers) {
    private val state get() = store.communities

    private fun DataFetchingEnvironment.call(): Call = graphQlContext.get("call")
    private fun DataFetchingEnvironment.str(name: String): String? = getArgument<Any?>(name)?.toString()
    private fun DataFetchingEnvironment.bool(name: String): Boolean? = getArgument<Boolean?>(name)
    private fun DataFetchingEnvironment.int(name: String): Int? = getArgument<Number?>(name)?.toInt()

    private fun community(idOrUrl: String?): CommunityState.Community? =
        state.communities.firstOrNull { it.id == idOrUrl || it.url == idOrUrl }

    private fun followed(user: StandInStore.User) = state.communities.filter { user.id in it.followers }.map { it.id }.toSet()

    private fun poster(userId: String): Map<String, Any?>? = store.user(userId)?.let { u ->
        mapOf("id" to u.id, "firstName" to u.firstName, "lastName" to u.lastName, "fullName" to u.fullName,
            "aliases" to emptyList<String>(), "profileImage" to emptyList<Any>(), "isActive" to u.confirmed, "badges" to store.badges(u.id))
    }

    private fun follower(userId: String, c: CommunityState.Community): Map<String, Any?>? = store.user(userId)?.let { u ->
        mapOf("userId" to u.id, "firstName" to u.firstName, "lastName" to u.lastName, "fullName" to u.fullName,
            "adminRoles" to if (userId in c.admins) listOf("admin") else emptyList<String>(), "isDeleted" to false)
    }

    fun communityMap(c: CommunityState.Community, viewer: StandInStore.User): Map<String, Any?> {
        val admin = viewer.id in c.admins
        return mapOf(
            "id" to c.id, "name" to c.name, "communityUrl" to c.url, "about" to c.about,
            "admins" to c.admins.mapNotNull { follower(it, c) }, "canEdit" to admin, "canPost" to admin,
            "canApprovePosts" to admin, "isAdmin" to admin, "isModerator" to admin, "isApprover" to admin,
            "followerCount" to c.followers.size, "isFollowing" to (viewer.id in c.followers), "isFavorite" to false,
            "sendNotifications" to (viewer.id in c.notified), "preferences" to mapOf("postsRequireApproval" to false),
            "profileImage" to emptyList<Any>(), "coverImage" to emptyList<Any>(), "searchCategories" to emptyList<Any>(),
        )
    }

    private fun postMap(p: CommunityState.Post, viewer: StandInStore.User, baseUrl: String): Map<String, Any?> = mapOf(
        "id" to p.id, "message" to p.message, "createdAt" to p.createdAt, "allowAutoplay" to p.allowAutoplay, "allowComments" to false,
        "canPost" to false, "canEdit" to (p.authorId == viewer.id), "canDelete" to (p.authorId == viewer.id), "isEdited" to false,
        "isLiked" to false, "isOwner" to (p.authorId == viewer.id), "isPending" to false, "isAnnouncement" to false,
        "numberComments" to 0, "numberLikes" to 0, "createdBy" to poster(p.authorId),
        "uploads" to p.uploads.mapNotNull { store.uploads[it] }.map { base.upload(it, baseUrl) }, "communityPostInfo" to p.info,
        "comments" to emptyList<Any>(), "viewed" to emptyList<Any>(), "playlists" to emptyList<Any>(),
        "community" to community(p.communityId)?.let { communityMap(it, viewer) },
    )

    val queries: Map<String, DataFetcher<*>> = mapOf(
        "communities" to DataFetcher { env ->
            val user = env.call().requireUser()
            synchronized(store) {
                state.communities
                    .filter { env.bool("adminsOnly") != true || user.id in it.admins }
                    .filter { user.id in it.followers }
                    .map { communityMap(it, user) }
            }
        },
        "community" to DataFetcher { env ->
            val user = env.call().requireUser()
            synchronized(store) { community(env.str("idOrUrl"))?.let { communityMap(it, user) } }
        },
        // One page of a page's posts, or of the pages the user follows, newest first ("older" pages
        // on from startPostId).
        "communityPosts" to DataFetcher { env ->
            val user = env.call().requireUser()
            synchronized(store) {
                val ids = env.str("communityId")?.let { setOf(community(it)?.id ?: throw ApiError("Community not found")) }
                    ?: followed(user)
                val all = state.posts.filter { it.communityId in ids }.reversed()
                val start = env.str("startPostId")
                val from = if (start == null) 0 else all.indexOfFirst { it.id == start } + 1
                val page = all.drop(from).take(env.int("perPage") ?: 20)
                if (start == null && env.str("communityId") == null) {
                    page.firstOrNull()?.let { state.lastSeen[user.id] = it.id }
                }
                page.map { postMap(it, user, env.call().baseUrl) }
            }
        },
        "newCommunityPosts" to DataFetcher { env ->
            val user = env.call().requireUser()
            synchronized(store) {
                val newest = state.posts.lastOrNull { it.communityId in followed(user) }
                newest != null && newest.id != state.lastSeen[user.id]
            }
        },
    )

    val mutations: Map<String, DataFetcher<*>> = mapOf(
        "followerAdd" to DataFetcher { env ->
            val user = env.call().requireUser()
            synchronized(store) {
                val c = community(env.str("communityId")) ?: throw ApiError("Community not found")
                val userId = env.str("userId") ?: user.id
                if (userId != user.id && user.id !in c.admins) throw ApiError("Only an admin can do this")
                c.followers += userId
                c.notified += userId
                if (env.str("adminRole") != null) c.admins += userId
                c.id
            }
        },
        "followerRemove" to DataFetcher { env ->
            val user = env.call().requireUser()
            synchronized(store) {
                val c = community(env.str("communityId")) ?: throw ApiError("Community not found")
                val userId = env.str("userId") ?: user.id
                if (userId != user.id && user.id !in c.admins) throw ApiError("Only an admin can do this")
                c.followers -= userId
                c.notified -= userId
                c.admins -= userId
                c.id
            }
        },
        "followerSetNotifications" to DataFetcher { env ->
            val user = env.call().requireUser()
            synchronized(store) {
                val c = community(env.str("communityId")) ?: throw ApiError("Community not found")
                if (user.id !in c.followers) throw ApiError("Not a follower of this page")
                if (env.bool("sendNotifications") == true) c.notified += user.id else c.notified -= user.id
                c.id
            }
        },
    )
}
