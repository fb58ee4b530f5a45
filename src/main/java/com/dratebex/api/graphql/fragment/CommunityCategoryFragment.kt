package com.dratebex.api.graphql.fragment

/**
 * A community category's id, type and description, any of which may be null.
 */
data class CommunityCategoryFragment(
  val id: Int?,
  val type: String?,
  val description: String?,
)
