/*
 * Holds one chat as read from a GraphQL response, with every top-level field nullable so absent
 * values arrive as null. Nested objects use small wrappers that pair the GraphQL __typename with a
 * shared fragment type.
 */
package com.dratebex.api.graphql.fragment

/**
 * Lists can be null and can also contain null entries, so callers must check both.
 */
data class ChatFragment(
  val id: String?,
  val userId: String?,
  val chatTitle: String?,
  val customChatTitle: String?,
  val token: String?,
  val chatType: String?,
  val chatDirection: String?,
  val announcers: List<String?>?,
  val createdAt: String?,
  val createdById: String?,
  val deletedAt: String?,
  val modifiedAt: String?,
  val viewedAt: String?,
  val fullTeam: Boolean?,
  val lastMessage: String?,
  val devices: List<Device?>?,
  val team: Team?,
  val participants: List<Participant?>?,
  val chatViewedBy: List<ChatViewedBy?>?,
  val lastMessages: List<LastMessage?>?,
  val blocks: List<String?>?,
  val isBlockedBy: List<String?>?,
  val isMuted: Boolean?,
  val numberScheduledMessages: Int?,
) {
  /**
   * Inside each wrapper both fields are non-null, unlike the outer class.
   */
  data class Device(
    val __typename: String,
    val userDeviceFragment: UserDeviceFragment,
  )

  data class Team(
    val __typename: String,
    val chatTeamInfoFragment: ChatTeamInfoFragment,
  )

  data class Participant(
    val __typename: String,
    val chatParticipantFragment: ChatParticipantFragment,
  )

  data class ChatViewedBy(
    val __typename: String,
    val chatParticipantFragment: ChatParticipantFragment,
  )

  data class LastMessage(
    val __typename: String,
    val chatMessageFragment: ChatMessageFragment,
  )
}
