/*
 * Keeps one FeedState per StandInStore in a weak map, and every resolver requires a signed-in user
 * and works on that state inside synchronized(store), with canSee and hiddenFor deciding which
 * posts a viewer gets. postCreate either stores a Scheduled entry or calls publish at once, and
 * the posts and scheduledPosts queries first run publishDue, which publishes each entry whose time
 * parses as an OffsetDateTime not after now. An unparseable time is never due. publish makes one
 * Post per target, where a target equal to the author's id means the author's own feed, and gives
 * each post its own copy of the poll with fresh choice ids, so votes are counted per post. The
 * posts query puts pinned posts first only when a teamId is given, and postMap borrows
 * CommunityResolvers to render the page a sponsored post promotes.
 */
package stubs.server

// Stands in for the backend's resolvers of the home feed, posts, comments, likes, polls, scheduled
// posts and sponsors' campaign assets, working on the feed state that StandInStore.feed keeps. A post
// is created once per target (the author's own feed or a team); posts created together share a
// multiPostId. An advertiser's sponsored posts are in the home feed of each user shown ads.

import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import java.time.Instant
import java.time.OffsetDateTime
import java.util.UUID
import java.util.WeakHashMap

class FeedState {
    class Choice(val id: String, val desc: String) {
        val voters = mutableListOf<String>() // user ids
    }

    class Poll(val question: String?, val expDate: String?, val choices: List<Choice>)

    class Comment(val id: String, val postId: String, val authorId: String, val message: String) {
        val createdAt: String = Instant.now().toString()
    }

    class Post(val id: String, val authorId: String, val teamId: String?, var message: String) {
        var createdAt: String = Instant.now().toString()
        var multiPostId: String? = null
        var color: String? = null
        var allowComments = true
        var isPinned = false
        var isPending = false
        var isEdited = false
        var uploads: List<String> = emptyList()
        var poll: Poll? = null
        var sponsored: Sponsored? = null
        val likes = mutableSetOf<String>() // user ids
        val comments = mutableListOf<Comment>()
        val viewedBy = mutableSetOf<String>()
        val hiddenFor = mutableSetOf<String>()
    }

    /** Posts waiting for their time: one entry per postCreate call with a scheduledTime. */
    class Scheduled(val scheduleId: String, val authorId: String, var targetIds: List<String>, var message: String) {
        val createdAt: String = Instant.now().toString()
        var scheduledTime: String? = null
        var color: String? = null
        var allowComments = true
        var uploads: List<String> = emptyList()
        var poll: Poll? = null
    }

    /** What an advertiser gives a sponsored post: its ad's texts and link, the user it is shown as, the page it promotes. */
    class Sponsored(val headline: String?, val tagline: String?, val clickThroughUrl: String?, val clickThroughText: String?,
                    val buttonText: String?, val aliasUserId: String?, val communityId: String? = null) {
        var origClickThroughUrl: String? = null
        var openWebLinkForImages: Boolean? = null
    }

    /** A sponsor's asset shown on one screen of the app (the "powered by" banners). */
    class Campaign(val id: String, val assetName: String, val screenLocation: String, val viewUrl: String?, val clickThroughUrl: String?) {
        var frequency = 4
        var position = "top"
    }

    val posts = mutableListOf<Post>() // newest last
    val scheduled = mutableListOf<Scheduled>()
    val complaints = mutableListOf<Triple<String?, String?, String?>>() // target, post, reason
    val restoreJobs = mutableListOf<Pair<String, String?>>() // user id, job type
    val campaigns = mutableListOf<Campaign>()
    val campaignEvents = mutableListOf<Triple<String, String, String>>() // "viewed"/"clicked", campaign id, user id
}

private val feedStates = WeakHashMap<StandInStore, FeedState>()

val StandInStore.feed: FeedState get() = synchronized(feedStates) { feedStates.getOrPut(this) { FeedState() } }

class FeedResolvers(private val store: StandInStore, private val base: Resolvers) {
    private val feed get() = store.feed
    private val pages = CommunityResolvers(store, base)

