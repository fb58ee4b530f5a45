package com.dratebex.api.graphql.fragment

/**
 * One chat's id, token and unread message count, each possibly null.
 */
data class UnreadChatFragment(
  val id: String?,
  val token: String?,
  val unreadMessages: Int?,
)
