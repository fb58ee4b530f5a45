/*
 * Keeps the Apollo ObjectType descriptor for the GraphQL type "TranscodeStatus" in its companion.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class TranscodeStatus {
    companion object {
        val type: ObjectType = ObjectType.Builder("TranscodeStatus").build()
    }
}
