package com.dratebex.api.graphql.adapter

import graphqlapi.Adapters.BooleanAdapter
import graphqlapi.Adapters.IdAdapter
import graphqlapi.Adapters.list
import graphqlapi.Adapters.optional
import graphqlapi.CustomScalarAdapters
import graphqlapi.Optional
import graphqlapi.ResponseAdapter
import jsonio.JsonReader
import jsonio.JsonWriter
import com.dratebex.api.graphql.GetTeamInfoQuery

public object GetTeamInfoQuery_VariablesAdapter : ResponseAdapter<GetTeamInfoQuery> {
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
    // ids is always written, with the list adapter writing each id in order.
    writer.name("ids")
    list(IdAdapter).toJson(writer, customScalarAdapters, value.ids)
    // Any value that is not an Optional.OptionalBoolean leaves the key out entirely rather than
    // writing it as null.
    if (value.includeDeactivatedUsers is Optional.OptionalBoolean) {
      writer.name("includeDeactivatedUsers")
      optional(BooleanAdapter).toJson(writer, customScalarAdapters,
          value.includeDeactivatedUsers as Optional.OptionalBoolean)
    }
  }
}
