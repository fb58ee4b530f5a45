/*
 * Describes the communities query, a nullable list of nullable Community objects filtered by the
 * adminsOnly and favoritesOnly variables. Each element is read through the non-null __typename and
 * the shared Community fragment, which CommunityQuerySelections also reuses.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.fragment.selections.CommunityFragmentSelections
import com.dratebex.api.graphql.type.Community
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

public object CommunitiesQuerySelections {
  /**
   * Defined above __root because object properties initialise top to bottom. An element whose
   * __typename is "Community" receives CommunityFragmentSelections.__root.
   */
  private val __communities: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("Community", listOf("Community")).apply {
        this.selections(CommunityFragmentSelections.__root)
      }.build()
  )

  /**
   * Both arguments are variables, so the request supplies the adminsOnly and favoritesOnly values
   * each time.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder("communities", Community.type.list()).arguments(
      arrayOf(CompiledArgument.Builder("adminsOnly", CompiledVariable("adminsOnly")).build(),
          CompiledArgument.Builder("favoritesOnly", CompiledVariable("favoritesOnly")).build()).toList()).selections(__communities).build())
}
