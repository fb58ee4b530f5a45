/*
 * Serializes an EventInput into name/value pairs for a GraphQL request, and decoding throws
 * because the type is send-only. Every field is Optional and checked before writing, so a caller
 * can send only the fields it sets. Scalar fields use nullable adapters, so Present(null) sends an
 * explicit JSON null while Absent omits the key. The two repeat fields delegate to
 * EventRepeatInput_InputAdapter, wrapped with obj so their fields land inside a nested JSON
 * object.
 */
package com.dratebex.api.graphql.type.adapter

import com.dratebex.api.graphql.type.EventInput
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter

/**
 * Keys are written in the order of the checks below, not sorted. The enclosing beginObject and
 * endObject belong to the caller.
 */
object EventInput_InputAdapter : Adapter<EventInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventInput =
  throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EventInput,
  ) {
    // Nullable Boolean cases: Present(true) writes "allDay": true, Present(null) writes "allDay":
    // null, and Absent writes nothing.
    if (value.allDay is Optional.Present) {
      writer.name("allDay")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.allDay)
    }
    if (value.allUsersCanViewAttendance is Optional.Present) {
      writer.name("allUsersCanViewAttendance")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.allUsersCanViewAttendance)
    }
    if (value.deleteUploads is Optional.Present) {
      writer.name("deleteUploads")
      // list().nullable() accepts a null list, but its elements go through the non-null
      // StringAdapter. Present(listOf("a", "b")) writes ["a","b"], and Present(null) writes null.
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.deleteUploads)
    }
    if (value.endDate is Optional.Present) {
      writer.name("endDate")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.endDate)
    }
    if (value.endTime is Optional.Present) {
      writer.name("endTime")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.endTime)
    }
    if (value.formattedLocation is Optional.Present) {
      writer.name("formattedLocation")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.formattedLocation)
    }
    // Even id is Optional here, so the same input can be written with no id key at all.
    if (value.id is Optional.Present) {
      writer.name("id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.id)
    }
    if (value.location is Optional.Present) {
      writer.name("location")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.location)
    }
    if (value.locationLat is Optional.Present) {
      writer.name("locationLat")
      // Coordinates pass through the Double adapter, so they are written as JSON numbers, not
      // strings.
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.locationLat)
    }
    if (value.locationLng is Optional.Present) {
      writer.name("locationLng")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.locationLng)
    }
    if (value.newEmails is Optional.Present) {
      writer.name("newEmails")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.newEmails)
    }
    if (value.noEndTime is Optional.Present) {
      writer.name("noEndTime")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.noEndTime)
    }
    if (value.notes is Optional.Present) {
      writer.name("notes")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.notes)
    }
    if (value.reminderDisplayValue is Optional.Present) {
      writer.name("reminderDisplayValue")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.reminderDisplayValue)
    }
    if (value.reminderInterval is Optional.Present) {
      writer.name("reminderInterval")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.reminderInterval)
    }
    if (value.reminderType is Optional.Present) {
      writer.name("reminderType")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.reminderType)
    }
    if (value.removeUsers is Optional.Present) {
      writer.name("removeUsers")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.removeUsers)
    }
    if (value.repeat is Optional.Present) {
      writer.name("repeat")
      // obj(false) adds the beginObject and endObject that EventRepeatInput_InputAdapter does not
      // write itself. nullable() then lets Present(null) send null in place of a nested object.
      EventRepeatInput_InputAdapter.obj(false).nullable().present()
          .toJson(writer, customScalarAdapters, value.repeat)
    }
    if (value.repeatInfo is Optional.Present) {
      writer.name("repeatInfo")
      // repeatInfo is encoded with the same adapter and shape as repeat. The two are independent
      // keys, so either, both or neither may appear.
      EventRepeatInput_InputAdapter.obj(false).nullable().present()
          .toJson(writer, customScalarAdapters, value.repeatInfo)
    }
    if (value.startDate is Optional.Present) {
      writer.name("startDate")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.startDate)
    }
    if (value.startTime is Optional.Present) {
      writer.name("startTime")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.startTime)
    }
    if (value.teamId is Optional.Present) {
      writer.name("teamId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.teamId)
    }
    if (value.teamRoles is Optional.Present) {
      writer.name("teamRoles")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.teamRoles)
    }
    if (value.timezone is Optional.Present) {
      writer.name("timezone")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.timezone)
    }
    if (value.title is Optional.Present) {
      writer.name("title")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title)
    }
    if (value.type is Optional.Present) {
      writer.name("type")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.type)
    }
    if (value.uploads is Optional.Present) {
      writer.name("uploads")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.uploads)
    }
    if (value.users is Optional.Present) {
      writer.name("users")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.users)
    }
  }
}
