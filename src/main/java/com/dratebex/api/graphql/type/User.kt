/*
 * Provides a companion Apollo ObjectType descriptor carrying only the GraphQL type name "User".
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class User {
    companion object {
        val type: ObjectType = ObjectType.Builder("User").build()
    }
}
