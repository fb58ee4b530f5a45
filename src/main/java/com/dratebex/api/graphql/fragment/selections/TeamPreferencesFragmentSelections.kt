package com.dratebex.api.graphql.fragment.selections

import S6.r_2
import S6.x_2
import com.dratebex.api.graphql.type.GraphQLBoolean

/**
 * Flat selection with no nested lists. TeamFragmentSelections spreads it under its preferences
 * field.
 */
object TeamPreferencesFragmentSelections {
  val __root: List<x_2> = listOf(
    r_2.a_2("anyoneCanChat", GraphQLBoolean.type).b(),
    r_2.a_2("canChatAdmin", GraphQLBoolean.type).b(),
    r_2.a_2("onlyAdminCanPost", GraphQLBoolean.type).b(),
    r_2.a_2("postsRequireApproval", GraphQLBoolean.type).b()
  )
}
