/*
 * Writes the single required variable of SetPostViewedMutation, postId, as JSON, and throws if the
 * variables are read back.
 */
package com.dratebex.api.graphql.adapter



import com.dratebex.api.graphql.SetPostViewedMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

public object SetPostViewedMutation_VariablesAdapter : Adapter<SetPostViewedMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetPostViewedMutation =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SetPostViewedMutation,
  ) {
    // postId is a non-null String, so StringAdapter writes it unconditionally and no Optional
    // check is needed.
    writer.name("postId")
    StringAdapter.toJson(writer, customScalarAdapters, value.postId)
  }
}
