/*
 * Offers the GraphQL type "UnreadChats" as an Apollo ObjectType descriptor held in its companion.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class UnreadChats {
    companion object {
        val type: ObjectType = ObjectType.Builder("UnreadChats").build()
    }
}
