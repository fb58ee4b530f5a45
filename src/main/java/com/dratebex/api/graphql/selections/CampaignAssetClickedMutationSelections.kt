package com.dratebex.api.graphql.selections

import util.AdapterUtils
import graphql.Argument.ArgumentBuilder
import graphql.Field.FieldBuilder
import graphql.Selection
import graphql.Variable
import com.dratebex.api.graphql.type.GraphQLString

public object CampaignAssetClickedMutationSelections {
  /**
   * Uses the same three argument names as the viewed mutation; each needs a matching declared
   * variable.
   */
  public val __root: List<Selection> = AdapterUtils.withArguments(
      arrayOf(ArgumentBuilder("assetName", Variable("assetName")).build(),
          ArgumentBuilder("campaignId", Variable("campaignId")).build(),
          ArgumentBuilder("screenLocation", Variable("screenLocation")).build()),
      FieldBuilder("campaignAssetClicked", GraphQLString.type))
}
