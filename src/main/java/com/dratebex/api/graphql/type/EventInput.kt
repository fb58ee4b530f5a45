/*
 * Carries the values a client supplies for an event through an Apollo Kotlin GraphQL operation:
 * timing, location, reminders, repetition, attendees, team, uploads and notes. Every field is
 * wrapped in Optional, so a caller sets only the fields it needs and leaves the rest unsupplied.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.Optional


/**
 * Each field defaults to Optional.Absent, meaning not supplied, which differs from
 * Optional.Present(null), an explicit null; for example EventInput(title =
 * Optional.Present("Practice")) leaves all other fields Absent. As a data class it gets equals and
 * copy, so copy(notes = Optional.Present(null)) changes only notes.
 */
data class EventInput(
    val allDay: Optional<Boolean?> = Optional.Absent,
    val allUsersCanViewAttendance: Optional<Boolean?> = Optional.Absent,
    val deleteUploads: Optional<List<String>?> = Optional.Absent,
    val endDate: Optional<String?> = Optional.Absent,
    val endTime: Optional<String?> = Optional.Absent,
    val formattedLocation: Optional<String?> = Optional.Absent,
    val id: Optional<String?> = Optional.Absent,
    val location: Optional<String?> = Optional.Absent,
    val locationLat: Optional<Double?> = Optional.Absent,
    val locationLng: Optional<Double?> = Optional.Absent,
    val newEmails: Optional<List<String>?> = Optional.Absent,
    val noEndTime: Optional<Boolean?> = Optional.Absent,
    val notes: Optional<String?> = Optional.Absent,
    val reminderDisplayValue: Optional<String?> = Optional.Absent,
    val reminderInterval: Optional<String?> = Optional.Absent,
    val reminderType: Optional<String?> = Optional.Absent,
    val removeUsers: Optional<List<String>?> = Optional.Absent,
    val repeat: Optional<EventRepeatInput?> = Optional.Absent,
    val repeatInfo: Optional<EventRepeatInput?> = Optional.Absent,
    val startDate: Optional<String?> = Optional.Absent,
    val startTime: Optional<String?> = Optional.Absent,
    val teamId: Optional<String?> = Optional.Absent,
    val teamRoles: Optional<List<String>?> = Optional.Absent,
    val timezone: Optional<String?> = Optional.Absent,
    val title: Optional<String?> = Optional.Absent,
    val type: Optional<String?> = Optional.Absent,
    val uploads: Optional<List<String>?> = Optional.Absent,
    val users: Optional<List<String>?> = Optional.Absent
)
