/*
 * Event member data read from a GraphQL response, where every property may be null.
 */
package com.dratebex.api.graphql.fragment

data class EventMemberFragment(
  val userId: String?,
  val email: String?,
  val firstName: String?,
  val lastName: String?,
  val attending: String?,
  val unsubscribed: Boolean?,
  val isActive: Boolean?,
  val badges: List<String?>?
)
