package com.dratebex.api.graphql.adapter

import S6.Adapters
import S6.CustomScalarAdapters
import S6.ResponseAdapter
import W6.JsonReader
import W6.JsonWriter
import com.dratebex.api.graphql.CreateCommentMutation

object CreateCommentMutation_VariablesAdapter : ResponseAdapter<CreateCommentMutation> {
    /**
     * Variables are only serialized, so reading them throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = throw IllegalStateException("Input type used in output position")

    /**
     * postId and message are required and always written in this order with the non-null
     * StringAdapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCommentMutation) {
        writer.name("postId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.postId)
        writer.name("message")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
