package com.dratebex.api.graphql.selections

import util.AdapterUtils
import graphql.Argument.ArgumentBuilder
import graphql.Field.FieldBuilder
import graphql.Selection
import graphql.Variable
import com.dratebex.api.graphql.type.GraphQLString

public object CampaignAssetViewedMutationSelections {
  /**
   * Same arguments as the clicked mutation, with only the field name changed; the scalar result
   * takes no selection set.
   */
  public val __root: List<Selection> = AdapterUtils.withArguments(
      arrayOf(ArgumentBuilder("assetName", Variable("assetName")).build(),
          ArgumentBuilder("campaignId", Variable("campaignId")).build(),
          ArgumentBuilder("screenLocation", Variable("screenLocation")).build()),
      FieldBuilder("campaignAssetViewed", GraphQLString.type))
}
