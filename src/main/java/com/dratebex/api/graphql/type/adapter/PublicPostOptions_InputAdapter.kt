/*
 * Writes PublicPostOptions as GraphQL input fields for outgoing requests, and reading one back
 * throws. type is a nullable string and options a nullable list of nullable strings, and both are
 * skipped when Absent.
 */
package com.dratebex.api.graphql.type.adapter

import com.dratebex.api.graphql.type.PublicPostOptions
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.NullableStringAdapter

object PublicPostOptions_InputAdapter : Adapter<PublicPostOptions> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicPostOptions =
  throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PublicPostOptions,
  ) {
    if (value.type is Optional.Present) {
      writer.name("type")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.type)
    }
    if (value.options is Optional.Present) {
      writer.name("options")
      // Present(emptyList()) still writes "options": [], which differs from Absent, where no key
      // appears at all.
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.options)
    }
  }
}
