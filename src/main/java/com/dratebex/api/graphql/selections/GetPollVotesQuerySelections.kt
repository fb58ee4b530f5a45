package com.dratebex.api.graphql.selections

import util.AdapterUtils
import compiled.Argument
import compiled.Field2
import compiled.InlineFragment
import compiled.Selection
import compiled.TypeWrapper
import compiled.Variable
import com.dratebex.api.graphql.fragment.selections.PollChoiceFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.PollChoice

object GetPollVotesQuerySelections {
  /**
   * PollChoice fields come only through the fragment, for items whose __typename is PollChoice.
   */
  private val __pollVotes: List<Selection> = listOf(
      Field2.FieldBuilder("__typename", TypeWrapper.notNull(GraphQLString.type)).build(),
      InlineFragment.InlineFragmentBuilder("PollChoice", listOf("PollChoice")).apply { selections(PollChoiceFragmentSelections.__root) }.build()
  )

  /**
   * choiceId and postId each bind to the query variable of the same name. The result is a list not
   * wrapped in notNull.
   */
  val __root: List<Selection> = AdapterUtils.fieldWithArgsAndSelections(arrayOf(
      Argument.ArgumentBuilder("choiceId", Variable("choiceId")).build(),
      Argument.ArgumentBuilder("postId", Variable("postId")).build()),
      Field2.FieldBuilder("pollVotes", TypeWrapper.list(PollChoice.type)), __pollVotes)
}
