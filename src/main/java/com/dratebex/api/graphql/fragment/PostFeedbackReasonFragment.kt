package com.dratebex.api.graphql.fragment

/**
 * A feedback reason
 */
data class PostFeedbackReasonFragment(
  val id: String?,
  val description: String?
)
