package com.dratebex.api.graphql.type.adapter

import util.AdapterUtils
import graphqlapi.Adapters
import graphqlapi.CustomScalarAdapters
import graphqlapi.Optional
import graphqlapi.ResponseAdapter
import graphqljson.JsonReader
import graphqljson.JsonWriter
import com.dratebex.api.graphql.type.EventRepeatInput

/**
 * Used inside EventInput for both repeat and repeatInfo. It writes keys only, so the caller
 * supplies the surrounding object.
 */
object EventRepeatInput_InputAdapter : ResponseAdapter<EventRepeatInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventRepeatInput =
  throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EventRepeatInput,
  ) {
    if (value.id is Optional.Present) {
      writer.name("id")
      Adapters.optional(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.id)
    }
    if (value.repeatInterval is Optional.Present) {
      writer.name("repeatInterval")
      Adapters.optional(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.repeatInterval)
    }
    // repeatIntervalEvery and repeatTimes go out as JSON numbers. No range is enforced, so zero or
    // negative values are sent as given.
    if (value.repeatIntervalEvery is Optional.Present) {
      writer.name("repeatIntervalEvery")
      Adapters.optional(Adapters.IntAdapter).toJson(writer, customScalarAdapters, value.repeatIntervalEvery)
    }
    if (value.repeatOnDayOfWeek is Optional.Present) {
      writer.name("repeatOnDayOfWeek")
      // repeatOnDayOfWeek is a list of booleans, written as given with no check on its length.
      AdapterUtils.optionalList(Adapters.BooleanAdapter).toJson(writer, customScalarAdapters,
          value.repeatOnDayOfWeek)
    }
    if (value.repeatByDayOfMonth is Optional.Present) {
      writer.name("repeatByDayOfMonth")
      Adapters.optional(Adapters.BooleanAdapter).toJson(writer, customScalarAdapters, value.repeatByDayOfMonth)
    }
    // repeatStartOn and repeatEndOn are plain strings, and nothing here checks that the end
    // follows the start.
    if (value.repeatStartOn is Optional.Present) {
      writer.name("repeatStartOn")
      Adapters.optional(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.repeatStartOn)
    }
    if (value.repeatEndOn is Optional.Present) {
      writer.name("repeatEndOn")
      Adapters.optional(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.repeatEndOn)
    }
    if (value.repeatTimes is Optional.Present) {
      writer.name("repeatTimes")
      Adapters.optional(Adapters.IntAdapter).toJson(writer, customScalarAdapters, value.repeatTimes)
    }
    if (value.repeatUpdateType is Optional.Present) {
      writer.name("repeatUpdateType")
      Adapters.optional(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.repeatUpdateType)
    }
  }
}
