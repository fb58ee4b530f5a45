package com.dratebex.api.graphql.selections

import compiled.Field2
import compiled.InlineFragment
import compiled.Selection
import compiled.TypeWrapper
import com.dratebex.api.graphql.fragment.selections.PostFeedbackReasonFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.PostFeedbackReason

object GetPostFeedbackReasonsQuerySelections {
  /**
   * Fragment fields apply only when __typename is PostFeedbackReason.
   */
  private val __postFeedbackReasons: List<Selection> = listOf(
      Field2.FieldBuilder("__typename", TypeWrapper.notNull(GraphQLString.type)).build(),
      InlineFragment.InlineFragmentBuilder("PostFeedbackReason", listOf("PostFeedbackReason")).apply { selections(PostFeedbackReasonFragmentSelections.__root) }.build()
  )

  /**
   * This takes no arguments. Neither the list nor its items are wrapped in notNull.
   */
  val __root: List<Selection> = listOf(
      Field2.FieldBuilder("postFeedbackReasons", TypeWrapper.list(PostFeedbackReason.type)).apply { selections(__postFeedbackReasons) }.build()
  )
}
