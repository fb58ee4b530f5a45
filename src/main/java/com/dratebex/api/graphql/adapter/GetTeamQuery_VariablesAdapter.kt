/*
 * Writes the variables of a GetTeamQuery as JSON: id every time, as a string, then two optional
 * booleans, includeDeactivatedUsers and includeLargeTeamMembers, each only when it is set. Reading
 * variables back throws.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GetTeamQuery
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.NullableBooleanAdapter

public object GetTeamQuery_VariablesAdapter : Adapter<GetTeamQuery> {
  // Variables are only ever written, never read back.
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetTeamQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetTeamQuery,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // Absent omits the key; Present(null) writes an explicit null. The cast is needed because the
    // present() adapter's toJson takes an Optional.Present.
    if (value.includeDeactivatedUsers is Optional.Present) {
      writer.name("includeDeactivatedUsers")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.includeDeactivatedUsers as Optional.Present)
    }
    // Checked independently of the flag above, so either key, both or neither may appear; with
    // both absent the output holds only id.
    if (value.includeLargeTeamMembers is Optional.Present) {
      writer.name("includeLargeTeamMembers")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.includeLargeTeamMembers as Optional.Present)
    }
  }
}
