/*
 * Declares the fields selected by the SponsoredPostInfo fragment: ten nullable fields, nine of
 * them scalars. The tenth, aliasUser, is resolved through the Poster fragment after a non-null
 * __typename check.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Poster
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

object SponsoredPostInfoFragmentSelections {
  private val aliasUser = listOf<CompiledSelection>(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      "Poster",
      listOf(
        "Poster"
      )
    )
    .selections(PosterFragmentSelections.__root)
    .build()
  )

  /**
   * clickThroughUrl and origClickThroughUrl are separate string fields, so both values arrive side
   * by side and neither is derived from the other here. aliasUser reuses the same Poster selection
   * as ScheduledPost's createdBy.
   */
  val __root = listOf<CompiledSelection>(
    CompiledField.Builder("clickThroughUrl", GraphQLString.type).build(),
    CompiledField.Builder("clickThroughText", GraphQLString.type).build(),
    CompiledField.Builder("origClickThroughUrl", GraphQLString.type).build(),
    CompiledField.Builder("openWebLinkForImages", GraphQLBoolean.type).build(),
    CompiledField.Builder("headline", GraphQLString.type).build(),
    CompiledField.Builder("tagline", GraphQLString.type).build(),
    CompiledField.Builder("buttonText", GraphQLString.type).build(),
    CompiledField.Builder("aliasUser", Poster.type).selections(aliasUser).build(),
    CompiledField.Builder("canViewStats", GraphQLBoolean.type).build(),
    CompiledField.Builder("communityId", GraphQLString.type).build()
  )
}
