package com.dratebex.api.graphql.type.adapter

import apollo.Adapter
import apollo.Adapters
import apollo.CustomScalarAdapters
import apollo.Optional
import com.dratebex.api.graphql.type.ScheduledMessageInput
import json.JsonReader
import json.JsonWriter
import util.AdapterUtils

/**
 * Writes a [ScheduledMessageInput] as JSON. Optional fields are only written when present.
 */
public object ScheduledMessageInput_InputAdapter : Adapter<ScheduledMessageInput> {
  /**
   * Always throws, because this input type is only ever sent; reaching it means the type was wired
   * into a response.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ScheduledMessageInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes only name/value pairs and never opens or closes an object, so the caller must already
   * have begun the enclosing object. A field that is not Optional.Present produces no key at all.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ScheduledMessageInput,
  ) {
    if (value.id is Optional.Present) {
      writer.name("id")
      Adapters.d(Adapters.f).a(writer, customScalarAdapters, value.id)
    }
    if (value.chatId is Optional.Present) {
      writer.name("chatId")
      Adapters.d(Adapters.f).a(writer, customScalarAdapters, value.chatId)
    }
    if (value.message is Optional.Present) {
      writer.name("message")
      Adapters.d(Adapters.f).a(writer, customScalarAdapters, value.message)
    }
    if (value.uploadIds is Optional.Present) {
      writer.name("uploadIds")
      AdapterUtils.presentList(Adapters.f).a(writer, customScalarAdapters, value.uploadIds)
    }
    if (value.createdAt is Optional.Present) {
      writer.name("createdAt")
      Adapters.d(Adapters.f).a(writer, customScalarAdapters, value.createdAt)
    }
    if (value.scheduledTime is Optional.Present) {
      writer.name("scheduledTime")
      Adapters.d(Adapters.f).a(writer, customScalarAdapters, value.scheduledTime)
    }
  }
}
