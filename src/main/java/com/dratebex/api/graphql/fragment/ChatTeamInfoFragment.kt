/*
 * Holds a chat team's nullable fields, with each profile image kept as a typename plus an image
 * fragment.
 */
package com.dratebex.api.graphql.fragment

data class ChatTeamInfoFragment(
    val teamId: String?,
    val teamName: String?,
    val teamType: String?,
    val profileImage: List<ProfileImage?>?,
    val isAdmin: Boolean?,
) {
    data class ProfileImage(
        val __typename: String,
        val imageFragment: ImageFragment,
    )
}
