/*
 * Sends a team update mutation and throws IllegalArgumentException with the first GraphQL error's
 * message; on success it returns nothing.
 */
package com.dratebex.androidcoresdk.core.service

import com.apollographql.apollo3.api.Optional
import com.dratebex.androidcoresdk.core.SYAPI
import com.dratebex.api.graphql.TeamUpdateMutation
import com.dratebex.api.graphql.type.TeamInput

internal suspend fun updateTeamOnIo(teamInput: TeamInput) {
    val response = SYAPI.apolloClient
        .mutation(TeamUpdateMutation(team = Optional.present(teamInput)))
        .execute()

    response.errors?.let {
        throw IllegalArgumentException(it.first().message)
    }
}
