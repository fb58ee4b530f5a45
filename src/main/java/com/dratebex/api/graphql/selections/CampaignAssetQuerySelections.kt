package com.dratebex.api.graphql.selections

import util.AdapterUtils
import graphql.Argument.ArgumentBuilder
import graphql.Field.FieldBuilder
import graphql.InlineFragment.InlineFragmentBuilder
import graphql.Selection
import graphql.TypeWrapper
import graphql.Variable
import com.dratebex.api.graphql.fragment.selections.CampaignAssetDisplayFragmentSelections
import com.dratebex.api.graphql.type.CampaignAssetDisplay
import com.dratebex.api.graphql.type.GraphQLString

public object CampaignAssetQuerySelections {
  /**
   * Declared ahead of __root, which reads it at initialization.
   */
  private val __campaignAsset: List<Selection> = listOf(
      FieldBuilder("__typename", TypeWrapper.notNull(GraphQLString.type)).build(),
      InlineFragmentBuilder("CampaignAssetDisplay", listOf("CampaignAssetDisplay")).apply {
        this.addSelections(CampaignAssetDisplayFragmentSelections.__root)
      }.build()
  )

  /**
   * The field itself is nullable, so no asset may come back.
   */
  public val __root: List<Selection> = AdapterUtils.withArgumentsAndSelections(
      arrayOf(
          ArgumentBuilder("recordScreenView", Variable("recordScreenView")).build(),
          ArgumentBuilder("screenLocation", Variable("screenLocation")).build()),
      FieldBuilder("campaignAsset", CampaignAssetDisplay.type),
      __campaignAsset)
}
