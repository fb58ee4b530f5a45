/*
 * Holds an upload's fields as a data class with all properties nullable; poster, transcodes and
 * zip progress are nested wrappers that each pair a type-name string with another fragment.
 */
package com.dratebex.api.graphql.fragment

/**
 * There are no defaults, so callers pass all twenty-three fields; in postIds and transcodes both
 * the list and its elements may be null.
 */
data class UploadFragment(
  val clipId: String?,
  val contentType: String?,
  val createdAt: String?,
  val createdById: String?,
  val deletedAt: String?,
  val durationInMs: Int?,
  val fileName: String?,
  val height: Int?,
  val id: String?,
  val isAnimated: Boolean?,
  val isTeamMedia: Boolean?,
  val postIds: List<String?>?,
  val poster: Poster?,
  val processedAt: String?,
  val profileType: String?,
  val signedUrl: String?,
  val teamId: String?,
  val teamName: String?,
  val transcodes: List<Transcode?>?,
  val videoTeamId: String?,
  val viewUrl: String?,
  val width: Int?,
  val zipProgress: ZipProgress?
) {
  data class Poster(
    val __typename: String,
    val imageFragment: ImageFragment
  )

  data class ZipProgress(
    val __typename: String,
    val zipProgressFragment: ZipProgressFragment
  )

  /**
   * Transcode has the same shape as Poster but is a separate type, so the two cannot be used in
   * place of each other.
   */
  data class Transcode(
    val __typename: String,
    val imageFragment: ImageFragment
  )
}
