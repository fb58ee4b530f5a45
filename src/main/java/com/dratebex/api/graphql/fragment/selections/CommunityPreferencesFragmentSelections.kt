package com.dratebex.api.graphql.fragment.selections

import graphql.FieldBuilder
import graphql.Selection
import com.dratebex.api.graphql.type.GraphQLBoolean

object CommunityPreferencesFragmentSelections {

  /**
   * A single nullable Boolean, selected through the preferences field of the Community fragment.
   */
  val __root: List<Selection> = listOf(
      FieldBuilder("postsRequireApproval", GraphQLBoolean.type).build()
  )
}
