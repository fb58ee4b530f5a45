/*
 * Holds a community's data as immutable values, each nullable, with nested wrappers that pair a
 * __typename string with another fragment for admins, images, preferences and search categories.
 */
package com.dratebex.api.graphql.fragment

/**
 * The lists and their elements can both be null, so callers must check each level before reading
 * an item's fragment.
 */
data class CommunityFragment(
  val about: String?,
  val admins: List<Admin?>?,
  val canEdit: Boolean?,
  val canPost: Boolean?,
  val canApprovePosts: Boolean?,
  val coverImage: List<CoverImage?>?,
  val followerCount: Int?,
  val id: String?,
  val isAdmin: Boolean?,
  val isModerator: Boolean?,
  val isApprover: Boolean?,
  val isFollowing: Boolean?,
  val isFavorite: Boolean?,
  val sendNotifications: Boolean?,
  val name: String?,
  val preferences: Preferences?,
  val profileImage: List<ProfileImage?>?,
  val searchCategories: List<SearchCategory?>?,
  val communityUrl: String?,
) {
  /**
   * Unlike the outer fields, a wrapper's two fields are non-null.
   */
  data class Admin(
    val __typename: String,
    val followerFragment: FollowerFragment,
  )

  data class CoverImage(
    val __typename: String,
    val imageFragment: ImageFragment,
  )

  data class Preferences(
    val __typename: String,
    val communityPreferencesFragment: CommunityPreferencesFragment,
  )

  data class ProfileImage(
    val __typename: String,
    val imageFragment: ImageFragment,
  )

  data class SearchCategory(
    val __typename: String,
    val communityCategoryFragment: CommunityCategoryFragment,
  )
}
