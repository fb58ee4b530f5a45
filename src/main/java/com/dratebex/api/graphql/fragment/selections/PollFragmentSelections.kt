/*
 * Defines the Poll fragment's selections: question and expDate as nullable strings, plus a choices
 * list whose items reuse the PollChoice fragment, which in turn pulls in Poster.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.PollChoice
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object PollFragmentSelections {
  /**
   * Per-item selection for choices. Touching PollChoiceFragmentSelections.__root here initializes
   * that object, so that object must not read PollFragmentSelections back during its own setup.
   */
  private val __choices: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
          CompiledFragment.Builder("PollChoice",
              listOf("PollChoice")).apply { selections(PollChoiceFragmentSelections.__root) }.build()
          )

  val __root: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("question", GraphQLString.type).build(),
          CompiledField.Builder("choices", PollChoice.type.list()).apply { selections(__choices) }.build(),
          CompiledField.Builder("expDate", GraphQLString.type).build()
          )
}
