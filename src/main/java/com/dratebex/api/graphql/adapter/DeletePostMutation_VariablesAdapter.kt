/*
 * Writes the variables of the post-deleting mutation as JSON, and both of its fields, postId and
 * scheduleId, are Optional strings. fromJson always throws, so this adapter can only write.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.DeletePostMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

public object DeletePostMutation_VariablesAdapter : Adapter<DeletePostMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeletePostMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeletePostMutation,
  ) {
    // Only a Present value is written. An Absent postId leaves the key out of the JSON, while
    // Present(null) writes the key with an explicit null.
    if (value.postId is Optional.Present) {
      writer.name("postId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.postId)
    }
    // This follows the same rule as postId but is checked separately, so both keys, one of them,
    // or neither can appear.
    if (value.scheduleId is Optional.Present) {
      writer.name("scheduleId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.scheduleId)
    }
  }
}
