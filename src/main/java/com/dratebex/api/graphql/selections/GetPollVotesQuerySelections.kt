/*
 * Describes for the Apollo runtime a query that returns a list of poll choices, called pollVotes,
 * for one poll. The query takes two variables. The fields of each element come from
 * PollChoiceFragmentSelections.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.fragment.selections.PollChoiceFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.PollChoice
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object GetPollVotesQuerySelections {
  /**
   * Each element needs __typename so that its type can be checked against PollChoice, the
   * fragment's only possible type, before the fragment's fields apply.
   */
  private val __pollVotes: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("PollChoice", listOf("PollChoice")).apply { selections(PollChoiceFragmentSelections.__root) }.build()
  )

  /**
   * choiceId and postId are both bound to operation variables of the same names. __pollVotes is
   * then set as the child selection of each list element.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder("pollVotes", PollChoice.type.list()).arguments(arrayOf(
      CompiledArgument.Builder("choiceId", CompiledVariable("choiceId")).build(),
      CompiledArgument.Builder("postId", CompiledVariable("postId")).build()).toList()).selections(__pollVotes).build())
}
