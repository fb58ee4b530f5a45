/*
 * Describes the community query as one nullable Community field, looked up by the idOrUrl
 * variable. Its sub-selection is __typename plus the same Community fragment used by
 * CommunitiesQuerySelections.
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
import com.apollographql.apollo3.api.notNull

public object CommunityQuerySelections {
  /**
   * Must precede __root, which reads it during initialisation. A returned object typed "Community"
   * gets CommunityFragmentSelections.__root merged in.
   */
  private val __community: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("Community", listOf("Community")).apply {
        this.selections(CommunityFragmentSelections.__root)
      }.build()
  )

  /**
   * Unlike communities, this field returns a single nullable Community rather than a list, so at
   * most one object is read.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder("community", Community.type).arguments(listOf(CompiledArgument.Builder("idOrUrl", CompiledVariable("idOrUrl")).build())).selections(__community).build())
}
