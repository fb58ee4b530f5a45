/*
 * Serializes the variables of a GetMediaQuery into JSON name/value pairs and refuses to parse them
 * back. contentType, ownerType, perPage and page are always written, while ownerId and clientType
 * are written only when their Optional is Present.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GetMediaQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

object GetMediaQuery_VariablesAdapter : Adapter<GetMediaQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMediaQuery {
    throw Exception("Input type used in output position")
  }

  /**
   * Writes only names and values, with no beginObject or endObject, so the writer must already be
   * inside an object. With ownerId Absent and clientType Present("web"), the keys come out as
   * contentType, clientType, ownerType, perPage, page.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMediaQuery) {
    // ownerId is written only when it is a Optional.c_2. Otherwise its key is left out rather than
    // written as null.
    if (value.ownerId is Optional.Present) {
      writer.name("ownerId")
      // present() unwraps the Present value, so Present(null) writes "ownerId": null, which
      // differs from Absent, where the key is missing.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.ownerId)
    }
    writer.name("contentType")
    StringAdapter.toJson(writer, customScalarAdapters, value.contentType)
    if (value.clientType is Optional.Present) {
      writer.name("clientType")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.clientType)
    }
    writer.name("ownerType")
    StringAdapter.toJson(writer, customScalarAdapters, value.ownerType)
    writer.name("perPage")
    IntAdapter.toJson(writer, customScalarAdapters, value.perPage)
    writer.name("page")
    IntAdapter.toJson(writer, customScalarAdapters, value.page)
  }
}