    private fun DataFetchingEnvironment.call(): Call = graphQlContext.get("call")
    private fun DataFetchingEnvironment.str(name: String): String? = getArgument<Any?>(name)?.toString()
    private fun DataFetchingEnvironment.bool(name: String): Boolean? = getArgument<Boolean?>(name)
    private fun DataFetchingEnvironment.int(name: String): Int? = getArgument<Number?>(name)?.toInt()
    private fun DataFetchingEnvironment.strings(name: String): List<String> = getArgument<List<Any?>?>(name)?.mapNotNull { it?.toString() } ?: emptyList()

    private fun post(id: String?): FeedState.Post = feed.posts.firstOrNull { it.id == id } ?: throw ApiError("Post not found")

    private fun isAdmin(user: StandInStore.User, teamId: String?): Boolean =
        store.team(teamId)?.members?.any { it.userId == user.id && it.isAdmin } == true

    private fun isMember(user: StandInStore.User, teamId: String?): Boolean =
        store.team(teamId)?.members?.any { it.userId == user.id } == true

    /** A post shows to its author, a sponsored one to the users shown ads, a team's to its members (a pending one only to admins), else to nobody. */
    private fun canSee(user: StandInStore.User, p: FeedState.Post): Boolean = when {
        p.authorId == user.id -> true
        p.sponsored != null -> store.billingState.showsAds(user.id)
        p.teamId == null -> false
        p.isPending -> isAdmin(user, p.teamId)
        else -> isMember(user, p.teamId)
    }

    private fun canManage(user: StandInStore.User, p: FeedState.Post) = p.authorId == user.id || isAdmin(user, p.teamId)

    val queries: Map<String, DataFetcher<*>> = mapOf(
        // The posts a user sees whose text holds the search string, newest first, a page at a time.
        "postSearch" to DataFetcher { env ->
            val call = env.call()
            val viewer = call.requireUser()
            val text = env.str("searchString").orEmpty()
            val perPage = env.int("perPage") ?: 20
            val page = env.int("page") ?: 1
            synchronized(store) {
                feed.posts.reversed().filter { canSee(viewer, it) && viewer.id !in it.hiddenFor && it.message.contains(text, ignoreCase = true) }
                    .drop((page - 1).coerceAtLeast(0) * perPage).take(perPage).map { postMap(it, viewer, call.baseUrl) }
            }
        },
        "posts" to DataFetcher { env ->
            val call = env.call()
            val viewer = call.requireUser()
            val teamId = env.str("teamId")
            val userId = env.str("userId")
            val multiPostId = env.str("multiPostId")
            val perPage = env.int("perPage") ?: 20
            val page = env.int("page") ?: 1
            synchronized(store) {
                publishDue()
                var list = feed.posts.reversed().filter { canSee(viewer, it) && viewer.id !in it.hiddenFor }
                list = when {
                    multiPostId != null -> list.filter { it.multiPostId == multiPostId }
                    teamId != null -> list.filter { it.teamId == teamId }
                    userId != null -> list.filter { it.authorId == userId }
                    else -> list
                }
                env.str("startPostId")?.let { start ->
                    val index = list.indexOfFirst { it.id == start }
                    if (index >= 0) list = list.drop(index)
                }
                list = list.sortedByDescending { it.isPinned && teamId != null }
                list.drop((page - 1).coerceAtLeast(0) * perPage).take(perPage).map { postMap(it, viewer, call.baseUrl) }
            }
        },
        "post" to DataFetcher { env ->
            val call = env.call()
            val viewer = call.requireUser()
            synchronized(store) {
                val p = post(env.str("id"))
                if (!canSee(viewer, p)) throw ApiError("Post not found")
                postMap(p, viewer, call.baseUrl)
            }
        },
        "likesInPosts" to DataFetcher { env ->
            val viewer = env.call().requireUser()
            val ids = env.strings("postIds")
            synchronized(store) {
                feed.posts.filter { it.id in ids && viewer.id in it.likes }.map { mapOf("id" to "${it.id}-${viewer.id}", "postId" to it.id) }
            }
        },
        "likeUsers" to DataFetcher { env ->
            env.call().requireUser()
            synchronized(store) { post(env.str("postId")).likes.mapNotNull { store.user(it) }.map { base.user(it) } }
        },
        "postComments" to DataFetcher { env ->
            val viewer = env.call().requireUser()
            val perPage = env.int("perPage") ?: 50
            val page = env.int("page") ?: 1
            synchronized(store) {
                val comments = post(env.str("postId")).comments
                val pageItems = comments.drop((page - 1).coerceAtLeast(0) * perPage).take(perPage)
                pageItems.map { commentMap(it, viewer, comments.size > page * perPage) }
            }
        },
        "pollVotes" to DataFetcher { env ->
            val viewer = env.call().requireUser()
            val choiceId = env.str("choiceId")
            synchronized(store) {
                val poll = post(env.str("postId")).poll ?: throw ApiError("Post has no poll")
                poll.choices.filter { choiceId == null || it.id == choiceId }.map { choiceMap(it, viewer) }
            }
        },
        "scheduledPosts" to DataFetcher { env ->
            val call = env.call()
            val viewer = call.requireUser()
            synchronized(store) {
                publishDue()
                feed.scheduled.filter { it.authorId == viewer.id }.map { scheduledMap(it, viewer, call.baseUrl) }
            }
        },
        "campaignAsset" to DataFetcher { env ->
            val viewer = env.call().requireUser()
            synchronized(store) {
                feed.campaigns.firstOrNull { it.screenLocation == env.str("screenLocation") }?.let { c ->
                    if (env.bool("recordScreenView") == true) feed.campaignEvents.add(Triple("viewed", c.id, viewer.id))
                    mapOf("campaignId" to c.id, "assetName" to c.assetName, "screenLocation" to c.screenLocation, "viewUrl" to c.viewUrl,
                        "clickThroughUrl" to c.clickThroughUrl, "openInWebView" to true,
                        "frequency" to mapOf("frequency" to c.frequency, "position" to c.position))
                }
            }
        },
    )

