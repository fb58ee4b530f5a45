/*
 * Writes the chat-viewed mutation's only variable, token, as a string field inside an object the
 * caller opens and closes, while reading is unsupported.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.SetChatViewedMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object SetChatViewedMutation_VariablesAdapter : Adapter<SetChatViewedMutation> {
  /**
   * Always throws, so this adapter works in one direction only, from variables to JSON.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SetChatViewedMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SetChatViewedMutation
  ) {
    writer.name("token")
    StringAdapter.toJson(writer, customScalarAdapters, value.token)
  }
}
