/*
 * Holds one post's data, keeping its UI-facing fields in Compose state so views that read them
 * recompose when they change. The secondary constructor builds a post from a GraphQL PostFragment.
 * It resolves the author and team through the shared SYCache, wraps uploads and viewers, and asks
 * the registered modules for a post type and for extensions. Those extensions then drive
 * behaviour: the custom handler getters and canSetViewed defer to them in list order.
 * update(from:) copies another Post into this instance in place, so the holders for message,
 * likes, liked and comment count stay the same objects and only their values change.
 */
package com.dratebex.androidcoresdk.core.foundation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.singlepost.PostTypeProvider
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.api.graphql.fragment.PostFragment

open class Post() {
    var id: String? = null
    var multiPostId: String? = null
    /**
     * message is a MutableState holder rather than a delegated property, so callers read and write
     * message.value, and update writes into this same holder.
     */
    var message = mutableStateOf("")
    var createdAt: String? = null
    var createdBy: User? = null
    var team: Team? = null
    /**
     * Likes, liked and the comment count are also exposed as holder objects; both the constructor
     * and update write through intValue or value instead of replacing them.
     */
    var likes: MutableIntState = mutableIntStateOf(0)
    var liked: MutableState<Boolean> = mutableStateOf(false)
    var numOfComments: MutableIntState = mutableIntStateOf(0)
    var uploads: MutableList<Upload> = mutableListOf()

    // Multi-posting
    var isFirstMultiPost by mutableStateOf(false)
    var multipostRenderRequired by mutableStateOf(false)
    var isCollapsed by mutableStateOf(false)
    var isLastMultiPost by mutableStateOf(false)

    /**
     * These composable slots are never filled from a fragment; update copies them from the other
     * post.
     */
    var topCustomView: (@Composable () -> Unit)? = null
    var bottomCustomView: (@Composable () -> Unit)? = null
    var color: String? = null
    /**
     * Stays "default" unless some PostTypeProvider module returns a non-null type in the
     * constructor.
     */
    var postType: String = "default"
    var allowComments by mutableStateOf(false)
    /**
     * These nullable flags keep the fragment's null, whereas allowComments, isPending and isEdited
     * map null to false.
     */
    var isPinned: Boolean? = null
    var isEdited by mutableStateOf(false)
    var isPending by mutableStateOf(false)
    var canPost: Boolean? = null
    var canDelete: Boolean? = null
    var canEdit: Boolean? = null
    var isOwner: Boolean? = null
    var viewed = SnapshotStateList<TeamMember>()
    var viewCount: Int? by mutableStateOf(null)
    var postViewed: Boolean? = null
    var extensions = SnapshotStateList<PostExtension>()
    var sponsoredPostInfo: PostFragment.SponsoredPostInfo? = null
    var communityPostInfo: PostFragment.CommunityPostInfo? = null
    var community: PostFragment.Community? = null

    constructor(fragment: PostFragment) : this() {
        id = fragment.id
        multiPostId = fragment.multiPostId
        // A missing message becomes an empty string, and missing like or comment counts become 0.
        message.value = fragment.message ?: ""

        createdAt = fragment.createdAt
        likes.intValue = fragment.numberLikes ?: 0
        // Comparing with true turns a null isLiked into false.
        liked.value = fragment.isLiked == true
        numOfComments.intValue = fragment.numberComments ?: 0
        color = fragment.color
        allowComments = fragment.allowComments == true
        sponsoredPostInfo = fragment.sponsoredPostInfo
        canPost = fragment.canPost
        canDelete = fragment.canDelete
        canEdit = fragment.canEdit
        isOwner = fragment.isOwner
        viewCount = fragment.viewCount
        postViewed = fragment.postViewed
        isPinned = fragment.isPinned
        isPending = fragment.isPending == true
        isEdited = fragment.isEdited == true
        communityPostInfo = fragment.communityPostInfo
        community = fragment.community

        // If createdBy or its posterFragment is null, createdBy stays null.
        fragment.createdBy?.posterFragment?.let {
            createdBy = SYCache.shared.getUserFrom(it)
        }

        fragment.team?.let {
            team = SYCache.shared.getTeamFrom(it.teamFragment)
        }

        // Null entries and entries without an uploadFragment are skipped.
        fragment.uploads?.forEach {
            it?.uploadFragment?.let {
                uploads.add(Upload(it))
            }
        }

        // Each viewer needs the team id, so team must be resolved above this loop; a post without
        // a team gets an empty viewed list.
        fragment.viewed?.forEach { it ->
            team?.id?.let { teamId ->
                it?.teamMemberFragment?.let { tm ->
                    val member = TeamMember(teamId, tm)
                    viewed.add(member)
                }
            }
        }

        // The first module that provides a post type wins
        for (it in SYModuleManager.shared.modules) {
            // Modules that are not PostTypeProvider are skipped, so the module list order decides
            // which provider is asked first.
            val module = it as? PostTypeProvider ?: continue
            val pt = module.getPostType(fragment)
            if (pt != null) {
                postType = pt
                break
            }
        }

        // Unlike post type, every provider may add an extension, kept in module order; that order
        // sets priority for the first-match getters below.
        SYModuleManager.shared.modules.forEach {
            val module = it as? PostExtensionProvider ?: return@forEach
            val ext = module.postExtension(fragment)
            ext?.let { extValue ->
                extensions.add(extValue)
            }
        }
    }

