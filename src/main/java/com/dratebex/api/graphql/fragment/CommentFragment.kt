/*
 * Holds a comment's nullable fields, with its author kept as a typename plus a poster fragment.
 */
package com.dratebex.api.graphql.fragment

data class CommentFragment(
    val id: String?,
    val message: String?,
    val createdAt: String?,
    val isOwner: Boolean?,
    val moreComments: Boolean?,
    val createdBy: CreatedBy?,
) {
    data class CreatedBy(
        val __typename: String,
        val posterFragment: PosterFragment,
    )
}
