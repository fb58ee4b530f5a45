package com.dratebex.api.graphql.fragment

/**
 * The poster details
 *
 */
data class PosterFragment(
  val id: String?,
  val firstName: String?,
  val lastName: String?,
  val fullName: String?,
  val aliases: List<String?>?,
  val profileImage: List<ProfileImage?>?,
  val isActive: Boolean?,
  val badges: List<String?>?
) {
  /**
   * Pairs the response __typename with the image fields that are parsed into ImageFragment from
   * the same JSON object.
   */
  data class ProfileImage(
    val __typename: String,
    val imageFragment: ImageFragment
  )
}
