/*
 * Sends follow and unfollow mutations through the shared Apollo client. A thrown exception is
 * logged and returned as an Error. A response carrying GraphQL errors returns its first message.
 * Listeners are notified only when neither happens.
 */
package com.dratebex.androidcoresdk.core.modules.sponsoredpost

import android.util.Log
import com.apollographql.apollo3.api.Optional
import com.dratebex.androidcoresdk.core.SYAPI
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.api.graphql.FollowerAddMutation
import com.dratebex.api.graphql.FollowerRemoveMutation

/**
 * Following and unfollowing the community behind a sponsored post. Modules that are
 * CommunityFollowingEvent hear of each change the server accepted.
 */
class SYSponsoredPostModuleAPI {
    companion object {
        /**
         * A mutable singleton, so it can be replaced wholesale.
         */
        var shared = SYSponsoredPostModuleAPI()
    }

    suspend fun followCommunity(communityId: String): Error? {
        val response = try {
            SYAPI.apolloClient.mutation(FollowerAddMutation(communityId)).execute()
        } catch (e: Exception) {
            Log.e("SYSponsoredPostModuleAPI", e.localizedMessage ?: "Unknown error")
            // Returning here skips the listener notification below.
            return Error(e.localizedMessage)
        }
        // Only the first GraphQL error is reported, and nothing is notified.
        response.errors?.firstOrNull()?.let { return Error(it.message) }

        SYModuleManager.shared.modules.filterIsInstance<CommunityFollowingEvent>().forEach {
            it.onFollowCommunity(communityId)
        }
        return null
    }

    /**
     * userId is the follower to remove; null removes the current user.
     */
    suspend fun unfollowCommunity(communityId: String, userId: String?): Error? {
        val response = try {
            // A null userId is sent as an absent argument rather than an explicit null.
            SYAPI.apolloClient.mutation(FollowerRemoveMutation(communityId, Optional.presentIfNotNull(userId))).execute()
        } catch (e: Exception) {
            Log.e("SYSponsoredPostModuleAPI", e.localizedMessage ?: "Unknown error")
            return Error(e.localizedMessage)
        }
        response.errors?.firstOrNull()?.let { return Error(it.message) }

        SYModuleManager.shared.modules.filterIsInstance<CommunityFollowingEvent>().forEach {
            it.onUnfollowCommunity(communityId)
        }
        return null
    }
}
