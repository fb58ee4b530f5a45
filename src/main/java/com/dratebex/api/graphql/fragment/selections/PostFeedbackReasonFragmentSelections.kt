/*
 * Lists the two nullable String fields, id and description, selected by the PostFeedbackReason
 * fragment, with no nested objects.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

object PostFeedbackReasonFragmentSelections {
  val __root: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("id", GraphQLString.type).build(),
          CompiledField.Builder("description", GraphQLString.type).build()
          )
}
