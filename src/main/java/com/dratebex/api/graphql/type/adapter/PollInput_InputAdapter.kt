package com.dratebex.api.graphql.type.adapter

import util.AdapterUtils
import graphqlapi.Adapters
import graphqlapi.CustomScalarAdapters
import graphqlapi.Optional
import graphqlapi.ResponseAdapter
import graphqljson.JsonReader
import graphqljson.JsonWriter
import com.dratebex.api.graphql.type.PollInput

/**
 * Only Present fields are written. choices is sent as given, so an empty or single-choice list is
 * not rejected here.
 */
object PollInput_InputAdapter : ResponseAdapter<PollInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PollInput =
  throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PollInput,
  ) {
    if (value.question is Optional.Present) {
      writer.name("question")
      Adapters.optional(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.question)
    }
    // expDate is passed on as a raw string with no date parsing.
    if (value.expDate is Optional.Present) {
      writer.name("expDate")
      Adapters.optional(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.expDate)
    }
    if (value.choices is Optional.Present) {
      writer.name("choices")
      AdapterUtils.optionalList(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.choices)
    }
  }
}
