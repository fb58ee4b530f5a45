/*
 * Lists the four nullable boolean fields selected for team preferences. TeamFragmentSelections
 * spreads this __root into its preferences field, so a field added here also appears there.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

object TeamPreferencesFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("anyoneCanChat", GraphQLBoolean.type).build(),
    CompiledField.Builder("canChatAdmin", GraphQLBoolean.type).build(),
    CompiledField.Builder("onlyAdminCanPost", GraphQLBoolean.type).build(),
    CompiledField.Builder("postsRequireApproval", GraphQLBoolean.type).build()
  )
}
