/*
 * Holds one team's data as a typed GraphQL result. Scalar fields and permission flags sit at the
 * top level, while images, roster groups, sport and preferences are wrapped in nested classes that
 * pair the server's __typename with a further fragment. There is no logic or shared state, and
 * every top-level property is nullable, so callers must null-check each field. List fields also
 * need a check on each element.
 */
package com.dratebex.api.graphql.fragment

/**
 * As a data class, equals and hashCode compare every constructor property, including the nested
 * lists and wrappers, so instances that differ in any one field are unequal.
 */
data class TeamFragment(
    val id: String?,
    val name: String?,
    val type: String?,
    val about: String?,
    val canEdit: Boolean?,
    val canPost: Boolean?,
    val canTeamChat: Boolean?,
    val canAddMedia: Boolean?,
    val viewCalendar: Boolean?,
    val anyoneCanChat: Boolean?,
    val canChatAdmin: Boolean?,
    val postsRequireApproval: Boolean?,
    val profileImage: List<ProfileImage?>?,
    val coverImage: List<CoverImage?>?,
    val coaches: List<Coach?>?,
    val players: List<Player?>?,
    val parents: List<Parent?>?,
    val others: List<Other?>?,
    val members: List<Member?>?,
    val admins: List<Admin?>?,
    val sport: Sport?,
    val preferences: Preferences?,
    val isAdmin: Boolean?,
    val isPhotographer: Boolean?,
    val adminRoles: List<String?>?,
    val teamHasOwner: Boolean?,
    val teamUpdatedAt: String?,
    val isArchived: Boolean?,
    val calendarColor: String?,
    val uniqueMembersCount: Int?,
    val featureAllowed: Boolean?,
    val activeFeatures: List<String?>?,
    val isLargeTeam: Boolean?,
    val memberUniqueCount: Int?
) {
    data class ProfileImage(
        val __typename: String,
        val imageFragment: ImageFragment
    )

    data class CoverImage(
        val __typename: String,
        val imageFragment: ImageFragment
    )

    /**
     * The six roster wrappers share one shape, so a coach's details are reached as
     * coaches?.getOrNull(i)?.teamMemberFragment.
     */
    data class Coach(
        val __typename: String,
        val teamMemberFragment: TeamMemberFragment
    )

    data class Player(
        val __typename: String,
        val teamMemberFragment: TeamMemberFragment
    )

    data class Parent(
        val __typename: String,
        val teamMemberFragment: TeamMemberFragment
    )

    data class Other(
        val __typename: String,
        val teamMemberFragment: TeamMemberFragment
    )

    data class Member(
        val __typename: String,
        val teamMemberFragment: TeamMemberFragment
    )

    data class Admin(
        val __typename: String,
        val teamMemberFragment: TeamMemberFragment
    )

    /**
     * Sport and Preferences each wrap a single object rather than a list.
     */
    data class Sport(
        val __typename: String,
        val sportFragment: SportFragment
    )

    data class Preferences(
        val __typename: String,
        val teamPreferencesFragment: TeamPreferencesFragment
    )
}
