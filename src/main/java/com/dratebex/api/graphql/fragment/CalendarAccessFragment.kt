/*
 * Groups a calendar access record's token, URLs and deletion time with one personal entry and a
 * nullable list of team entries, each wrapping CalendarAccessEntryFragment with its __typename.
 */
package com.dratebex.api.graphql.fragment

data class CalendarAccessFragment(
  val id: String?,
  val deletedAt: String?,
  val accessToken: String?,
  val personalAccess: PersonalAccess?,
  val teamAccess: List<TeamAccess?>?,
  val url: String?,
  val webcalUrl: String?,
) {
  data class PersonalAccess(
    val __typename: String,
    val calendarAccessEntryFragment: CalendarAccessEntryFragment,
  )

  data class TeamAccess(
    val __typename: String,
    val calendarAccessEntryFragment: CalendarAccessEntryFragment,
  )
}
