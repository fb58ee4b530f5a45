package com.dratebex.api.graphql.adapter

import graphqlapi.Adapters.BooleanAdapter
import graphqlapi.Adapters.StringAdapter
import graphqlapi.Adapters.optional
import graphqlapi.CustomScalarAdapters
import graphqlapi.Optional
import graphqlapi.ResponseAdapter
import jsonio.JsonReader
import jsonio.JsonWriter
import com.dratebex.api.graphql.GetTeamQuery

public object GetTeamQuery_VariablesAdapter : ResponseAdapter<GetTeamQuery> {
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
    // id is always written. The flags below appear only when each is an Optional.OptionalBoolean,
    // so unset flags produce no key at all.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    if (value.includeDeactivatedUsers is Optional.OptionalBoolean) {
      writer.name("includeDeactivatedUsers")
      optional(BooleanAdapter).toJson(writer, customScalarAdapters,
          value.includeDeactivatedUsers as Optional.OptionalBoolean)
    }
    // This flag is checked independently of the one above, so either, both or neither key may
    // appear.
    if (value.includeLargeTeamMembers is Optional.OptionalBoolean) {
      writer.name("includeLargeTeamMembers")
      optional(BooleanAdapter).toJson(writer, customScalarAdapters,
          value.includeLargeTeamMembers as Optional.OptionalBoolean)
    }
  }
}
