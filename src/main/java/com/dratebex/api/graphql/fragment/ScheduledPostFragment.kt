package com.dratebex.api.graphql.fragment

/**
 * Every field is nullable, and posts and uploads may hold null entries as well as be null
 * themselves, so callers must check both the list and each element before use.
 */
data class ScheduledPostFragment(
  val posts: List<Post?>?,
  val message: String?,
  val uploads: List<Upload?>?,
  val allowAutoplay: Boolean?,
  val allowComments: Boolean?,
  val isAnnouncement: Boolean?,
  val multiPostId: String?,
  val createdAt: String?,
  val createdBy: CreatedBy?,
  val poll: Poll?,
  val color: String?,
  val scheduleId: String?,
  val scheduledTime: String?,
) {
  /**
   * @param scheduledPostInfoFragment the fragment of the scheduled post
   */
  data class Post(
    val __typename: String,
    val scheduledPostInfoFragment: ScheduledPostInfoFragment,
  )

  /**
   * @param uploadFragment uploaded information
   */
  data class Upload(
    val __typename: String,
    val uploadFragment: UploadFragment,
  )

  /**
   * @param posterFragment information about the creator
   */
  data class CreatedBy(
    val __typename: String,
    val posterFragment: PosterFragment,
  )

  /**
   * @param pollFragment information of the poll
   */
  data class Poll(
    val __typename: String,
    val pollFragment: PollFragment,
  )
}
