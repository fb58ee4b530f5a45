/*
 * Lists the six scalar fields the CommunityPostInfo fragment selects: five nullable strings and
 * one nullable boolean. It has no nested objects, so it carries no __typename entry or fragment
 * spread.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

object CommunityPostInfoFragmentSelections {

  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("clickThroughUrl", GraphQLString.type).build(),
      CompiledField.Builder("clickThroughText", GraphQLString.type).build(),
      CompiledField.Builder("headline", GraphQLString.type).build(),
      CompiledField.Builder("tagline", GraphQLString.type).build(),
      CompiledField.Builder("buttonText", GraphQLString.type).build(),
      CompiledField.Builder("openWebLinkForImages", GraphQLBoolean.type).build()
  )
}
