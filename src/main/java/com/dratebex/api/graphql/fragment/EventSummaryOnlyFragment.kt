/*
 * Holds an event's summary as immutable values, with nested wrappers that pair a __typename string
 * with another fragment for reminders, uploads, repeat rules and team images.
 */
package com.dratebex.api.graphql.fragment

/**
 * Every top-level field is nullable, and list elements may be null too, so callers must check each
 * before use.
 */
data class EventSummaryOnlyFragment(
  val id: String?,
  val type: String?,
  val timezone: String?,
  val timezoneName: String?,
  val allDay: Boolean?,
  val color: String?,
  val isEditable: Boolean?,
  val startDate: String?,
  val endDate: String?,
  val title: String?,
  val titlePrefix: String?,
  val teamId: String?,
  val teamName: String?,
  val teamType: String?,
  val noEndTime: Boolean?,
  val notes: String?,
  val yesCount: Int?,
  val noCount: Int?,
  val pendingCount: Int?,
  val maybeCount: Int?,
  val location: String?,
  val formattedLocation: String?,
  val locationLat: Double?,
  val locationLng: Double?,
  val reminders: List<Reminder?>?,
  val uploads: List<Upload?>?,
  val repeatInfo: RepeatInfo?,
  val teamRoles: List<String?>?,
  val teamProfileImage: List<TeamProfileImage?>?,
  val createdById: String?,
  val allUsersCanViewAttendance: Boolean?,
  val isLargeTeam: Boolean?,
  val attending: String?,
) {
  /**
   * Both properties are non-null here, so a Reminder always carries its fragment; the three
   * wrappers below share this shape.
   */
  data class Reminder(
    val __typename: String,
    val eventReminderFragment: EventReminderFragment
  )

  data class Upload(
    val __typename: String,
    val uploadFragment: UploadFragment
  )

  data class RepeatInfo(
    val __typename: String,
    val eventRepeatFragment: EventRepeatFragment
  )

  data class TeamProfileImage(
    val __typename: String,
    val imageFragment: ImageFragment
  )
}
