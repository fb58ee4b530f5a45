/*
 * Model holding a scheduled post's optional id and optional team.
 */
package com.dratebex.api.graphql.fragment

public data class ScheduledPostInfoFragment(
  val id: String?,
  val team: Team?,
) {
  public data class Team(
    public val __typename: String,
    public val teamFragment: TeamFragment,
  )
}
