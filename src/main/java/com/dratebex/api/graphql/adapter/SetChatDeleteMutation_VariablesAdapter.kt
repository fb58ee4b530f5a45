/*
 * Writes SetChatDeleteMutation variables: the required token string always, and deleteTeamChat
 * only when a value was supplied; fromJson throws because these variables are only serialized.
 */
package com.dratebex.api.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.dratebex.api.graphql.SetChatDeleteMutation
import com.apollographql.apollo3.api.NullableBooleanAdapter

object SetChatDeleteMutation_VariablesAdapter : Adapter<SetChatDeleteMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetChatDeleteMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SetChatDeleteMutation,
  ) {
    writer.name("token")
    StringAdapter.toJson(writer, customScalarAdapters, value.token)
    // With Optional.Absent the deleteTeamChat key is left out of the JSON entirely, while
    // Optional.Present(null) writes an explicit null, so the server can tell the two apart.
    if (value.deleteTeamChat is Optional.Present) {
      writer.name("deleteTeamChat")
      // present() takes the value out of Optional.Present and hands it to NullableBooleanAdapter;
      // the check above ensures only Present values reach it.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.deleteTeamChat)
    }
  }
}