    val mutations: Map<String, DataFetcher<*>> = mapOf(
        "postCreate" to DataFetcher { env ->
            val viewer = env.call().requireUser()
            val targets = env.strings("targetIds")
            if (targets.isEmpty()) throw ApiError("No target")
            val poll = pollFrom(env.getArgument<Map<String, Any?>?>("poll"))
            synchronized(store) {
                for (target in targets) {
                    if (target != viewer.id && !isMember(viewer, target)) throw ApiError("Not a member of $target")
                }
                val scheduledTime = env.str("scheduledTime")
                if (scheduledTime != null) {
                    val s = FeedState.Scheduled(UUID.randomUUID().toString(), viewer.id, targets, env.str("message") ?: "")
                    s.scheduledTime = scheduledTime
                    s.color = env.str("color")
                    s.allowComments = env.bool("allowComments") ?: true
                    s.uploads = env.strings("uploads")
                    s.poll = poll
                    feed.scheduled.add(s)
                    listOf(s.scheduleId)
                } else {
                    publish(viewer.id, targets, env.str("message") ?: "", env.str("color"), env.bool("allowComments") ?: true,
                        env.strings("uploads"), poll).map { it.id }
                }
            }
        },
        "postUpdate" to DataFetcher { env ->
            val call = env.call()
            val viewer = call.requireUser()
            synchronized(store) {
                val p = post(env.str("postId"))
                if (p.authorId != viewer.id) throw ApiError("Not allowed")
                p.message = env.str("message") ?: ""
                env.str("color")?.let { p.color = it }
                p.isEdited = true
                postMap(p, viewer, call.baseUrl)
            }
        },
        "postDelete" to DataFetcher { env ->
            val viewer = env.call().requireUser()
            synchronized(store) {
                val scheduleId = env.str("scheduleId")
                if (scheduleId != null) {
                    if (!feed.scheduled.removeIf { it.scheduleId == scheduleId && it.authorId == viewer.id }) throw ApiError("Scheduled post not found")
                } else {
                    val p = post(env.str("postId"))
                    if (!canManage(viewer, p)) throw ApiError("Not allowed")
                    feed.posts.remove(p)
                }
            }
            "ok"
        },
        "postPin" to DataFetcher { env ->
            val viewer = env.call().requireUser()
            synchronized(store) {
                val p = post(env.str("postId"))
                if (!canManage(viewer, p)) throw ApiError("Not allowed")
                p.isPinned = env.bool("isPinned") == true
            }
            "ok"
        },
        "postCommentsEnable" to DataFetcher { env ->
            val viewer = env.call().requireUser()
            synchronized(store) {
                val p = post(env.str("postId"))
                if (!canManage(viewer, p)) throw ApiError("Not allowed")
                p.allowComments = env.bool("enabled") == true
            }
            "ok"
        },
        "postRemoveFromTimeline" to DataFetcher { env ->
            val viewer = env.call().requireUser()
            synchronized(store) { post(env.str("postId")).hiddenFor.add(viewer.id) }
            "ok"
        },
        "postApprove" to DataFetcher { env ->
            val viewer = env.call().requireUser()
            synchronized(store) {
                val p = post(env.str("postId"))
                if (!isAdmin(viewer, p.teamId)) throw ApiError("Not allowed")
                p.isPending = false
            }
            "ok"
        },
        "complaintCreate" to DataFetcher { env ->
            env.call().requireUser()
            synchronized(store) { feed.complaints.add(Triple(env.str("targetId"), env.str("postId"), env.str("reason"))) }
            "ok"
        },
        "setLike" to DataFetcher { env ->
            val viewer = env.call().requireUser()
            synchronized(store) {
                val p = post(env.str("postId"))
                p.likes.add(viewer.id)
                mapOf("id" to "${p.id}-${viewer.id}", "postId" to p.id)
            }
        },
        "setLikeDelete" to DataFetcher { env ->
            val viewer = env.call().requireUser()
            synchronized(store) { post(env.str("postId")).likes.remove(viewer.id) }
            "ok"
        },
        "setPostViewed" to DataFetcher { env ->
            val viewer = env.call().requireUser()
            synchronized(store) { post(env.str("postId")).viewedBy.add(viewer.id) }
            "ok"
        },
        "commentCreate" to DataFetcher { env ->
            val viewer = env.call().requireUser()
            synchronized(store) {
                val p = post(env.str("postId"))
                if (!p.allowComments) throw ApiError("Comments are disabled")
                val c = FeedState.Comment(UUID.randomUUID().toString(), p.id, viewer.id, env.str("message") ?: "")
                p.comments.add(c)
                commentMap(c, viewer, false)
            }
        },
        "commentDelete" to DataFetcher { env ->
            val viewer = env.call().requireUser()
            synchronized(store) {
                val id = env.str("id")
                val p = feed.posts.firstOrNull { p -> p.comments.any { it.id == id } } ?: throw ApiError("Comment not found")
                val c = p.comments.first { it.id == id }
                if (c.authorId != viewer.id && !canManage(viewer, p)) throw ApiError("Not allowed")
                p.comments.remove(c)
            }
            "ok"
        },
        "pollVote" to DataFetcher { env ->
            val viewer = env.call().requireUser()
            synchronized(store) {
                val poll = post(env.str("postId")).poll ?: throw ApiError("Post has no poll")
                poll.choices.forEach { it.voters.remove(viewer.id) }
                env.str("choiceId")?.let { id ->
                    (poll.choices.firstOrNull { it.id == id } ?: throw ApiError("Choice not found")).voters.add(viewer.id)
                }
            }
            "ok"
        },
        "postUpdateScheduled" to DataFetcher { env ->
            val viewer = env.call().requireUser()
            synchronized(store) {
                val s = feed.scheduled.firstOrNull { it.scheduleId == env.str("scheduleId") && it.authorId == viewer.id }
                    ?: throw ApiError("Scheduled post not found")
                env.str("message")?.let { s.message = it }
                env.str("scheduledTime")?.let { s.scheduledTime = it }
                env.str("color")?.let { s.color = it }
                env.bool("allowComments")?.let { s.allowComments = it }
                env.getArgument<List<Any?>?>("uploads")?.let { s.uploads = it.mapNotNull { u -> u?.toString() } }
                env.getArgument<List<Any?>?>("targetIds")?.let { s.targetIds = it.mapNotNull { t -> t?.toString() } }
                pollFrom(env.getArgument<Map<String, Any?>?>("poll"))?.let { s.poll = it }
                listOf(s.scheduleId)
            }
        },
        "campaignAssetViewed" to DataFetcher { env -> campaignEvent(env, "viewed") },
        "campaignAssetClicked" to DataFetcher { env -> campaignEvent(env, "clicked") },
        "restoreJobCreate" to DataFetcher { env ->
            val viewer = env.call().requireUser()
            synchronized(store) { feed.restoreJobs.add(viewer.id to env.str("jobType")) }
            "ok"
        },
    )

