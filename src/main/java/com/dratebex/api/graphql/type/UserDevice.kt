/*
 * Builds the Apollo ObjectType descriptor for the GraphQL type "UserDevice" once, in its
 * companion.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class UserDevice {
    companion object {
        val type: ObjectType = ObjectType.Builder("UserDevice").build()
    }
}
