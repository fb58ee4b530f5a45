package com.dratebex.api.graphql.fragment.selections

import graphql.Field2
import graphql.InlineFragment
import graphql.Selection
import graphql.TypeWrapper
import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Poster

object SponsoredPostInfoFragmentSelections {
  /**
   * Declared before __root, which reads it while this object initializes.
   */
  private val aliasUser = listOf<Selection>(
    Field2.FieldBuilder("__typename", TypeWrapper.nonNull(GraphQLString.type)).build(),
    InlineFragment.InlineFragmentBuilder(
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
    Field2.FieldBuilder("clickThroughUrl", GraphQLString.type).build(),
    Field2.FieldBuilder("clickThroughText", GraphQLString.type).build(),
    Field2.FieldBuilder("origClickThroughUrl", GraphQLString.type).build(),
    Field2.FieldBuilder("openWebLinkForImages", GraphQLBoolean.type).build(),
    Field2.FieldBuilder("headline", GraphQLString.type).build(),
    Field2.FieldBuilder("tagline", GraphQLString.type).build(),
    Field2.FieldBuilder("buttonText", GraphQLString.type).build(),
    Field2.FieldBuilder("aliasUser", Poster.type).selections(aliasUser).build(),
    Field2.FieldBuilder("canViewStats", GraphQLBoolean.type).build(),
    Field2.FieldBuilder("communityId", GraphQLString.type).build()
  )
}
