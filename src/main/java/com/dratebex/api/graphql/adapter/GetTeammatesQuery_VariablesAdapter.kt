package com.dratebex.api.graphql.adapter

import graphqlapi.Adapters.BooleanAdapter
import graphqlapi.Adapters.IdAdapter
import graphqlapi.Adapters.optional
import graphqlapi.CustomScalarAdapters
import graphqlapi.Optional
import graphqlapi.ResponseAdapter
import jsonio.JsonReader
import jsonio.JsonWriter
import com.dratebex.api.graphql.GetTeammatesQuery

public object GetTeammatesQuery_VariablesAdapter : ResponseAdapter<GetTeammatesQuery> {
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
    // Every variable here is conditional. A key is written only when its value is an
    // Optional.OptionalBoolean, so a query with nothing set writes no keys.
    if (value.skipFriends is Optional.OptionalBoolean) {
      writer.name("skipFriends")
      optional(BooleanAdapter).toJson(writer, customScalarAdapters,
          value.skipFriends as Optional.OptionalBoolean)
    }
    if (value.eventId is Optional.OptionalBoolean) {
      writer.name("eventId")
      optional(IdAdapter).toJson(writer, customScalarAdapters,
          value.eventId as Optional.OptionalBoolean)
    }
    if (value.includeDeactivatedUsers is Optional.OptionalBoolean) {
      writer.name("includeDeactivatedUsers")
      optional(BooleanAdapter).toJson(writer, customScalarAdapters,
          value.includeDeactivatedUsers as Optional.OptionalBoolean)
    }
    // Keys come out in the order of these checks, and any subset of the four may appear.
    if (value.teamType is Optional.OptionalBoolean) {
      writer.name("teamType")
      optional(IdAdapter).toJson(writer, customScalarAdapters,
          value.teamType as Optional.OptionalBoolean)
    }
  }
}
