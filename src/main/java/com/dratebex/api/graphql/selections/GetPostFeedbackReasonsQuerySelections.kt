/*
 * Describes for the Apollo runtime a query for the list of post feedback reasons. It takes no
 * arguments, and the fields of each element come from PostFeedbackReasonFragmentSelections.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.fragment.selections.PostFeedbackReasonFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.PostFeedbackReason
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object GetPostFeedbackReasonsQuerySelections {
  /**
   * __typename is requested first so that each element's type can be checked against
   * PostFeedbackReason, the fragment's only possible type.
   */
  private val __postFeedbackReasons: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("PostFeedbackReason", listOf("PostFeedbackReason")).apply { selections(PostFeedbackReasonFragmentSelections.__root) }.build()
  )

  /**
   * The field has no arguments, so it is built with apply and selections alone.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("postFeedbackReasons", PostFeedbackReason.type.list()).apply { selections(__postFeedbackReasons) }.build()
  )
}
