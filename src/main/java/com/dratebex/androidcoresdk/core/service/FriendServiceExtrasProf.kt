package com.dratebex.androidcoresdk.core.service

import com.apollographql.apollo3.api.Optional
import com.dratebex.androidcoresdk.core.SYAPI
import com.dratebex.api.graphql.RejectFriendMutation

// Rejecting by target only (the profile's "remove friend"): the invite token is left out.
suspend fun FriendService.rejectFriend(token: String?, targetId: String?): String? {
    val response = SYAPI.apolloClient.mutation(RejectFriendMutation(
        Optional.presentIfNotNull(token),
        Optional.presentIfNotNull(targetId)
    )).execute()

    if (response.errors?.first()?.message != null) {
        throw IllegalArgumentException(response.errors!!.first().message)
    }

    return response.data?.friendReject
}
