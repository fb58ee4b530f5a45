/*
 * Holds a campaign asset's optional position and frequency values.
 */
package com.dratebex.api.graphql.fragment

data class CampaignAssetFrequencyFragment(
  val position: String?,
  val frequency: Int?,
)
