/*
 * Holds one poll choice with its vote tally and its voters, each voter a typed poster fragment.
 */
package com.dratebex.api.graphql.fragment

data class PollChoiceFragment(
  val id: String?,
  val desc: String?,
  val voteCount: Int?,
  val currentUserVote: Boolean?,
  val votes: List<Vote?>?,
) {
  data class Vote(
    val __typename: String,
    val posterFragment: PosterFragment,
  )
}
