/*
 * Holds one chat message like and its creator, given as a type name paired with a UserFragment.
 */
package com.dratebex.api.graphql.fragment

/**
 * A like on a chat message
 */
public data class ChatMessageLikeFragment(
  public val id: String?,
  public val chatMessageId: String?,
  public val likeType: String?,
  public val createdAt: String?,
  public val createdBy: CreatedBy?,
) {
  public data class CreatedBy(
    public val __typename: String,
    public val userFragment: UserFragment,
  )
}
