package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.apollographql.apollo3.api.CompiledField as r_2
import com.apollographql.apollo3.api.CompiledSelection as x_2

/**
 * Flat selection with no nested lists. TeamFragmentSelections spreads it under its preferences
 * field.
 */
object TeamPreferencesFragmentSelections {
  val __root: List<x_2> = listOf(
    r_2.Builder("anyoneCanChat", GraphQLBoolean.type).build(),
    r_2.Builder("canChatAdmin", GraphQLBoolean.type).build(),
    r_2.Builder("onlyAdminCanPost", GraphQLBoolean.type).build(),
    r_2.Builder("postsRequireApproval", GraphQLBoolean.type).build()
  )
}
