package com.dratebex.api.graphql.type.adapter

import graphqlapi.Adapters
import graphqlapi.CustomScalarAdapters
import graphqlapi.Optional
import graphqlapi.ResponseAdapter
import graphqljson.JsonReader
import graphqljson.JsonWriter
import com.dratebex.api.graphql.type.CommunityCategoryInput

/**
 * Only Present fields are written, so with all three Absent the caller's object stays empty.
 */
object CommunityCategoryInput_InputAdapter : ResponseAdapter<CommunityCategoryInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityCategoryInput =
  throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CommunityCategoryInput,
  ) {
    // id goes out as a JSON number through IntAdapter, unlike the string ids of the other inputs.
    if (value.id is Optional.Present) {
      writer.name("id")
      Adapters.optional(Adapters.IntAdapter).toJson(writer, customScalarAdapters, value.id)
    }
    if (value.type is Optional.Present) {
      writer.name("type")
      Adapters.optional(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.type)
    }
    if (value.description is Optional.Present) {
      writer.name("description")
      Adapters.optional(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.description)
    }
  }
}
