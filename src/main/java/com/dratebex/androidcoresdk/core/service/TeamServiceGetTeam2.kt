/*
 * Fetches a team by id over GraphQL and returns it as a Team.
 */
package com.dratebex.androidcoresdk.core.service

import com.apollographql.apollo3.api.Optional
import com.dratebex.androidcoresdk.core.SYAPI
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.api.graphql.GetTeamQuery

internal suspend fun getTeamOnIo(teamId: String, includeDeactivatedUsers: Boolean?, includeLargeTeamMembers: Boolean?): Team? {
    // Any exception from execute is rethrown as IllegalArgumentException with its message, or
    // "Unknown error" when it has none.
    val response = try {
        SYAPI.apolloClient.query(
            GetTeamQuery(id = teamId, includeDeactivatedUsers = Optional.present(includeDeactivatedUsers), includeLargeTeamMembers = Optional.present(
                includeLargeTeamMembers)
            )
        ).execute()
    } catch (e: Exception) {
        throw IllegalArgumentException(e.message ?: "Unknown error")
    }

    // GraphQL errors also throw, keeping only the first error's message.
    response.errors?.let {
        throw IllegalArgumentException(it.first().message)
    }

    // Null when the response has no data, team or fragment.
    return response.data?.team?.teamFragment?.let{ Team(it) }
}
