package com.dratebex.api.graphql.fragment

/**
 * A friend request object
 *
 * @param id id of friend request
 * @param status The status of the friend request
 * @param token The token of the friend request
 * @param createdById The id of the user who created the friend request
 */
data class FriendRequestFragment(
  val id: String?,
  val firstName: String?,
  val lastName: String?,
  val status: String?,
  val token: String?,
  val createdById: String?,
  val profileImage: ProfileImage?,
  val badges: List<String?>?,
) {
  /**
   * Both values come from one JSON object and neither may be null, though profileImage itself can
   * be.
   */
  data class ProfileImage(
    val __typename: String,
    val imageFragment: ImageFragment,
  )
}
