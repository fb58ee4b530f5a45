package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument.Builder as ArgumentBuilder
import com.apollographql.apollo3.api.CompiledField.Builder as FieldBuilder
import com.apollographql.apollo3.api.CompiledSelection as Selection
import com.apollographql.apollo3.api.CompiledVariable as Variable

public object CampaignAssetViewedMutationSelections {
  /**
   * Same arguments as the clicked mutation, with only the field name changed; the scalar result
   * takes no selection set.
   */
  public val __root: List<Selection> = listOf(FieldBuilder("campaignAssetViewed", GraphQLString.type).arguments(
      arrayOf(ArgumentBuilder("assetName", Variable("assetName")).build(),
          ArgumentBuilder("campaignId", Variable("campaignId")).build(),
          ArgumentBuilder("screenLocation", Variable("screenLocation")).build()).toList()).build())
}