    private fun campaignEvent(env: DataFetchingEnvironment, kind: String): String {
        val viewer = env.call().requireUser()
        synchronized(store) {
            val c = feed.campaigns.firstOrNull { it.id == env.str("campaignId") && it.assetName == env.str("assetName") }
                ?: throw ApiError("Campaign not found")
            feed.campaignEvents.add(Triple(kind, c.id, viewer.id))
        }
        return "ok"
    }

    private fun pollFrom(input: Map<String, Any?>?): FeedState.Poll? = input?.let {
        FeedState.Poll(it["question"]?.toString(), it["expDate"]?.toString(),
            (it["choices"] as? List<*>)?.mapNotNull { c -> c?.toString() }?.map { c -> FeedState.Choice(UUID.randomUUID().toString(), c) } ?: emptyList())
    }

    /** One post per target; a post to a team that wants approval waits for an admin unless the author is one. */
    private fun publish(authorId: String, targets: List<String>, message: String, color: String?, allowComments: Boolean,
                        uploads: List<String>, poll: FeedState.Poll?): List<FeedState.Post> {
        val author = store.user(authorId)!!
        val multiPostId = if (targets.size > 1) UUID.randomUUID().toString() else null
        return targets.map { target ->
            val teamId = if (target == authorId) null else target
            FeedState.Post(UUID.randomUUID().toString(), authorId, teamId, message).also { p ->
                p.multiPostId = multiPostId
                p.color = color
                p.allowComments = allowComments
                p.uploads = uploads
                p.poll = poll?.let { FeedState.Poll(it.question, it.expDate, it.choices.map { c -> FeedState.Choice(UUID.randomUUID().toString(), c.desc) }) }
                p.isPending = teamId != null && store.team(teamId)?.postsRequireApproval == true && !isAdmin(author, teamId)
                feed.posts.add(p)
            }
        }
    }

