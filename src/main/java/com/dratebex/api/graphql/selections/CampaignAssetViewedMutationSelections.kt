/*
 * Describes the campaignAssetViewed mutation as a nullable String scalar field with no sub-fields.
 * Its assetName, campaignId and screenLocation arguments are bound to same-named variables.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

public object CampaignAssetViewedMutationSelections {
  /**
   * Same argument list and return type as campaignAssetClicked, with only the field name changed.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder("campaignAssetViewed", GraphQLString.type).arguments(
      arrayOf(CompiledArgument.Builder("assetName", CompiledVariable("assetName")).build(),
          CompiledArgument.Builder("campaignId", CompiledVariable("campaignId")).build(),
          CompiledArgument.Builder("screenLocation", CompiledVariable("screenLocation")).build()).toList()).build())
}
