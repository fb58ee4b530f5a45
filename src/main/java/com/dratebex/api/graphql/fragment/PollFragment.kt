/*
 * Holds a poll's question, its expiry string and its optional choices, each choice wrapping a
 * PollChoiceFragment.
 */
package com.dratebex.api.graphql.fragment

data class PollFragment(
  val question: String?,
  val choices: List<Choice?>?,
  val expDate: String?,
) {
  data class Choice(
    val __typename: String,
    val pollChoiceFragment: PollChoiceFragment,
  )
}
