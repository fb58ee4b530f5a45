package com.dratebex.api.graphql.type.adapter

import graphqlapi.Adapters
import graphqlapi.CustomScalarAdapters
import graphqlapi.Optional
import graphqlapi.ResponseAdapter
import graphqljson.JsonReader
import graphqljson.JsonWriter
import com.dratebex.api.graphql.type.LocationInput

/**
 * All four parts are optional and written independently, so a partial address such as only
 * postalCode produces an object with that single key.
 */
object LocationInput_InputAdapter : ResponseAdapter<LocationInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationInput =
  throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LocationInput,
  ) {
    // A Present(null) part writes an explicit null, which is distinct from leaving the key out.
    if (value.city is Optional.Present) {
      writer.name("city")
      Adapters.optional(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.city)
    }
    if (value.stateProvince is Optional.Present) {
      writer.name("stateProvince")
      Adapters.optional(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.stateProvince)
    }
    if (value.postalCode is Optional.Present) {
      writer.name("postalCode")
      Adapters.optional(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.postalCode)
    }
    if (value.country is Optional.Present) {
      writer.name("country")
      Adapters.optional(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.country)
    }
  }
}
