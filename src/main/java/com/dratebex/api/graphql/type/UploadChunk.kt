/*
 * Holds the Apollo ObjectType descriptor for "UploadChunk", built once when the companion loads.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class UploadChunk {
    companion object {
        val type: ObjectType = ObjectType.Builder("UploadChunk").build()
    }
}
