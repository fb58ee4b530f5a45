/*
 * Describes the GraphQL object type "Upload" with a companion Apollo ObjectType built from that
 * name.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class Upload {
    companion object {
        val type: ObjectType = ObjectType.Builder("Upload").build()
    }
}
