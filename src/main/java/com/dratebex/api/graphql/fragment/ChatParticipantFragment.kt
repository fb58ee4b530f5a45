/*
 * Holds one chat participant from a GraphQL response; every field is nullable, including both
 * lists and their elements, so any of them may be missing.
 */
package com.dratebex.api.graphql.fragment

data class ChatParticipantFragment(
    val id: String?,
    val isActive: Boolean?,
    val isExisting: Boolean?,
    val firstName: String?,
    val lastName: String?,
    val fullName: String?,
    val chatUserToken: String?,
    val createdAt: String?,
    val deletedAt: String?,
    val viewedAt: String?,
    val profileImage: List<ProfileImage?>?,
    val isCurrentUser: Boolean?,
    val teamId: String?,
    val chatTitle: String?,
    val badges: List<String?>?
) {
    /**
     * Pairs the response's __typename with the image fragment read from the same JSON object.
     */
    data class ProfileImage(
        val __typename: String,
        val imageFragment: ImageFragment
    )
}
