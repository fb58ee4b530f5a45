/*
 * Holds nine nullable display fields for a campaign asset, plus an optional Frequency that pairs a
 * __typename with a nested CampaignAssetFrequencyFragment.
 */
package com.dratebex.api.graphql.fragment

data class CampaignAssetDisplayFragment(
  val viewUrl: String?,
  val communityId: String?,
  val clickThroughCommunityPage: String?,
  val clickThroughUrl: String?,
  val campaignId: String?,
  val frequency: Frequency?,
  val screenLocation: String?,
  val assetName: String?,
  val openInWebView: Boolean?,
) {
  data class Frequency(
    val __typename: String,
    val campaignAssetFrequencyFragment: CampaignAssetFrequencyFragment,
  )
}
