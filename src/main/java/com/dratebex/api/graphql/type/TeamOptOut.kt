/*
 * Builds once, in its companion, the Apollo ObjectType descriptor named "TeamOptOut".
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class TeamOptOut {
    companion object {
        val type: ObjectType = ObjectType.Builder("TeamOptOut").build()
    }
}
