package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.apollographql.apollo3.api.CompiledField as Field2
import com.apollographql.apollo3.api.CompiledSelection as Selection

object PreferenceFragmentSelections {
  /**
   * Neither flag is wrapped non-null, so either may come back null rather than false.
   */
  val __root = listOf<Selection>(
    Field2.Builder("showWelcomeCard", GraphQLBoolean.type).build(),
    Field2.Builder("newsletterOptIn", GraphQLBoolean.type).build()
  )
}
