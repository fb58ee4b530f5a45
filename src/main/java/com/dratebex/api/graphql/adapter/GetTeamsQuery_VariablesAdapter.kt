/*
 * Writes the GetTeams filters as the query's JSON variables, one named entry per filter. Only
 * filters set to Optional.Present are written; absent ones are left out entirely, so the server
 * gets no value rather than a null. The adapter works one way only: reading variables back throws.
 */
package com.dratebex.api.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.dratebex.api.graphql.GetTeamsQuery

object GetTeamsQuery_VariablesAdapter : Adapter<GetTeamsQuery> {
  /**
   * Variables are only sent, never parsed, so reading them here is an error.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetTeamsQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetTeamsQuery,
  ) {
    if (value.teamType is Optional.Present) {
      writer.name("teamType")
      // present() unwraps the Optional, then NullableStringAdapter writes the string or a JSON
      // null, so Optional.Present(null) sends teamType as null.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.teamType)
    }
    if (value.includeArchived is Optional.Present) {
      writer.name("includeArchived")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.includeArchived)
    }
    if (value.archivedOnly is Optional.Present) {
      writer.name("archivedOnly")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.archivedOnly)
    }
    if (value.includeLargeTeams is Optional.Present) {
      writer.name("includeLargeTeams")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.includeLargeTeams)
    }
    if (value.featureId is Optional.Present) {
      writer.name("featureId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.featureId)
    }
  }
}
