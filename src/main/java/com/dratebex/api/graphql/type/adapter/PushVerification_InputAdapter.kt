/*
 * Serializes a PushVerification into the fields of a GraphQL input object; the object is
 * write-only and decoding throws. Its four string fields are independent: each is checked for
 * Optional.Present on its own and written with a nullable adapter, so any subset, including none,
 * may be sent.
 */
package com.dratebex.api.graphql.type.adapter

import com.dratebex.api.graphql.type.PushVerification
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.NullableStringAdapter

object PushVerification_InputAdapter : Adapter<PushVerification> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PushVerification =
  throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PushVerification,
  ) {
    // Present(null) still writes "content": null. GraphQL treats an explicit null input field
    // differently from an omitted one.
    if (value.content is Optional.Present) {
      writer.name("content")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.content)
    }
    if (value.type is Optional.Present) {
      writer.name("type")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.type)
    }
    if (value.messageType is Optional.Present) {
      writer.name("messageType")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.messageType)
    }
    if (value.title is Optional.Present) {
      writer.name("title")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title)
    }
  }
}
