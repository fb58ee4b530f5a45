/*
 * Describes, as Apollo compiled selections, what the communitySearch query reads: a nullable list
 * of Community objects, requested with four arguments bound to operation variables. The private
 * per-item set is declared first, and __root nests it as the field's sub-selections.
 */
package com.dratebex.api.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import com.dratebex.api.graphql.fragment.selections.CommunityFragmentSelections
import com.dratebex.api.graphql.type.Community
import com.dratebex.api.graphql.type.GraphQLString

/**
 * Selection set of the communitySearch query.
 */
object CommunitySearchQuerySelections {
  /**
   * Selections applied to each list item. __typename is requested as non-null so the runtime can
   * check the item's concrete type against the fragment's only possible type, Community, before
   * applying CommunityFragmentSelections.__root to it.
   */
  private val `__communitySearch`: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("Community",
      listOf("Community"))
      .selections(CommunityFragmentSelections.__root)
      .build(),
      )

  /**
   * Each argument is a CompiledVariable, so its value comes from the operation variable of the
   * same name when the query runs. list() without notNull() lets both the list and its elements be
   * null.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder("communitySearch", Community.type.list()).arguments(
      arrayOf(
      CompiledArgument.Builder("categories", CompiledVariable("categories")).build(),
          CompiledArgument.Builder("isFollowing", CompiledVariable("isFollowing")).build(),
          CompiledArgument.Builder("limit", CompiledVariable("limit")).build(),
          CompiledArgument.Builder("searchStr", CompiledVariable("searchStr")).build()
      ).toList()).selections(__communitySearch).build())
}
