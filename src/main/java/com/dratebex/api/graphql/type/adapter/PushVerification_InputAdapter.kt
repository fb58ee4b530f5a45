package com.dratebex.api.graphql.type.adapter

import graphqlapi.Adapters
import graphqlapi.CustomScalarAdapters
import graphqlapi.Optional
import graphqlapi.ResponseAdapter
import graphqljson.JsonReader
import graphqljson.JsonWriter
import com.dratebex.api.graphql.type.PushVerification

/**
 * content, type, messageType and title are plain strings, each written only when Present, so any
 * subset may be sent.
 */
object PushVerification_InputAdapter : ResponseAdapter<PushVerification> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PushVerification =
  throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PushVerification,
  ) {
    // No field here is required, so an all-Absent value writes nothing into the caller's object.
    if (value.content is Optional.Present) {
      writer.name("content")
      Adapters.optional(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.content)
    }
    if (value.type is Optional.Present) {
      writer.name("type")
      Adapters.optional(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.type)
    }
    if (value.messageType is Optional.Present) {
      writer.name("messageType")
      Adapters.optional(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.messageType)
    }
    if (value.title is Optional.Present) {
      writer.name("title")
      Adapters.optional(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.title)
    }
  }
}
