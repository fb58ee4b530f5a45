/*
 * Writes an EventRepeatInput as the contents of a nested JSON object, and decoding is not
 * supported. EventInput_InputAdapter embeds it under repeat and repeatInfo through obj, which
 * supplies the surrounding braces. Each field is Optional and emitted only when Present. Most
 * values here go through non-null adapters, so a Present value must hold a real value rather than
 * null.
 */
package com.dratebex.api.graphql.type.adapter

import com.dratebex.api.graphql.type.EventRepeatInput
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

object EventRepeatInput_InputAdapter : Adapter<EventRepeatInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventRepeatInput =
  throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EventRepeatInput,
  ) {
    if (value.id is Optional.Present) {
      writer.name("id")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.id)
    }
    if (value.repeatInterval is Optional.Present) {
      writer.name("repeatInterval")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.repeatInterval)
    }
    if (value.repeatIntervalEvery is Optional.Present) {
      writer.name("repeatIntervalEvery")
      // repeatIntervalEvery and repeatTimes use IntAdapter, so they are written as JSON numbers,
      // e.g. Present(2) writes 2.
      IntAdapter.present().toJson(writer, customScalarAdapters, value.repeatIntervalEvery)
    }
    if (value.repeatOnDayOfWeek is Optional.Present) {
      writer.name("repeatOnDayOfWeek")
      // This is a nullable list of non-null Booleans. Present(listOf(true, false)) writes
      // [true,false] and Present(null) writes null. A null element inside the list is not accepted
      // by BooleanAdapter.
      BooleanAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.repeatOnDayOfWeek)
    }
    if (value.repeatByDayOfMonth is Optional.Present) {
      writer.name("repeatByDayOfMonth")
      BooleanAdapter.present().toJson(writer, customScalarAdapters, value.repeatByDayOfMonth)
    }
    if (value.repeatStartOn is Optional.Present) {
      writer.name("repeatStartOn")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.repeatStartOn)
    }
    if (value.repeatEndOn is Optional.Present) {
      writer.name("repeatEndOn")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.repeatEndOn)
    }
    if (value.repeatTimes is Optional.Present) {
      writer.name("repeatTimes")
      IntAdapter.present().toJson(writer, customScalarAdapters, value.repeatTimes)
    }
    if (value.repeatUpdateType is Optional.Present) {
      writer.name("repeatUpdateType")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.repeatUpdateType)
    }
  }
}
