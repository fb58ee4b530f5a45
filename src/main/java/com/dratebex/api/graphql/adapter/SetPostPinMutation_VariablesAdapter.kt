/*
 * Writes the variables of SetPostPinMutation as JSON and throws if asked to read them. postId is a
 * required string and is written unconditionally, while isPinned is Optional and must pass an
 * Optional.Present check first.
 */
package com.dratebex.api.graphql.adapter



import com.dratebex.api.graphql.SetPostPinMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

public object SetPostPinMutation_VariablesAdapter : Adapter<SetPostPinMutation> {
  /**
   * Variables are write-only here, so reading them throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetPostPinMutation =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SetPostPinMutation,
  ) {
    // postId is always written; isPinned below is written only when it is a Optional.c_2.
    writer.name("postId")
    StringAdapter.toJson(writer, customScalarAdapters, value.postId)

    if (value.isPinned is Optional.Present) {
      writer.name("isPinned")
      // Optional.Present(false) writes "isPinned": false and Optional.Present(null) writes
      // "isPinned": null, while an absent value writes no key.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isPinned)
    }
  }
}
