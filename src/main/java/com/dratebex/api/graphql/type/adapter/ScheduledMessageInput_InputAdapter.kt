/*
 * Serializes a scheduled-message input object into GraphQL request JSON, one key per field, and
 * refuses to deserialize. The toJson method writes only name/value pairs, so the caller must
 * already have opened a JSON object on the writer and must close it afterwards, as an obj wrapper
 * does. Each field is an Optional: Absent leaves the key out, while Present(null) writes the key
 * with a JSON null.
 */
package com.dratebex.api.graphql.type.adapter

import com.dratebex.api.graphql.type.ScheduledMessageInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

/**
 * Writes a [ScheduledMessageInput] as JSON. Optional fields are only written when present.
 */
public object ScheduledMessageInput_InputAdapter : Adapter<ScheduledMessageInput> {
  /**
   * Reading is unsupported: any call throws IllegalStateException, so this adapter can only be
   * used to send values.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ScheduledMessageInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ScheduledMessageInput,
  ) {
    if (value.id is Optional.Present) {
      writer.name("id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.id)
    }
    if (value.chatId is Optional.Present) {
      writer.name("chatId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.chatId)
    }
    if (value.message is Optional.Present) {
      writer.name("message")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.message)
    }
    // uploadIds goes through list().nullable(), so Present(listOf("a", null)) writes ["a",null]
    // and Present(null) writes a bare null instead of an array.
    if (value.uploadIds is Optional.Present) {
      writer.name("uploadIds")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.uploadIds)
    }
    if (value.createdAt is Optional.Present) {
      writer.name("createdAt")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.createdAt)
    }
    if (value.scheduledTime is Optional.Present) {
      writer.name("scheduledTime")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.scheduledTime)
    }
  }
}
