/*
 * Holds the single nullable boolean field of the CommunityPreferences fragment, which
 * CommunityFragmentSelections spreads under its preferences field.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

object CommunityPreferencesFragmentSelections {

  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("postsRequireApproval", GraphQLBoolean.type).build()
  )
}
