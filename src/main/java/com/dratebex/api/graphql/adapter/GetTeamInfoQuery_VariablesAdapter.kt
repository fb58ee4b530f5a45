/*
 * Writes the variables of a GetTeamInfoQuery as JSON: ids every time, as a string array, and
 * includeDeactivatedUsers only when it is set. Reading variables back throws.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GetTeamInfoQuery
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.NullableBooleanAdapter

public object GetTeamInfoQuery_VariablesAdapter : Adapter<GetTeamInfoQuery> {
  // Variables are only ever written, never read back.
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetTeamInfoQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetTeamInfoQuery,
  ) {
    writer.name("ids")
    // Every element of ids must be a non-null string, and the list is written even when empty, as
    // [].
    StringAdapter.list().toJson(writer, customScalarAdapters, value.ids)
    // Absent leaves the key out entirely; Present(null) writes an explicit JSON null and
    // Present(true) writes true, since NullableBooleanAdapter accepts null.
    if (value.includeDeactivatedUsers is Optional.Present) {
      writer.name("includeDeactivatedUsers")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.includeDeactivatedUsers as Optional.Present)
    }
  }
}
