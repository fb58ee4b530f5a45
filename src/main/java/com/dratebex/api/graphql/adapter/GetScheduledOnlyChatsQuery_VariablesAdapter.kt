/*
 * Writes the six optional variables of GetScheduledOnlyChatsQuery into a request's variables
 * object, each under its own name and in a fixed order. fromJson only throws, because these values
 * are sent and never parsed from a response.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GetScheduledOnlyChatsQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter

public object GetScheduledOnlyChatsQuery_VariablesAdapter :
    Adapter<GetScheduledOnlyChatsQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetScheduledOnlyChatsQuery = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetScheduledOnlyChatsQuery,
  ) {
    // Each block follows the same rule. Optional.Absent leaves the name out, while
    // Optional.Present writes the name and then the wrapped value, with a wrapped null becoming
    // JSON null. For example, teamId = Present("t1"), limit = Present(null) and everything else
    // absent produce "teamId":"t1","limit":null.
    if (value.teamId is Optional.Present) {
      writer.name("teamId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.teamId)
    }
    if (value.loadAll is Optional.Present) {
      writer.name("loadAll")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.loadAll)
    }
    if (value.startingChatId is Optional.Present) {
      writer.name("startingChatId")
      // startingChatId and direction are cast to Optional.Present explicitly, whereas the other
      // blocks pass the field as it is. Either way, present() receives the same Present value.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          (value.startingChatId as Optional.Present))
    }
    if (value.direction is Optional.Present) {
      writer.name("direction")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          (value.direction as Optional.Present))
    }
    if (value.limit is Optional.Present) {
      writer.name("limit")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
    }
    if (value.includeDeactivatedUsers is Optional.Present) {
      writer.name("includeDeactivatedUsers")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.includeDeactivatedUsers)
    }
  }
}
