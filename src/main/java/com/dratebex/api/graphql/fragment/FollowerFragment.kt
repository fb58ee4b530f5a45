/*
 * Holds one follower's user details as returned by the API, with every field, including list
 * entries, nullable.
 */
package com.dratebex.api.graphql.fragment

public data class FollowerFragment(
  public val adminRoles: List<String?>?,
  public val firstName: String?,
  public val lastName: String?,
  public val fullName: String?,
  public val userId: String?,
  public val email: String?,
  public val phoneNumber: String?,
  public val isDeleted: Boolean?,
)
