/*
 * Holds one friend's parsed fields, all nullable, and pairs each profile image's __typename with
 * the image fragment read from that same object.
 */
package com.dratebex.api.graphql.fragment

data class FriendFragment (
  val id: String?,
  val firstName: String?,
  val lastName: String?,
  val fullName: String?,
  val isActive: Boolean?,
  val isEventMember: Boolean?,
  val isBlocked: Boolean?,
  val createdBlock: Boolean?,
  val profileImage: List<ProfileImage?>?,
  val badges: List<String?>?
) {
  data class ProfileImage (
    val __typename: String,
    val imageFragment: ImageFragment
  )
}
