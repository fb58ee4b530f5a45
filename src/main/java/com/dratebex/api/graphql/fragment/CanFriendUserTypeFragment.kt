/*
 * Holds optional friend eligibility, last status and target user id.
 */
package com.dratebex.api.graphql.fragment

data class CanFriendUserTypeFragment(
  val canFriend: Boolean?,
  val lastStatus: String?,
  val targetUserId: String?,
)
