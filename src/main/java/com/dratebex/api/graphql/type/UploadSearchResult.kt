/*
 * Exposes the GraphQL type "UploadSearchResult" as a shared Apollo ObjectType descriptor in its
 * companion.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class UploadSearchResult {
    companion object {
        val type: ObjectType = ObjectType.Builder("UploadSearchResult").build()
    }
}
