/*
 * Holds one upload search result as an immutable data class in which every top-level field is
 * nullable. The nested profile image, poster, transcode and zip progress types each pair a
 * non-null type name string with a shared fragment object, so their data is read through that
 * fragment.
 */
package com.dratebex.api.graphql.fragment

data class UploadSearchResultFragment(
    val clipId: String?,
    val contentType: String?,
    val createdAt: String?,
    val createdById: String?,
    val createdByFullName: String?,
    val createdByProfileImage: List<CreatedByProfileImage?>?,
    val deletedAt: String?,
    val durationInMs: Int?,
    // Name of the file
    val fileName: String?,
    val height: Int?,
    val id: String?,
    val isAnimated: Boolean?,
    val isTeamMedia: Boolean?,
    val postId: String?,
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
  /**
   * Both the list and each entry in it may be null, so callers check both.
   */
  data class CreatedByProfileImage(
    val __typename: String,
    val imageFragment: ImageFragment
  )

  data class Poster(
    val __typename: String,
    val imageFragment: ImageFragment
  )

  data class Transcode(
    val __typename: String,
    val imageFragment: ImageFragment
  )

  /**
   * Unlike the three wrappers above, this one holds a ZipProgressFragment rather than an
   * ImageFragment.
   */
  data class ZipProgress(
    val __typename: String,
    val zipProgressFragment: ZipProgressFragment
  )
}
