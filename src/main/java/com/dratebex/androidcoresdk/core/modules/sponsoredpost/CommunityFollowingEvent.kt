/*
 * Callbacks fired after the server accepts a community follow or unfollow.
 */
package com.dratebex.androidcoresdk.core.modules.sponsoredpost

interface CommunityFollowingEvent {
    fun onFollowCommunity(communityId: String)

    fun onUnfollowCommunity(communityId: String)
}
