/*
 * Writes the single postId variable for the like mutation into an already opened JSON object, as a
 * non-null string; fromJson always throws because variables are never read back.
 */
package com.dratebex.api.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import com.dratebex.api.graphql.SetLikeMutation

public object SetLikeMutation_VariablesAdapter : Adapter<SetLikeMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SetLikeMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SetLikeMutation,
  ) {
    // postId is written on every call, with no presence check.
    writer.name("postId")
    StringAdapter.toJson(writer, customScalarAdapters, value.postId)
  }
}
