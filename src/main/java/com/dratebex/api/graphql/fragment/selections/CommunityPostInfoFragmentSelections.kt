package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField.Builder as FieldBuilder
import com.apollographql.apollo3.api.CompiledSelection as Selection

object CommunityPostInfoFragmentSelections {

  /**
   * All six fields are scalars and none is wrapped in nonNull, so no nested lists or __typename
   * entries are needed.
   */
  val __root: List<Selection> = listOf(
      FieldBuilder("clickThroughUrl", GraphQLString.type).build(),
      FieldBuilder("clickThroughText", GraphQLString.type).build(),
      FieldBuilder("headline", GraphQLString.type).build(),
      FieldBuilder("tagline", GraphQLString.type).build(),
      FieldBuilder("buttonText", GraphQLString.type).build(),
      FieldBuilder("openWebLinkForImages", GraphQLBoolean.type).build()
  )
}
