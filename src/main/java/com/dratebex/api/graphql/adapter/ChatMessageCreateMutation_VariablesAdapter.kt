/*
 * Serializes the chat-message mutation's variables as named JSON fields. token is always written
 * first; message, uploadIds, notify and uploadFromShared follow in that order, each only when set.
 * Reading variables back throws.
 */
package com.dratebex.api.graphql.adapter



import com.dratebex.api.graphql.ChatMessageCreateMutation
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

public object ChatMessageCreateMutation_VariablesAdapter : Adapter<ChatMessageCreateMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ChatMessageCreateMutation {
    // Every call throws, so this adapter is only usable for writing.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ChatMessageCreateMutation,
  ) {
    writer.name("token")
    // Required string, written on every call.
    StringAdapter.toJson(writer, customScalarAdapters, value.token)

    // Each optional field is written only when it is a Optional.c_2, so any other value leaves no key
    // in the output.
    if (value.message is Optional.Present) {
      writer.name("message")
      // present() unwraps the set value, so a set null writes "message": null while an unset value
      // writes no key.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.message)
    }
    if (value.uploadIds is Optional.Present) {
      writer.name("uploadIds")
      // nullable() allows a set null to write the whole list as JSON null; entries may be null
      // strings too.
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.uploadIds)
    }
    if (value.notify is Optional.Present) {
      writer.name("notify")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.notify)
    }
    if (value.uploadFromShared is Optional.Present) {
      writer.name("uploadFromShared")
      // Written as a JSON boolean, or null when the set value is null.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.uploadFromShared)
    }
  }
}
