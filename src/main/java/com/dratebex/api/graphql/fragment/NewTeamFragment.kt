/*
 * Holds a team's id, name and signup code, all nullable.
 */
package com.dratebex.api.graphql.fragment

data class NewTeamFragment(
  val id: String?,
  val name: String?,
  val signupCode: String?
)
