package com.dratebex.androidcoresdk.core.service.User

import com.apollographql.apollo3.api.Optional as U_2
import com.dratebex.androidcoresdk.core.SYAPI
import com.dratebex.api.graphql.CreateComplaintMutation

/**
 * Complaint about a user outside a post (chat settings): the post id may be absent.
 */
suspend fun UserService.createComplaint(targetId: String, reason: String, token: String? = null, postId: String? = null, ): Error? {
    val request = try {
        SYAPI.apolloClient.mutation(CreateComplaintMutation(targetId, reason, U_2.presentIfNotNull(token), U_2.presentIfNotNull(postId))).execute()
    } catch (ex: Exception) {
        System.out.print("Error: " + ex.localizedMessage)
        return Error(ex.localizedMessage ?: "Unknown error")
    }

    val graphQLError = request.errors?.first()

    if (graphQLError != null) {
        System.out.print("Error: " +  graphQLError.message)
        return Error(graphQLError.message)
    }

    return null
}
