package com.dratebex.api.graphql.adapter

import graphqlapi.Adapters.IntAdapter
import graphqlapi.Adapters.StringAdapter
import graphqlapi.CustomScalarAdapters
import graphqlapi.ResponseAdapter
import jsonio.JsonReader
import jsonio.JsonWriter
import com.dratebex.api.graphql.GetTeamFilesQuery

public object GetTeamFilesQuery_VariablesAdapter : ResponseAdapter<GetTeamFilesQuery> {
  // Variables are only ever written, never read back.
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetTeamFilesQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes all three variables with no presence checks, so teamId, perPage and page are always
   * present as keys, in this order.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetTeamFilesQuery,
  ) {
    writer.name("teamId")
    StringAdapter.toJson(writer, customScalarAdapters, value.teamId)
    writer.name("perPage")
    IntAdapter.toJson(writer, customScalarAdapters, value.perPage)
    writer.name("page")
    IntAdapter.toJson(writer, customScalarAdapters, value.page)
  }
}
