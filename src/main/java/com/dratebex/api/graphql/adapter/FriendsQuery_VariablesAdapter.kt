package com.dratebex.api.graphql.adapter

import graphql.Adapters
import graphql.CustomScalarAdapters
import graphql.Optional
import graphql.ResponseAdapter
import json.JsonReader
import json.JsonWriter
import com.dratebex.api.graphql.FriendsQuery

object FriendsQuery_VariablesAdapter : ResponseAdapter<FriendsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FriendsQuery
  ) {
    // Each variable is written only when Present, so a query with all three absent writes no keys.
    if (value.userId is Optional.Present) {
      writer.name("userId")
      Adapters.optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.userId)
    }
    if (value.eventId is Optional.Present) {
      writer.name("eventId")
      Adapters.optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.eventId)
    }
    // Uses the non-null BooleanAdapter, so a Present value must hold a Boolean, unlike the
    // nullable string ids.
    if (value.includeDeactivatedUsers is Optional.Present) {
      writer.name("includeDeactivatedUsers")
      Adapters.optional(Adapters.BooleanAdapter).toJson(writer, customScalarAdapters, value.includeDeactivatedUsers)
    }
  }
}
