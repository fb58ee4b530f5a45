package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Poster
import com.apollographql.apollo3.api.CompiledField as Field2
import com.apollographql.apollo3.api.CompiledFragment as InlineFragment
import com.apollographql.apollo3.api.CompiledSelection as Selection
import com.apollographql.apollo3.api.notNull

object SponsoredPostInfoFragmentSelections {
  /**
   * Declared before __root, which reads it while this object initializes.
   */
  private val aliasUser = listOf<Selection>(
    Field2.Builder("__typename", GraphQLString.type.notNull()).build(),
    InlineFragment.Builder(
      "Poster",
      listOf(
        "Poster"
      )
    )
    .selections(PosterFragmentSelections.__root)
    .build()
  )

  /**
   * Both clickThroughUrl and origClickThroughUrl are selected, so either can be read. aliasUser is
   * a single Poster, not a list, and every field here is nullable.
   */
  val __root = listOf<Selection>(
    Field2.Builder("clickThroughUrl", GraphQLString.type).build(),
    Field2.Builder("clickThroughText", GraphQLString.type).build(),
    Field2.Builder("origClickThroughUrl", GraphQLString.type).build(),
    Field2.Builder("openWebLinkForImages", GraphQLBoolean.type).build(),
    Field2.Builder("headline", GraphQLString.type).build(),
    Field2.Builder("tagline", GraphQLString.type).build(),
    Field2.Builder("buttonText", GraphQLString.type).build(),
    Field2.Builder("aliasUser", Poster.type).selections(aliasUser).build(),
    Field2.Builder("canViewStats", GraphQLBoolean.type).build(),
    Field2.Builder("communityId", GraphQLString.type).build()
  )
}
