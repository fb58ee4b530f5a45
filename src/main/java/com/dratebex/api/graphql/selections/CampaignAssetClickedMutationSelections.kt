/*
 * Describes the campaignAssetClicked mutation as a nullable String scalar field with no
 * sub-selection. Its assetName, campaignId and screenLocation arguments are each read from the
 * matching operation variable.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

public object CampaignAssetClickedMutationSelections {
  /**
   * Shares its argument set and return type with campaignAssetViewed; only the root field name
   * differs.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder("campaignAssetClicked", GraphQLString.type).arguments(
      arrayOf(CompiledArgument.Builder("assetName", CompiledVariable("assetName")).build(),
          CompiledArgument.Builder("campaignId", CompiledVariable("campaignId")).build(),
          CompiledArgument.Builder("screenLocation", CompiledVariable("screenLocation")).build()).toList()).build())
}