    /**
     * Returns false with no signed-in user, no id, an already viewed post, or the user's own post,
     * and true for any post with a team. Otherwise it is true only if some extension allows it.
     * Example: a team-less post by someone else with postViewed null is settable only through an
     * extension.
     */
    fun canSetViewed(): Boolean {
        Session.shared.currentUser?.userId?.let { myUserId ->
            id ?: run {
                return false
            }

            if (postViewed == true) {
                return false
            }

            if (myUserId == createdBy?.userId) {
                return false
            }

            if (team?.id != null) {
                return true
            }

            extensions.forEach {
                if (it.canSetViewed()) {
                    return true
                }
            }
        } ?: run {
            return false
        }

        return false
    }

    /**
     * Returns the first non-null handler across extensions in list order, or null if none gives
     * one; the next three getters work the same way.
     */
    fun customImageTapHandler(): (() -> Unit)? {
        extensions.forEach {
            it.customImageTapHandler()?.let { h ->
                return h
            }
        }

        return null
    }
    fun customLikeTapHandler(): (() -> Unit)? {
        extensions.forEach {
            it.customLikeTapHandler()?.let { h ->
                return h
            }
        }

        return null
    }
    fun customPostOptionAction(): (() -> Unit)? {
        extensions.forEach {
            it.customPostOptionAction()?.let { cpa ->
                return cpa
            }
        }

        return null
    }

    fun customTimestamp(): String? {
        extensions.forEach {
            it.customTimestamp()?.let { timestampValue ->
                return timestampValue
            }
        }

        return null
    }

    /**
     * A single extension returning true is enough to hide the item.
     */
    fun shouldHideOptionMenuItem(): Boolean {
        extensions.forEach {
            if (it.shouldHidePostOptionMenuItem()) {
                return true
            }
        }

        return false
    }

    /**
     * Copies in place. id, uploads, postType, color, isPending, the permission flags and the
     * sponsored and community fields are left untouched, and the extensions list itself is not
     * replaced.
     */
    fun update(from: Post, includingMultiPostingOption: Boolean? = false) {
        multiPostId = from.multiPostId
        message.value = from.message.value
        createdBy = from.createdBy
        createdAt = from.createdAt
        team = from.team
        likes.intValue = from.likes.intValue
        liked.value = from.liked.value
        numOfComments.intValue = from.numOfComments.intValue
        isPinned = from.isPinned
        isEdited = from.isEdited
        topCustomView = from.topCustomView
        viewCount = from.viewCount
        viewed = from.viewed
        postViewed = from.postViewed
        viewCount = from.viewCount
        allowComments = from.allowComments
        topCustomView = from.topCustomView
        bottomCustomView = from.bottomCustomView

        // Extensions are matched by their class
        from.extensions.forEach {
            // An extension that exists only in from is not added here, and only the first local
            // extension of the same class receives its update.
            extensions.firstOrNull { ext -> ext.javaClass.toString() == it.javaClass.toString() }?.update(it)
        }

        // A null includingMultiPostingOption is treated like false.
        if (includingMultiPostingOption == true) {
            isFirstMultiPost = from.isFirstMultiPost
            multipostRenderRequired = from.multipostRenderRequired
            isLastMultiPost = from.isLastMultiPost
            isCollapsed = from.isCollapsed
        }
    }
}
