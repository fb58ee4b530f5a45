/*
 * Writes the variables of a GetTeammatesQuery as JSON. All four variables are optional: the two
 * booleans skipFriends and includeDeactivatedUsers and the two strings eventId and teamType, each
 * written only when set. With all of them absent, nothing is written. Reading variables back
 * throws.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GetTeammatesQuery
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter

public object GetTeammatesQuery_VariablesAdapter : Adapter<GetTeammatesQuery> {
  // Variables are only ever written, never read back.
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetTeammatesQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetTeammatesQuery,
  ) {
    // Each block follows the same rule: Optional.Absent omits the key, while Present(null) writes
    // an explicit JSON null because the adapters used are the nullable ones.
    if (value.skipFriends is Optional.Present) {
      writer.name("skipFriends")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.skipFriends as Optional.Present)
    }
    if (value.eventId is Optional.Present) {
      writer.name("eventId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.eventId as Optional.Present)
    }
    if (value.includeDeactivatedUsers is Optional.Present) {
      writer.name("includeDeactivatedUsers")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.includeDeactivatedUsers as Optional.Present)
    }
    // Keys come out in a fixed order, skipFriends, eventId, includeDeactivatedUsers, teamType,
    // whichever are set; for example, only teamType = Present("x") gives just that one pair.
    if (value.teamType is Optional.Present) {
      writer.name("teamType")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.teamType as Optional.Present)
    }
  }
}
