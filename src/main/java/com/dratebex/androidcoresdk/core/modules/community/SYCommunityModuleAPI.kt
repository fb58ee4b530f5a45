package com.dratebex.androidcoresdk.core.modules.community

import com.apollographql.apollo3.api.Optional
import com.dratebex.androidcoresdk.core.SYAPI
import com.dratebex.androidcoresdk.core.foundation.Post
import com.dratebex.androidcoresdk.core.modules.community.model.Community
import com.dratebex.api.graphql.CommunitiesQuery
import com.dratebex.api.graphql.CommunityPostsQuery
import com.dratebex.api.graphql.CommunityQuery
import com.dratebex.api.graphql.NewCommunityPostsQuery
import com.dratebex.api.graphql.SetFollowerNotificationsMutation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * API methods for the community module. Each call throws IllegalArgumentException with the first
 * GraphQL error of its response.
 */
internal class SYCommunityModuleAPI {
    companion object {
        val shared = SYCommunityModuleAPI()
    }

    /** The community with this id or url, or null when there is none. */
    suspend fun fetchCommunity(idOrUrl: String): Community? = withContext(Dispatchers.IO) {
        val response = SYAPI.apolloClient.query(CommunityQuery(idOrUrl)).execute()
        response.errors?.firstOrNull()?.let { throw IllegalArgumentException(it.message) }
        response.data?.community?.communityFragment?.let { Community(it) }
    }

    /** The communities the user follows, or null when the response holds none. */
    suspend fun fetchCommunities(
        favoritesOnly: Boolean? = null,
        adminsOnly: Boolean? = null
    ): List<Community>? = withContext(Dispatchers.IO) {
        val response = SYAPI.apolloClient.query(
            CommunitiesQuery(Optional.presentIfNotNull(favoritesOnly), Optional.presentIfNotNull(adminsOnly))
        ).execute()
        response.errors?.firstOrNull()?.let { throw IllegalArgumentException(it.message) }
        response.data?.communities?.mapNotNull { it?.communityFragment?.let { fragment -> Community(fragment) } }
    }

    /** One page of community posts, starting after startCursor in the given order. */
    suspend fun fetchCommunityPosts(
        perPage: Int,
        order: String?,
        startCursor: String?,
        communityId: String?,
        publicPost: Boolean?,
        includeSponsoredPosts: Boolean?,
        includeSuggestedPosts: Boolean?
    ): List<Post>? = withContext(Dispatchers.IO) {
        val response = SYAPI.apolloClient.query(
            CommunityPostsQuery(
                perPage,
                Optional.presentIfNotNull(order),
                Optional.presentIfNotNull(startCursor),
                Optional.presentIfNotNull(communityId),
                Optional.presentIfNotNull(publicPost),
                Optional.presentIfNotNull(includeSponsoredPosts),
                Optional.presentIfNotNull(includeSuggestedPosts)
            )
        ).execute()
        response.errors?.firstOrNull()?.let { throw IllegalArgumentException(it.message) }
        response.data?.communityPosts?.mapNotNull { it?.postFragment?.let { fragment -> Post(fragment) } }
    }

    /** True when the followed communities have posts the user has not seen. */
    suspend fun newCommunityPosts(): Boolean = withContext(Dispatchers.IO) {
        val response = SYAPI.apolloClient.query(NewCommunityPostsQuery()).execute()
        response.errors?.firstOrNull()?.let { throw IllegalArgumentException(it.message) }
        response.data?.newCommunityPosts ?: false
    }

    /** Turns the page's notifications to its followers on or off for the user. */
    suspend fun setFollowerNotification(communityId: String, sendNotifications: Boolean): String? =
        withContext(Dispatchers.IO) {
            val response = SYAPI.apolloClient.mutation(
                SetFollowerNotificationsMutation(communityId, sendNotifications)
            ).execute()
            response.errors?.firstOrNull()?.let { throw IllegalArgumentException(it.message) }
            response.data?.followerSetNotifications
        }
}
