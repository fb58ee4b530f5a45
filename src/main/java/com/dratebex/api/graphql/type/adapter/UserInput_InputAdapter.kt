package com.dratebex.api.graphql.type.adapter

import apollo.Adapter
import apollo.Adapters
import apollo.CustomScalarAdapters
import apollo.Optional
import com.dratebex.api.graphql.type.UserInput
import json.JsonReader
import json.JsonWriter

/**
 * Writes a [UserInput] as JSON. Optional fields are only written when present.
 */
public object UserInput_InputAdapter : Adapter<UserInput> {
  /**
   * Always throws; UserInput is write-only.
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
    // firstName and lastName are written unconditionally and before any optional field, so both
    // must always be set. They share one adapter instance.
    writer.name("firstName")
    val stringAdapter = Adapters.a
    stringAdapter.toJson(writer, customScalarAdapters, value.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    if (value.about is Optional.Present) {
      writer.name("about")
      Adapters.d(Adapters.f).a(writer, customScalarAdapters, value.about)
    }
    if (value.location is Optional.Present) {
      writer.name("location")
      // The location object's own fields are written by LocationInput_InputAdapter, so changes to
      // its shape belong there.
      Adapters.d(Adapters.b(Adapters.c(LocationInput_InputAdapter, false)))
          .a(writer, customScalarAdapters, value.location)
    }
    if (value.gender is Optional.Present) {
      writer.name("gender")
      Adapters.d(Adapters.f).a(writer, customScalarAdapters, value.gender)
    }
    if (value.birthday is Optional.Present) {
      writer.name("birthday")
      Adapters.d(Adapters.f).a(writer, customScalarAdapters, value.birthday)
    }
    if (value.timezone is Optional.Present) {
      writer.name("timezone")
      Adapters.d(Adapters.f).a(writer, customScalarAdapters, value.timezone)
    }
  }
}
