/*
 * Writes PostApproveMutation's variables, both optional nullable strings: postId, then teamId.
 * Each is written only when it is Optional.Present, so with both absent the output has no fields
 * at all. Reading variables back throws.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.PostApproveMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.present

object PostApproveMutation_VariablesAdapter : Adapter<PostApproveMutation> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostApproveMutation {
    // Variables are never parsed, so this always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostApproveMutation) {
    // Only optional values that are present are written
    if (value.postId is Optional.Present) {
      writer.name("postId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.postId as Optional.Present)
    }
    // This check is separate from the postId check, so either, both or neither may be sent.
    // Optional.Present(null) still writes teamId as JSON null.
    if (value.teamId is Optional.Present) {
      writer.name("teamId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.teamId as Optional.Present)
    }
  }
}
