/*
 * Queries one user's profile over GraphQL and wraps the returned profile fragment in a User, or
 * returns null when it is absent.
 */
package com.dratebex.androidcoresdk.core.service.User

import com.apollographql.apollo3.api.Optional
import com.dratebex.androidcoresdk.core.SYAPI
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.api.graphql.GetProfileQuery

/** Fetches the profile of the given user. */
@Throws(Exception::class)
suspend fun fetchProfile(userId: String): User? {
    val apollo = SYAPI.apolloClient.query(GetProfileQuery(id = Optional.present(userId))).execute()

    // Only the first GraphQL error is reported, and any error aborts before the data is read.
    apollo.errors?.first()?.let {
        throw IllegalArgumentException(it.message)
    }

    return apollo.data?.profile?.profileFragment?.let {
        User(it)
    }
}
