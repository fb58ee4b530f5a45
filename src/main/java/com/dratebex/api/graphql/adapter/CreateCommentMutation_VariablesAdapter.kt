/*
 * Writes the two required string variables of the comment creation mutation, postId and message,
 * into the request JSON. Both are written on every call, in that order. Reading the variables back
 * is unsupported and throws.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.CreateCommentMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

object CreateCommentMutation_VariablesAdapter : Adapter<CreateCommentMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCommentMutation) {
        writer.name("postId")
        StringAdapter.toJson(writer, customScalarAdapters, value.postId)
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
