/*
 * Serializes a LocationInput into the fields of a GraphQL input object and rejects decoding. Each
 * of the four fields is Optional and nullable, giving three outcomes per key: Absent omits it,
 * Present(null) writes null, and Present("x") writes the string.
 */
package com.dratebex.api.graphql.type.adapter

import com.dratebex.api.graphql.type.LocationInput
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.NullableStringAdapter

/**
 * Only name/value pairs are written here, so whoever calls toJson must open and close the JSON
 * object around them.
 */
object LocationInput_InputAdapter : Adapter<LocationInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationInput =
  throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LocationInput,
  ) {
    if (value.city is Optional.Present) {
      writer.name("city")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.city)
    }
    if (value.stateProvince is Optional.Present) {
      writer.name("stateProvince")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.stateProvince)
    }
    if (value.postalCode is Optional.Present) {
      writer.name("postalCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.postalCode)
    }
    if (value.country is Optional.Present) {
      writer.name("country")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.country)
    }
  }
}
