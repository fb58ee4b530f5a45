/*
 * Serializes the variables of a GetTeamFilesQuery into JSON as three name/value pairs: teamId as a
 * string, and perPage and page as ints. All three are written every time. Only writing works;
 * reading throws.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GetTeamFilesQuery
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object GetTeamFilesQuery_VariablesAdapter : Adapter<GetTeamFilesQuery> {
  // Variables are only ever written, never read back.
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetTeamFilesQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetTeamFilesQuery,
  ) {
    // Writes name/value pairs only, with no beginObject or endObject, so the writer must already
    // be positioned inside an object.
    writer.name("teamId")
    StringAdapter.toJson(writer, customScalarAdapters, value.teamId)
    writer.name("perPage")
    IntAdapter.toJson(writer, customScalarAdapters, value.perPage)
    writer.name("page")
    IntAdapter.toJson(writer, customScalarAdapters, value.page)
  }
}
