package com.dratebex.api.graphql.adapter

import api.Adapter
import api.CustomScalarAdapters
import api.StringAdapter
import json.JsonReader
import json.JsonWriter
import com.dratebex.api.graphql.SetChatViewedMutation

public object SetChatViewedMutation_VariablesAdapter : Adapter<SetChatViewedMutation> {
  /**
   * Reading variables is unsupported and always throws IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SetChatViewedMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SetChatViewedMutation
  ) {
    // token is the only variable; it is always written as a non-null string.
    writer.name("token")
    StringAdapter.toJson(writer, customScalarAdapters, value.token)
  }
}
