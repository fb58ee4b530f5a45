package com.dratebex.api.graphql.type.adapter

import util.AdapterUtils
import graphqlapi.Adapters
import graphqlapi.CustomScalarAdapters
import graphqlapi.Optional
import graphqlapi.ResponseAdapter
import graphqljson.JsonReader
import graphqljson.JsonWriter
import com.dratebex.api.graphql.type.EventInput

/**
 * Every field here is optional, so an EventInput with all fields Absent produces an empty object.
 * toJson writes keys only and relies on the caller to open and close the object.
 */
object EventInput_InputAdapter : ResponseAdapter<EventInput> {
  /**
   * Input types are only ever sent and never read back, so any attempt to parse one fails at once.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventInput =
  throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EventInput,
  ) {
    if (value.allDay is Optional.Present) {
      writer.name("allDay")
      Adapters.optional(Adapters.BooleanAdapter).toJson(writer, customScalarAdapters, value.allDay)
    }
    if (value.allUsersCanViewAttendance is Optional.Present) {
      writer.name("allUsersCanViewAttendance")
      Adapters.optional(Adapters.BooleanAdapter).toJson(writer, customScalarAdapters, value.allUsersCanViewAttendance)
    }
    if (value.deleteUploads is Optional.Present) {
      writer.name("deleteUploads")
      // List fields go through AdapterUtils.optionalList. Absent omits the key, so an empty list
      // and a missing list are sent differently.
      AdapterUtils.optionalList(Adapters.StringAdapter).toJson(writer, customScalarAdapters,
          value.deleteUploads)
    }
    // endDate, endTime, startDate, startTime and timezone are plain strings. Nothing here checks
    // their format or that the end follows the start.
    if (value.endDate is Optional.Present) {
      writer.name("endDate")
      Adapters.optional(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.endDate)
    }
    if (value.endTime is Optional.Present) {
      writer.name("endTime")
      Adapters.optional(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.endTime)
    }
    if (value.formattedLocation is Optional.Present) {
      writer.name("formattedLocation")
      Adapters.optional(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.formattedLocation)
    }
    if (value.id is Optional.Present) {
      writer.name("id")
      Adapters.optional(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.id)
    }
    if (value.location is Optional.Present) {
      writer.name("location")
      Adapters.optional(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.location)
    }
    // locationLat and locationLng are written independently, so a Present latitude with an Absent
    // longitude sends only one coordinate.
    if (value.locationLat is Optional.Present) {
      writer.name("locationLat")
      Adapters.optional(Adapters.DoubleAdapter).toJson(writer, customScalarAdapters, value.locationLat)
    }
    if (value.locationLng is Optional.Present) {
      writer.name("locationLng")
      Adapters.optional(Adapters.DoubleAdapter).toJson(writer, customScalarAdapters, value.locationLng)
    }
    if (value.newEmails is Optional.Present) {
      writer.name("newEmails")
      AdapterUtils.optionalList(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.newEmails)
    }
    if (value.noEndTime is Optional.Present) {
      writer.name("noEndTime")
      Adapters.optional(Adapters.BooleanAdapter).toJson(writer, customScalarAdapters, value.noEndTime)
    }
    if (value.notes is Optional.Present) {
      writer.name("notes")
      Adapters.optional(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.notes)
    }
    if (value.reminderDisplayValue is Optional.Present) {
      writer.name("reminderDisplayValue")
      Adapters.optional(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.reminderDisplayValue)
    }
    if (value.reminderInterval is Optional.Present) {
      writer.name("reminderInterval")
      Adapters.optional(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.reminderInterval)
    }
    if (value.reminderType is Optional.Present) {
      writer.name("reminderType")
      Adapters.optional(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.reminderType)
    }
    if (value.removeUsers is Optional.Present) {
      writer.name("removeUsers")
      AdapterUtils.optionalList(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.removeUsers)
    }
    if (value.repeat is Optional.Present) {
      writer.name("repeat")
      // repeat and repeatInfo share EventRepeatInput_InputAdapter, and both are written when
      // Present. That adapter writes keys only, so it is passed through Adapters.wrap before use
      // here. Adapters.nullable lets a Present(null) write null instead of handing null to the
      // nested adapter.
      Adapters.optional(Adapters.nullable(Adapters.wrap(EventRepeatInput_InputAdapter, false)))
          .toJson(writer, customScalarAdapters, value.repeat)
    }
    if (value.repeatInfo is Optional.Present) {
      writer.name("repeatInfo")
      Adapters.optional(Adapters.nullable(Adapters.wrap(EventRepeatInput_InputAdapter, false)))
          .toJson(writer, customScalarAdapters, value.repeatInfo)
    }
    if (value.startDate is Optional.Present) {
      writer.name("startDate")
      Adapters.optional(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.startDate)
    }
    if (value.startTime is Optional.Present) {
      writer.name("startTime")
      Adapters.optional(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.startTime)
    }
    if (value.teamId is Optional.Present) {
      writer.name("teamId")
      Adapters.optional(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.teamId)
    }
    if (value.teamRoles is Optional.Present) {
      writer.name("teamRoles")
      AdapterUtils.optionalList(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.teamRoles)
    }
    if (value.timezone is Optional.Present) {
      writer.name("timezone")
      Adapters.optional(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.timezone)
    }
    if (value.title is Optional.Present) {
      writer.name("title")
      Adapters.optional(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.title)
    }
    if (value.type is Optional.Present) {
      writer.name("type")
      Adapters.optional(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.type)
    }
    if (value.uploads is Optional.Present) {
      writer.name("uploads")
      AdapterUtils.optionalList(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.uploads)
    }
    if (value.users is Optional.Present) {
      writer.name("users")
      AdapterUtils.optionalList(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.users)
    }
  }
}
