/*
 * Serializes the variables of a GetNumberOfMediaQuery as JSON name/value pairs and throws on any
 * attempt to parse them.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GetNumberOfMediaQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

object GetNumberOfMediaQuery_VariablesAdapter : Adapter<GetNumberOfMediaQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNumberOfMediaQuery {
    throw Exception("Input type used in output position")
  }

  /**
   * No object brackets are written, so the writer must already be inside an object. With ownerId
   * Absent, contentType Present("video") and ownerType "user", the pairs are contentType, then
   * ownerType.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetNumberOfMediaQuery) {
    // ownerId and contentType are each written only when it is a Optional.c_2. ownerType is always
    // written.
    if (value.ownerId is Optional.Present) {
      writer.name("ownerId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.ownerId)
    }
    if (value.contentType is Optional.Present) {
      writer.name("contentType")
      // Present(null) writes "contentType": null, while Absent leaves the key out entirely.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.contentType)
    }
    writer.name("ownerType")
    StringAdapter.toJson(writer, customScalarAdapters, value.ownerType)
  }
}
