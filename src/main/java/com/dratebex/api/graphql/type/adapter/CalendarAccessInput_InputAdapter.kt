package com.dratebex.api.graphql.type.adapter

import graphqlapi.Adapters
import graphqlapi.CustomScalarAdapters
import graphqlapi.Optional
import graphqlapi.ResponseAdapter
import graphqljson.JsonReader
import graphqljson.JsonWriter
import com.dratebex.api.graphql.type.CalendarAccessInput

/**
 * Writes the fields of a CalendarAccessInput into an object the caller has already opened. It
 * never begins or ends that object itself.
 */
object CalendarAccessInput_InputAdapter : ResponseAdapter<CalendarAccessInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CalendarAccessInput =
  throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CalendarAccessInput,
  ) {
    // An Absent field leaves its key out entirely, while Present(null) writes an explicit null, so
    // the JSON keeps "not given" apart from a null value.
    if (value.delete is Optional.Present) {
      writer.name("delete")
      Adapters.optional(Adapters.BooleanAdapter).toJson(writer, customScalarAdapters, value.delete)
    }
    // id and isPersonal are non-null and are written on every call, with no Present check.
    writer.name("id")
    Adapters.NonNullStringAdapter.toJson(writer, customScalarAdapters, value.id)
    if (value.includeAttachments is Optional.Present) {
      writer.name("includeAttachments")
      Adapters.optional(Adapters.BooleanAdapter).toJson(writer, customScalarAdapters, value.includeAttachments)
    }
    if (value.includeEvents is Optional.Present) {
      writer.name("includeEvents")
      Adapters.optional(Adapters.BooleanAdapter).toJson(writer, customScalarAdapters, value.includeEvents)
    }
    if (value.includeGames is Optional.Present) {
      writer.name("includeGames")
      Adapters.optional(Adapters.BooleanAdapter).toJson(writer, customScalarAdapters, value.includeGames)
    }
    if (value.includeReminders is Optional.Present) {
      writer.name("includeReminders")
      Adapters.optional(Adapters.BooleanAdapter).toJson(writer, customScalarAdapters, value.includeReminders)
    }
    if (value.includeTeamName is Optional.Present) {
      writer.name("includeTeamName")
      Adapters.optional(Adapters.BooleanAdapter).toJson(writer, customScalarAdapters, value.includeTeamName)
    }
    writer.name("isPersonal")
    Adapters.NonNullBooleanAdapter.toJson(writer, customScalarAdapters, value.isPersonal)
    if (value.teamId is Optional.Present) {
      writer.name("teamId")
      Adapters.optional(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.teamId)
    }
  }
}
