/*
 * Serializes a CalendarAccessInput into the fields of a GraphQL variables object, and it only
 * writes: reading one throws. Fields wrapped in Optional are emitted only when present. id and
 * isPersonal are written on every call. Keys come out in the order of the statements below.
 */
package com.dratebex.api.graphql.type.adapter

import com.dratebex.api.graphql.type.CalendarAccessInput
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

/**
 * Writes only name/value pairs, never beginObject or endObject, so the caller must have opened the
 * enclosing JSON object before toJson runs.
 */
object CalendarAccessInput_InputAdapter : Adapter<CalendarAccessInput> {
  /**
   * Input objects are only sent to the server, so decoding one is treated as misuse and fails with
   * IllegalStateException instead of returning a value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CalendarAccessInput =
  throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CalendarAccessInput,
  ) {
    // The Present check is required because the present() adapter unwraps Optional.Present and
    // would fail on Absent. For example, an Absent delete produces no "delete" key at all.
    if (value.delete is Optional.Present) {
      writer.name("delete")
      BooleanAdapter.present().toJson(writer, customScalarAdapters, value.delete)
    }
    // id is not Optional, so it is written without a check, using the plain non-null
    // StringAdapter.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    if (value.includeAttachments is Optional.Present) {
      writer.name("includeAttachments")
      BooleanAdapter.present().toJson(writer, customScalarAdapters, value.includeAttachments)
    }
    if (value.includeEvents is Optional.Present) {
      writer.name("includeEvents")
      BooleanAdapter.present().toJson(writer, customScalarAdapters, value.includeEvents)
    }
    if (value.includeGames is Optional.Present) {
      writer.name("includeGames")
      BooleanAdapter.present().toJson(writer, customScalarAdapters, value.includeGames)
    }
    if (value.includeReminders is Optional.Present) {
      writer.name("includeReminders")
      BooleanAdapter.present().toJson(writer, customScalarAdapters, value.includeReminders)
    }
    if (value.includeTeamName is Optional.Present) {
      writer.name("includeTeamName")
      BooleanAdapter.present().toJson(writer, customScalarAdapters, value.includeTeamName)
    }
    // isPersonal, like id, is required and written every time, here as a plain Boolean among the
    // optional flags.
    writer.name("isPersonal")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isPersonal)
    if (value.teamId is Optional.Present) {
      writer.name("teamId")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.teamId)
    }
  }
}
