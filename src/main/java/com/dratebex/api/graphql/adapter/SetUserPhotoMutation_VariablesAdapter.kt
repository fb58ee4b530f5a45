/*
 * Writes the set-photo mutation's variables: a required uploadId string and an optional integer
 * imageType. Parsing is not allowed.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.SetUserPhotoMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object SetUserPhotoMutation_VariablesAdapter : Adapter<SetUserPhotoMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SetUserPhotoMutation {
    // Only the writing direction is supported, so this always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetUserPhotoMutation
  ) {
    // uploadId is non-null and always written first.
    writer.name("uploadId")
    StringAdapter.toJson(writer, customScalarAdapters, value.uploadId)
    // imageType is written only when Present, as a JSON number or null. For example, Present(2)
    // writes imageType: 2, and Absent writes nothing.
    if (value.imageType is Optional.Present) {
      writer.name("imageType")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.imageType)
    }
  }
}
