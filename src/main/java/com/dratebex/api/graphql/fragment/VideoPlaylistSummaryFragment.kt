/*
 * Holds one video playlist summary read from a GraphQL response. Every top-level field is
 * nullable, so an absent or null JSON value simply becomes null.
 */
package com.dratebex.api.graphql.fragment

data class VideoPlaylistSummaryFragment(
  val clipIds: List<String?>?,
  val contentCategory: String?,
  val createdAt: String?,
  val createdBy: CreatedBy?,
  val deletedAt: String?,
  val duration: Double?,
  val eventIds: List<String?>?,
  val id: String?,
  val isActive: Boolean?,
  val isMutedForViewers: Boolean?,
  val tags: List<String?>?,
  val teamId: String?,
  val thumbnailSrc: String?,
  val title: String?,
  val updatedAt: String?
) {
  data class CreatedBy(
    val __typename: String,
    val posterFragment: PosterFragment
  )
}
