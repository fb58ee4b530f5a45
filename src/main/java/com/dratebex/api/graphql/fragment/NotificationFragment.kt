/*
 * Holds one notification record as immutable values, with nested wrappers that pair a __typename
 * string with a fragment object. As data classes, all four types get value equality, hashCode and
 * copy from their constructor properties.
 */
package com.dratebex.api.graphql.fragment

/**
 * Every property is nullable, so any field may be absent; timestamps stay raw strings that callers
 * must parse themselves.
 */
data class NotificationFragment(
  val id: String?,
  val sourceId: String?,
  val sourceName: String?,
  val sourceBadges: List<String?>?,
  val targetId: String?,
  val message: String?,
  val createdAt: String?,
  val sentAt: String?,
  val viewedAt: String?,
  val teamId: String?,
  val teamName: String?,
  val teamType: String?,
  val postId: String?,
  val postOwnerId: String?,
  val eventId: String?,
  val eventAllDay: Boolean?,
  val eventStart: String?,
  val eventEnd: String?,
  val eventTitle: String?,
  val eventTypeId: String?,
  val eventDetail: EventDetail?,
  val type: String?,
  val sourceProfileImage: SourceProfileImage?,
  val teamProfileImage: TeamProfileImage?,
  val teamConfirmToken: String?,
  val notifyToken: String?,
  val joined: Boolean?,
  val joinedAt: String?,
  val friendId: String?,
  val firstName: String?,
  val lastName: String?,
  val status: String?,
  val friendRequestToken: String?,
  val albumId: String?,
  val albumName: String?,
  val commentId: String?,
  val complaintId: String?,
  val deletedAt: String?,
  val friendRequestStatus: String?
) {
  /**
   * Unlike the outer fields, both properties here are non-null, so a present wrapper always
   * carries its type name and fragment.
   */
  data class EventDetail(
    val __typename: String,
    val eventDetailFragment: EventDetailFragment
  )

  /**
   * Has the same shape as TeamProfileImage but is a separate type, so one cannot be passed where
   * the other is expected.
   */
  data class SourceProfileImage(
    val __typename: String,
    val imageFragment: ImageFragment
  )

  data class TeamProfileImage(
    val __typename: String,
    val imageFragment: ImageFragment
  )
}