    /** Scheduled posts whose time has come become posts. */
    private fun publishDue() {
        val now = OffsetDateTime.now()
        val due = feed.scheduled.filter { s -> s.scheduledTime?.let { runCatching { !OffsetDateTime.parse(it).isAfter(now) }.getOrDefault(false) } == true }
        for (s in due) {
            feed.scheduled.remove(s)
            publish(s.authorId, s.targetIds, s.message, s.color, s.allowComments, s.uploads, s.poll)
        }
    }

    private fun poster(userId: String): Map<String, Any?>? = store.user(userId)?.let { u ->
        mapOf("id" to u.id, "firstName" to u.firstName, "lastName" to u.lastName, "fullName" to u.fullName,
            "aliases" to emptyList<String>(), "profileImage" to emptyList<Any>(), "isActive" to u.confirmed, "badges" to store.badges(u.id))
    }

    private fun choiceMap(c: FeedState.Choice, viewer: StandInStore.User): Map<String, Any?> = mapOf(
        "id" to c.id, "desc" to c.desc, "voteCount" to c.voters.size, "currentUserVote" to (viewer.id in c.voters),
        "votes" to c.voters.mapNotNull { poster(it) },
    )

    private fun pollMap(p: FeedState.Poll, viewer: StandInStore.User): Map<String, Any?> =
        mapOf("question" to p.question, "expDate" to p.expDate, "choices" to p.choices.map { choiceMap(it, viewer) })

