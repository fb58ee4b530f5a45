/*
 * Holds a user profile as read from a GraphQL query, with nested wrappers that attach each related
 * object's __typename to a shared fragment type.
 */
package com.dratebex.api.graphql.fragment

/**
 * Every field and every list element may be null, so callers must check both the list and each
 * entry before use.
 */
data class ProfileFragment(
    val id: String?,
    val lastName: String?,
    val firstName: String?,
    val fullName: String?,
    val about: String?,
    val canEdit: Boolean?,
    val isActive: Boolean?,
    val profileImage: List<ProfileImage?>?,
    val coverImage: List<CoverImage?>?,
    val sports: List<Sport?>?,
    val isOffline: Boolean?,
    val friends: List<Friend?>?,
    val isFriend: Boolean?,
    val friendStatus: String?,
    val isTeammate: Boolean?,
    val preferences: Preferences?,
    val isAnnouncer: Boolean?,
    val isTeamCreationRestricted: Boolean?,
    val isContactCreationRestricted: Boolean?,
    val badges: List<String?>?
) {
    /**
     * Unlike the outer fields, __typename and the fragment here are non-null, so any element that
     * is present carries both.
     */
    data class ProfileImage(
        val __typename: String,
        val imageFragment: ImageFragment
    )

    data class CoverImage(
        val __typename: String,
        val imageFragment: ImageFragment
    )

    data class Sport(
        val __typename: String,
        val sportFragment: SportFragment
    )

    data class Friend(
        val __typename: String,
        val friendFragment: FriendFragment
    )

    data class Preferences(
        val __typename: String,
        val preferenceFragment: PreferenceFragment
    )
}
