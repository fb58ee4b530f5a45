/*
 * Copies one campaign asset's fields from its GraphQL fragment into a holder that also records
 * view and click state, an optional frequency and a cached image.
 */
package com.dratebex.androidcoresdk.core.modules.poweredby

import android.media.Image

import com.dratebex.api.graphql.fragment.CampaignAssetDisplayFragment

class CampaignAssetDisplay(fragment: CampaignAssetDisplayFragment) {
    val viewUrl = fragment.viewUrl
    val communityId = fragment.communityId
    val clickThroughCommunityPage = fragment.clickThroughCommunityPage
    val clickThroughUrl = fragment.clickThroughUrl
    val campaignId = fragment.campaignId
    /**
     * Defaults to true when the fragment leaves this unset.
     */
    var openInWebView = fragment.openInWebView ?: true
    /**
     * Both flags start false on every new display.
     */
    var viewed: Boolean = false
    var clicked: Boolean = false
    var frequencyObj: CampaignAssetFrequency? = null
    var uiImage: Image? = null
    val screenLocation = CampaignAssetLocation(fragment.screenLocation ?: "")
    var assetName = fragment.assetName

    init {
        // Stays null unless both the frequency and its nested fragment are present.
        fragment.frequency?.let {
            it.campaignAssetFrequencyFragment?.let {
                frequencyObj = CampaignAssetFrequency(it)
            }
        }
    }
}
