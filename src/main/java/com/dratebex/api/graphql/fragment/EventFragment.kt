/*
 * Holds one event's data as a GraphQL fragment shape, with scalar fields for timing, team,
 * response counts and location, plus nested wrappers around other fragment types. Every top-level
 * property is nullable, so readers must handle absent values.
 */
package com.dratebex.api.graphql.fragment

/**
 * Being a data class, equality, hashing, copy and toString cover all the constructor properties
 * listed below.
 */
data class EventFragment(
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
  val members: List<Member?>?,
  val repeatInfo: RepeatInfo?,
  val teamRoles: List<String?>?,
  val teamProfileImage: List<TeamProfileImage?>?,
  val createdById: String?,
  val allUsersCanViewAttendance: Boolean?,
  val isLargeTeam: Boolean?,
  val attending: String?
) {
  /**
   * Unlike the outer fields, both wrapper properties are non-null; only the list elements and
   * lists holding them may be null.
   */
  data class Reminder(
    val __typename: String,
    val eventReminderFragment: EventReminderFragment
  )

  data class Upload(
    val __typename: String,
    val uploadFragment: UploadFragment
  )

  data class Member(
    val __typename: String,
    val eventMemberFragment: EventMemberFragment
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
