/*
 * Holds a video playlist decoded from GraphQL JSON; every top-level field may be null, while each
 * clip and the creator pair a required __typename with a nested fragment.
 */
package com.dratebex.api.graphql.fragment

data class VideoPlaylistFragment(
  val clips: List<Clip?>?,
  val contentCategory: String?,
  val createdAt: String?,
  val createdBy: CreatedBy?,
  val duration: Double?,
  val eventIds: List<String?>?,
  val id: String?,
  val isActive: Boolean?,
  val isMutedForViewers: Boolean?,
  val tags: List<String?>?,
  val teamId: String?,
  val thumbnailSrc: String?,
  val title: String?,
  val updatedAt: String?,
) {
  data class Clip(
    val __typename: String,
    val videoClipFragment: VideoClipFragment,
  )

  data class CreatedBy(
    val __typename: String,
    val posterFragment: PosterFragment,
  )
}
