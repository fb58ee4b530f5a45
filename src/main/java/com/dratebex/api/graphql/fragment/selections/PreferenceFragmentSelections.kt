/*
 * Declares the selection tree for the Preference fragment: two nullable Boolean leaf fields, with
 * no nested objects and no __typename check.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

object PreferenceFragmentSelections {
  val __root = listOf<CompiledSelection>(
    CompiledField.Builder("showWelcomeCard", GraphQLBoolean.type).build(),
    CompiledField.Builder("newsletterOptIn", GraphQLBoolean.type).build()
  )
}
