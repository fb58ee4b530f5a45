/*
 * Serializes a user input object into GraphQL request JSON and rejects deserialization. firstName
 * and lastName are required and always written first; the remaining fields are Optionals emitted
 * only when Present, with Present(null) producing a JSON null. The caller must already have opened
 * a JSON object, since toJson writes only keys and values.
 */
package com.dratebex.api.graphql.type.adapter

import com.dratebex.api.graphql.type.UserInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

/**
 * Writes a [UserInput] as JSON. Optional fields are only written when present.
 */
public object UserInput_InputAdapter : Adapter<UserInput> {
  /**
   * Throws on every call; this adapter only writes.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserInput,
  ) {
    writer.name("firstName")
    // One StringAdapter reference serves both required name fields; neither accepts null.
    val stringAdapter = StringAdapter
    stringAdapter.toJson(writer, customScalarAdapters, value.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    if (value.about is Optional.Present) {
      writer.name("about")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.about)
    }
    if (value.location is Optional.Present) {
      writer.name("location")
      // location is nested: obj(false) opens and closes braces around what
      // LocationInput_InputAdapter writes, streaming without buffering, and nullable() lets
      // Present(null) write null instead of an object.
      LocationInput_InputAdapter.obj(false).nullable().present()
          .toJson(writer, customScalarAdapters, value.location)
    }
    if (value.gender is Optional.Present) {
      writer.name("gender")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.gender)
    }
    if (value.birthday is Optional.Present) {
      writer.name("birthday")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.birthday)
    }
    if (value.timezone is Optional.Present) {
      writer.name("timezone")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.timezone)
    }
  }
}
