/*
 * Writes the variables of UpdatePostMutation as JSON fields. Reading them back is not supported
 * and throws.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.UpdatePostMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.NullableStringAdapter

public object UpdatePostMutation_VariablesAdapter :
    Adapter<UpdatePostMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdatePostMutation {
    // Variables are only sent and never parsed, so this path is treated as an error.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdatePostMutation
  ) {
    // message and postId are always written, in this order, with each name before its value.
    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)
    writer.name("postId")
    StringAdapter.toJson(writer, customScalarAdapters, value.postId)
    // An Optional.Absent color writes no key at all. Optional.Present(null) writes "color": null,
    // because NullableStringAdapter accepts null.
    if (value.color is Optional.Present) {
      writer.name("color")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.color)
    }
  }
}
