package com.dratebex.api.graphql.fragment

/**
 * A teammate's profile data with every field nullable; profile images are typed objects that carry
 * an image fragment.
 */
data class TeammateFragment(
  val id: String?,
  val firstName: String?,
  val lastName: String?,
  val aliasFirstName: String?,
  val aliasLastName: String?,
  val aliases: List<String?>?,
  val jerseyNumber: String?,
  val profileImage: List<ProfileImage?>?,
  val userActive: Int?,
  val friendStatus: String?,
  val isEventMember: Boolean?,
  val badges: List<String?>?,
) {
  /**
   * Pairs the JSON __typename with the image fragment read from the same object.
   */
  data class ProfileImage(
    val __typename: String,
    val imageFragment: ImageFragment,
  )
}
