/*
 * Gives the GraphQL type "Teammate" a shared Apollo ObjectType descriptor built from its name.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class Teammate {
    companion object {
        val type: ObjectType = ObjectType.Builder("Teammate").build()
    }
}