    private fun commentMap(c: FeedState.Comment, viewer: StandInStore.User, more: Boolean): Map<String, Any?> = mapOf(
        "id" to c.id, "message" to c.message, "createdAt" to c.createdAt, "isOwner" to (c.authorId == viewer.id),
        "moreComments" to more, "createdBy" to poster(c.authorId),
    )

    private fun uploads(ids: List<String>, baseUrl: String) = ids.mapNotNull { store.uploads[it] }.map { base.upload(it, baseUrl) }

    private fun postMap(p: FeedState.Post, viewer: StandInStore.User, baseUrl: String): Map<String, Any?> {
        val team = store.team(p.teamId)
        val manage = canManage(viewer, p)
        return mapOf(
            "id" to p.id, "message" to p.message, "createdAt" to p.createdAt, "allowAutoplay" to true,
            "allowComments" to p.allowComments, "canPost" to (p.teamId == null || isMember(viewer, p.teamId)),
            "canEdit" to (p.authorId == viewer.id), "canDelete" to manage, "isEdited" to p.isEdited,
            "isLiked" to (viewer.id in p.likes), "isOwner" to (p.authorId == viewer.id), "isPending" to p.isPending,
            "isAnnouncement" to false, "multiPostId" to p.multiPostId, "numberComments" to p.comments.size,
            "numberLikes" to p.likes.size, "team" to team?.let { base.team(it, viewer, baseUrl) },
            "createdBy" to poster(p.sponsored?.aliasUserId ?: p.authorId), "uploads" to uploads(p.uploads, baseUrl), "comments" to emptyList<Any>(),
            "postViewed" to (viewer.id in p.viewedBy), "viewCount" to p.viewedBy.size,
            "poll" to p.poll?.let { pollMap(it, viewer) }, "isPinned" to p.isPinned, "canPin" to manage,
            "color" to p.color, "playlists" to emptyList<Any>(),
            "sponsoredPostInfo" to p.sponsored?.let { sponsoredMap(it, p, viewer) },
            "community" to p.sponsored?.communityId?.let { id -> store.communities.communities.firstOrNull { it.id == id } }?.let { pages.communityMap(it, viewer) },
            // Who of the post's team has seen it, as its members.
            "viewed" to team?.members.orEmpty().filter { it.userId in p.viewedBy }.mapNotNull { m -> store.user(m.userId)?.let { base.member(m, it) } },
        )
    }

    private fun sponsoredMap(s: FeedState.Sponsored, p: FeedState.Post, viewer: StandInStore.User): Map<String, Any?> = mapOf(
        "headline" to s.headline, "tagline" to s.tagline, "clickThroughUrl" to s.clickThroughUrl, "clickThroughText" to s.clickThroughText,
        "origClickThroughUrl" to s.origClickThroughUrl, "openWebLinkForImages" to s.openWebLinkForImages, "buttonText" to s.buttonText,
        "aliasUser" to s.aliasUserId?.let { poster(it) }, "canViewStats" to (p.authorId == viewer.id), "communityId" to s.communityId,
    )

    private fun scheduledMap(s: FeedState.Scheduled, viewer: StandInStore.User, baseUrl: String): Map<String, Any?> = mapOf(
        "scheduleId" to s.scheduleId, "message" to s.message, "createdAt" to s.createdAt, "scheduledTime" to s.scheduledTime,
        "allowAutoplay" to true, "allowComments" to s.allowComments, "color" to s.color, "isAnnouncement" to false,
        "multiPostId" to null, "createdBy" to poster(s.authorId), "uploads" to uploads(s.uploads, baseUrl),
        "poll" to s.poll?.let { pollMap(it, viewer) },
        "posts" to s.targetIds.map { t -> mapOf("id" to t, "team" to store.team(t)?.let { base.team(it, viewer, baseUrl) }) },
    )
}
