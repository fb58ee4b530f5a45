/*
 * Holds a single shared Apollo ObjectType descriptor for the GraphQL type "TeamMember".
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class TeamMember {
    companion object {
        val type: ObjectType = ObjectType.Builder("TeamMember").build()
    }
}
