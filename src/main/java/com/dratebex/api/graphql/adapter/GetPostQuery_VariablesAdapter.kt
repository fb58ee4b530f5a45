package com.dratebex.api.graphql.adapter

import graphqlapi.Adapters
import graphqlapi.CustomScalarAdapters
import graphqlapi.Optional
import graphqlapi.ResponseAdapter
import graphqljson.JsonReader
import graphqljson.JsonWriter

import com.dratebex.api.graphql.GetPostQuery

public object GetPostQuery_VariablesAdapter : ResponseAdapter<GetPostQuery> {
  /**
   * Variables are only written; reading them always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetPostQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetPostQuery,
  ) {
    // id is always sent.
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // Absent leaves the key out entirely; Present(null) sends an explicit null.
    if (value.complaintId is Optional.Present) {
      writer.name("complaintId")
      Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.complaintId)
    }
  }
}
