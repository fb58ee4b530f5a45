package com.dratebex.api.graphql.fragment.selections

import graphql.Field2
import graphql.Selection
import com.dratebex.api.graphql.type.GraphQLBoolean

object PreferenceFragmentSelections {
  /**
   * Neither flag is wrapped non-null, so either may come back null rather than false.
   */
  val __root = listOf<Selection>(
    Field2.FieldBuilder("showWelcomeCard", GraphQLBoolean.type).build(),
    Field2.FieldBuilder("newsletterOptIn", GraphQLBoolean.type).build()
  )
}
