/*
 * Encodes a PollInput for a GraphQL request, writing question, expDate and choices each only when
 * Present. Decoding throws.
 */
package com.dratebex.api.graphql.type.adapter

import com.dratebex.api.graphql.type.PollInput
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.NullableStringAdapter

object PollInput_InputAdapter : Adapter<PollInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PollInput =
  throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PollInput,
  ) {
    if (value.question is Optional.Present) {
      writer.name("question")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.question)
    }
    if (value.expDate is Optional.Present) {
      writer.name("expDate")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.expDate)
    }
    if (value.choices is Optional.Present) {
      writer.name("choices")
      // Unlike the string lists in EventInput, choices uses NullableStringAdapter for its
      // elements, so both the list and its entries may be null. For example, Present(listOf("Yes",
      // null)) writes ["Yes",null].
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.choices)
    }
  }
}
