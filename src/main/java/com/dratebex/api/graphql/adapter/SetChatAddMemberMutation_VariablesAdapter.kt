/*
 * Writes SetChatAddMemberMutation variables as chatId followed by participantIds; reading them
 * back throws.
 */
package com.dratebex.api.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.dratebex.api.graphql.SetChatAddMemberMutation

object SetChatAddMemberMutation_VariablesAdapter : Adapter<SetChatAddMemberMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetChatAddMemberMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SetChatAddMemberMutation,
  ) {
    writer.name("chatId")
    StringAdapter.toJson(writer, customScalarAdapters, value.chatId)
    writer.name("participantIds")
    // list() has no nullable() around it, so participantIds must be a non-null list and is always
    // sent as an array, while NullableStringAdapter lets individual elements be null.
    NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.participantIds)
  }
}
