package com.dratebex.api.graphql.fragment

/**
 * Details about each type of like a message has
 */
public data class ChatMessageLikeCountsFragment(
  public val likeType: String?,
  public val count: Int?,
  public val currentUser: Boolean?,
)
