/*
 * Serializes the variables of a GetNumberOfAlbumsQuery and throws on any attempt to parse them.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GetNumberOfAlbumsQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

object GetNumberOfAlbumsQuery_VariablesAdapter : Adapter<GetNumberOfAlbumsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNumberOfAlbumsQuery {
    throw Exception("Input type used in output position")
  }

  /**
   * Writes only names and values, with no object brackets, so the writer must already be inside an
   * object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetNumberOfAlbumsQuery) {
    // ownerId is sent only when it is a Optional.c_2. ownerType is always sent.
    if (value.ownerId is Optional.Present) {
      writer.name("ownerId")
      // Present(null) writes "ownerId": null, while Absent writes nothing. With ownerId Absent and
      // ownerType "user", the only pair written is ownerType.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.ownerId)
    }
    writer.name("ownerType")
    StringAdapter.toJson(writer, customScalarAdapters, value.ownerType)
  }
}
