/*
 * Declares the fields requested for how a campaign asset is displayed: its view URL, click-through
 * targets, ids, screen location, name and a web-view flag. The nested frequency object is expanded
 * through CampaignAssetFrequencyFragmentSelections.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.CampaignAssetFrequency
import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

object CampaignAssetDisplayFragmentSelections {
  /**
   * The frequency sub-selection requests non-null __typename and applies the frequency fragment
   * only under the CampaignAssetFrequency type condition.
   */
  private val __frequency: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("CampaignAssetFrequency",
        listOf("CampaignAssetFrequency")).
        selections(CampaignAssetFrequencyFragmentSelections.__root).build(),
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("viewUrl", GraphQLString.type).build(),
    CompiledField.Builder("communityId", GraphQLString.type).build(),
    CompiledField.Builder("clickThroughCommunityPage", GraphQLString.type).build(),
    CompiledField.Builder("clickThroughUrl", GraphQLString.type).build(),
    CompiledField.Builder("campaignId", GraphQLString.type).build(),
    CompiledField.Builder("frequency", CampaignAssetFrequency.type).selections(__frequency).build(),
    CompiledField.Builder("screenLocation", GraphQLString.type).build(),
    CompiledField.Builder("assetName", GraphQLString.type).build(),
    CompiledField.Builder("openInWebView", GraphQLBoolean.type).build(),
  )
}
