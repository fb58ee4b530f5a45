/*
 * Holds one album read from a GraphQL response, with every top-level field nullable; the cover
 * image and each upload pair their __typename with an UploadFragment parsed from the same JSON
 * object.
 */
package com.dratebex.api.graphql.fragment

data class AlbumFragment(
  val id: String?,
  val name: String?,
  val isOwner: Boolean?,
  val createdByUserId: String?,
  val isProfileAlbum: Boolean?,
  val isPrivateAlbum: Boolean?,
  val coverImage: CoverImage?,
  val uploads: List<Upload?>?,
  val mediaCount: Int?,
  val canEdit: Boolean?,
  val createdAt: String?,
  val modifiedAt: String?
) {
  data class CoverImage(
    val __typename: String,
    val uploadFragment: UploadFragment
  )

  data class Upload(
    val __typename: String,
    val uploadFragment: UploadFragment
  )
}
