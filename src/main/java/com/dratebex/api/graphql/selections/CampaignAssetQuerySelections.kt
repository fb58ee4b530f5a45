/*
 * Describes the campaignAsset query as one nullable CampaignAssetDisplay field. It takes the
 * recordScreenView and screenLocation variables, and its sub-selection is __typename plus the
 * shared CampaignAssetDisplay fragment.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.fragment.selections.CampaignAssetDisplayFragmentSelections
import com.dratebex.api.graphql.type.CampaignAssetDisplay
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

public object CampaignAssetQuerySelections {
  /**
   * Must be initialised before __root, which reads it. The fragment's possible types contain only
   * CampaignAssetDisplay, so its fields apply when the returned __typename is
   * "CampaignAssetDisplay".
   */
  private val __campaignAsset: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("CampaignAssetDisplay", listOf("CampaignAssetDisplay")).apply {
        this.selections(CampaignAssetDisplayFragmentSelections.__root)
      }.build()
  )

  /**
   * The two arguments are passed as variables rather than literals, so each request supplies its
   * own recordScreenView and screenLocation values.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder("campaignAsset", CampaignAssetDisplay.type).arguments(
      arrayOf(
          CompiledArgument.Builder("recordScreenView", CompiledVariable("recordScreenView")).build(),
          CompiledArgument.Builder("screenLocation", CompiledVariable("screenLocation")).build()).toList()).selections(__campaignAsset).build())
}
