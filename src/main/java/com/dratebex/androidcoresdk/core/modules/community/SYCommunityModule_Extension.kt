package com.dratebex.androidcoresdk.core.modules.community

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.core.foundation.PostExtension
import com.dratebex.androidcoresdk.core.modules.community.model.Community
import com.dratebex.androidcoresdk.core.modules.community.model.CommunityPostInfo
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.api.graphql.fragment.PostFragment
import kotlinx.coroutines.launch

/** Communities by id; emptied by the module's onClearCache(). */
private val communities = mutableMapOf<String, Community>()

internal fun SYCache.getCommunity(communityId: String): Community? = communities[communityId]

/**
 * A community without an id is not cached and yields null. A cached one is updated in place and
 * returned, so holders of it see the new values.
 */
internal fun SYCache.setCommunity(community: Community): Community? {
    val id = community.id ?: return null
    communities[id]?.let {
        if (it !== community) it.update(community)
        return it
    }
    communities[id] = community
    return community
}

internal fun clearCommunityCache(module: SYCommunityModule) {
    communities.clear()
    module.followingCommunities.reset()
}

/** A post made on a community page: the page it belongs to and its call-to-action info. */
class CommunityPostExtension internal constructor(
    internal var community: Community,
    internal var info: CommunityPostInfo?
) : PostExtension() {
    override fun update(ext: PostExtension) {
        (ext as? CommunityPostExtension)?.let {
            community = it.community
            info = it.info
        }
    }
}

/** The page's cached community goes with the post, so a follow shows on every post of it. */
internal fun findPostExtension(module: SYCommunityModule, post: PostFragment): PostExtension? {
    val fragment = post.community?.communityFragment ?: return null
    val community = SYCache.shared.setCommunity(Community(fragment)) ?: return null
    return CommunityPostExtension(community, post.communityPostInfo?.communityPostInfoFragment?.let { CommunityPostInfo(it) })
}

/**
 * The page's follower count follows the change; its isFollowing flag is left to the caller (the follow button flips
 * it itself once the server has answered) and to the refetch of the followed pages.
 */
private fun onFollowChange(module: SYCommunityModule, communityId: String, following: Boolean) {
    SYCache.shared.getCommunity(communityId)?.let {
        if (it.isFollowing != following) {
            it.followerCount = (it.followerCount ?: 0) + if (following) 1 else -1
        }
    }
    module.customScope.launch {
        module.followingCommunities.findFollowingCommunities(if (following) null else communityId)
        module.feedVM.fetchFeed(true) {}
    }
}

internal fun onFollow(module: SYCommunityModule, communityId: String) = onFollowChange(module, communityId, true)

internal fun onUnfollow(module: SYCommunityModule, communityId: String) = onFollowChange(module, communityId, false)

/** The settings icon of the community top bars. */
@Composable
internal fun settingsIcon() {
    Icon(painterResource(R.drawable.setting), contentDescription = "Settings")
}
