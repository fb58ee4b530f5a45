package com.dratebex.api.graphql.adapter

import api.Adapters
import api.CustomScalarAdapters
import api.Optional
import api.ResponseAdapter
import json.JsonReader
import json.JsonWriter
import com.dratebex.api.graphql.GetScheduledOnlyChatsQuery

/**
 * Query variables are only serialized; fromJson always throws.
 */
public object GetScheduledOnlyChatsQuery_VariablesAdapter :
    ResponseAdapter<GetScheduledOnlyChatsQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetScheduledOnlyChatsQuery = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetScheduledOnlyChatsQuery,
  ) {
    // Each variable is written only when Present, so an Absent one sends no key and Present(null)
    // sends an explicit null.
    if (value.teamId is Optional.Present) {
      writer.name("teamId")
      Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.teamId)
    }
    if (value.loadAll is Optional.Present) {
      writer.name("loadAll")
      Adapters.present(Adapters.BooleanAdapter).toJson(writer, customScalarAdapters, value.loadAll)
    }
    if (value.startingChatId is Optional.Present) {
      writer.name("startingChatId")
      Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          (value.startingChatId as Optional.Present))
    }
    if (value.direction is Optional.Present) {
      writer.name("direction")
      Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          (value.direction as Optional.Present))
    }
    // limit is written as an Int and needs no null handling here.
    if (value.limit is Optional.Present) {
      writer.name("limit")
      Adapters.present(Adapters.IntAdapter).toJson(writer, customScalarAdapters, value.limit)
    }
    // The order of these blocks sets the key order in the output.
    if (value.includeDeactivatedUsers is Optional.Present) {
      writer.name("includeDeactivatedUsers")
      Adapters.present(Adapters.BooleanAdapter).toJson(writer, customScalarAdapters,
          value.includeDeactivatedUsers)
    }
  }
}
