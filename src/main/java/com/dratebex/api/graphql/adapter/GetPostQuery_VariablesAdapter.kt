/*
 * Writes the single-post query's variables as JSON. id is written on every call. complaintId is
 * written only when it was set, so a request can either leave it out or send it as null. Reading
 * variables from JSON is refused with an exception.
 */
package com.dratebex.api.graphql.adapter


import com.dratebex.api.graphql.GetPostQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

public object GetPostQuery_VariablesAdapter : Adapter<GetPostQuery> {
  /**
   * Parsing variables from JSON is not supported and always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetPostQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetPostQuery,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // An Optional.Absent complaintId omits the key entirely. Optional.Present(null) writes
    // "complaintId": null, and Optional.Present("c1") writes the string.
    if (value.complaintId is Optional.Present) {
      writer.name("complaintId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.complaintId)
    }
  }
}
