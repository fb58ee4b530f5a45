/*
 * Holds one team member's data as an immutable value in which every top-level field is nullable,
 * and wraps each profile or cover image entry in a nested class that pairs a type name string with
 * an ImageFragment.
 */
package com.dratebex.api.graphql.fragment

data class TeamMemberFragment(
  val id: String?,
  val userId: String?,
  val firstName: String?,
  val lastName: String?,
  val aliasFirstName: String?,
  val aliasLastName: String?,
  val aliases: List<String?>?,
  val jerseyNumber: String?,
  val email: String?,
  val phoneNumber: String?,
  val phoneNumberCountryCode: String?,
  val fullName: String?,
  val profileImage: List<ProfileImage?>?,
  val coverImage: List<CoverImage?>?,
  val role: String?,
  val isAdmin: Boolean?,
  val adminRoles: List<String?>?,
  val isActive: Boolean?,
  val isFriend: Boolean?,
  val canChat: Boolean?,
  val friendStatus: String?,
  val badges: List<String?>?,
) {
  /**
   * Unlike the outer fields, both properties here are non-null, so an entry can't be built without
   * a type name and an ImageFragment.
   */
  data class ProfileImage(
    val __typename: String,
    val imageFragment: ImageFragment,
  )

  /**
   * Has the same shape as ProfileImage but is a distinct type, so the two image lists can't be
   * mixed.
   */
  data class CoverImage(
    val __typename: String,
    val imageFragment: ImageFragment,
  )
}
