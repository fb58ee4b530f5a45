package com.dratebex.api.graphql.type.adapter

import util.AdapterUtils
import graphqlapi.Adapters
import graphqlapi.CustomScalarAdapters
import graphqlapi.Optional
import graphqlapi.ResponseAdapter
import graphqljson.JsonReader
import graphqljson.JsonWriter
import com.dratebex.api.graphql.type.PublicPostOptions

/**
 * Writes at most two keys, type and options. With both Absent the enclosing object is left empty.
 */
object PublicPostOptions_InputAdapter : ResponseAdapter<PublicPostOptions> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicPostOptions =
  throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PublicPostOptions,
  ) {
    if (value.type is Optional.Present) {
      writer.name("type")
      Adapters.optional(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.type)
    }
    if (value.options is Optional.Present) {
      writer.name("options")
      // An empty options list still writes the key, because only Absent omits it.
      AdapterUtils.optionalList(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.options)
    }
  }
}
