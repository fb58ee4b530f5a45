/*
 * Sends the complaint mutation and reports the outcome as an Error, or null on success; a thrown
 * exception and a GraphQL error each become an Error with their message.
 */
package com.dratebex.androidcoresdk.core.service.User

import com.apollographql.apollo3.api.Optional
import com.dratebex.androidcoresdk.core.SYAPI
import com.dratebex.api.graphql.CreateComplaintMutation

/**
 * Complaint about a user outside a post (chat settings): the post id may be absent.
 */
suspend fun UserService.createComplaint(targetId: String, reason: String, token: String? = null, postId: String? = null, ): Error? {
    val request = try {
        SYAPI.apolloClient.mutation(CreateComplaintMutation(targetId, reason, Optional.presentIfNotNull(token), Optional.presentIfNotNull(postId))).execute()
    } catch (ex: Exception) {
        System.out.print("Error: " + ex.localizedMessage)
        return Error(ex.localizedMessage ?: "Unknown error")
    }

    // Only the first GraphQL error is reported, and any error counts as a failure.
    val graphQLError = request.errors?.first()

    if (graphQLError != null) {
        System.out.print("Error: " +  graphQLError.message)
        return Error(graphQLError.message)
    }

    return null
}
