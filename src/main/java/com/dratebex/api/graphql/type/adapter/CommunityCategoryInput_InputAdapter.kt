/*
 * Writes a CommunityCategoryInput as the body of a GraphQL input object, and decoding is refused.
 * All three fields are Optional, so an instance with every field Absent writes no keys, leaving an
 * empty object once the caller wraps it.
 */
package com.dratebex.api.graphql.type.adapter

import com.dratebex.api.graphql.type.CommunityCategoryInput
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

object CommunityCategoryInput_InputAdapter : Adapter<CommunityCategoryInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityCategoryInput =
  throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CommunityCategoryInput,
  ) {
    // id is an Int here rather than a String, so it is encoded as a JSON number, e.g. Present(3)
    // writes "id": 3.
    if (value.id is Optional.Present) {
      writer.name("id")
      IntAdapter.present().toJson(writer, customScalarAdapters, value.id)
    }
    if (value.type is Optional.Present) {
      writer.name("type")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.type)
    }
    if (value.description is Optional.Present) {
      writer.name("description")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.description)
    }
  }
}
