/*
 * Writes the profile query's variables as JSON fields; reading variables back is not supported,
 * and fromJson always throws.
 */
package com.dratebex.api.graphql.adapter


import com.dratebex.api.graphql.GetProfileQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.present

public object GetProfileQuery_VariablesAdapter : Adapter<GetProfileQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProfileQuery {
    throw IllegalStateException(
      "Input type used in output position"
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
   `value`: GetProfileQuery
  ) {
    // With Optional.Absent, no "id" key is written at all, while Optional.Present(null) writes
    // "id": null through the present-unwrapping nullable adapter. The caller must already have
    // opened the enclosing object.
    if(value.id is Optional.Present) {
      writer.name("id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
      value.id)
    }
  }
}
