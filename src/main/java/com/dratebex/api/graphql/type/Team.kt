/*
 * Exposes, through its companion, an Apollo ObjectType descriptor for the GraphQL type "Team".
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class Team {
    companion object {
        val type: ObjectType = ObjectType.Builder("Team").build()
    }
}
