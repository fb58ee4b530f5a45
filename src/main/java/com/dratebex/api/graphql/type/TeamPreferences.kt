/*
 * Provides the Apollo ObjectType descriptor for "TeamPreferences" as a companion value, not per
 * instance.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class TeamPreferences {
    companion object {
        val type: ObjectType = ObjectType.Builder("TeamPreferences").build()
    }
}
