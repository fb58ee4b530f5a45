/*
 * Supplies one companion-level Apollo ObjectType descriptor named "UnreadChat" for GraphQL type
 * references.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class UnreadChat {
    companion object {
        val type: ObjectType = ObjectType.Builder("UnreadChat").build()
    }
}
