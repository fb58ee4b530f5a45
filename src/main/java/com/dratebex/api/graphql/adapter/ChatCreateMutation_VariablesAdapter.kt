/*
 * Serializes the variables of the chat-creation mutation as named JSON fields, in a fixed order.
 * chatType, chatDirection and participantIds are always written; the other four are written only
 * when set. Parsing variables is not supported.
 */
package com.dratebex.api.graphql.adapter



import com.dratebex.api.graphql.ChatCreateMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

public object ChatCreateMutation_VariablesAdapter : Adapter<ChatCreateMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ChatCreateMutation {
    // Any attempt to read variables throws at once; only toJson is meant to be called.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ChatCreateMutation,
  ) {
    // Required string written unconditionally, so it cannot be left out of the output.
    writer.name("chatType")
    StringAdapter.toJson(writer, customScalarAdapters, value.chatType)

    writer.name("chatDirection")
    StringAdapter.toJson(writer, customScalarAdapters, value.chatDirection)

    // Optional variables are written only when the value is a Optional.c_2; otherwise the key is left
    // out entirely.
    if (value.announcers is Optional.Present) {
      writer.name("announcers")
      // present() unwraps the set value; nullable() lets the whole list be sent as JSON null, and
      // NullableStringAdapter lets single entries be null, e.g. a list of "a" and null writes
      // ["a", null].
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.announcers)
    }
    if (value.teamId is Optional.Present) {
      writer.name("teamId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.teamId)
    }


    writer.name("participantIds")
    // Always written, with no nullable() on the list itself, so the list must not be null; only
    // its entries may be.
    NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.participantIds)

    if (value.chatTitle is Optional.Present) {
      writer.name("chatTitle")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.chatTitle)
    }
    if (value.fullTeam is Optional.Present) {
      writer.name("fullTeam")
      // Written as a JSON boolean or null from the set value.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.fullTeam)
    }
  }
}
