package com.dratebex.androidcoresdk.core.modules.poweredby

import S6.U_2

import com.dratebex.androidcoresdk.core.SYAPI
import com.dratebex.api.graphql.CampaignAssetClickedMutation
import com.dratebex.api.graphql.CampaignAssetQuery
import com.dratebex.api.graphql.CampaignAssetViewedMutation

class SYPoweredByModuleAPI {
    companion object {
        val shared = SYPoweredByModuleAPI()
    }

    /**
     * Returns null when any link down to the fragment is missing.
     */
    suspend fun fetchCampaignAsset(screenLocation: CampaignAssetLocation, recordScreenView: Boolean? = null): CampaignAssetDisplay? {
        // The location is sent as its toString() value, and recordScreenView stays null unless
        // given.
        val response = SYAPI.apolloClient.l(CampaignAssetQuery(screenLocation.toString(), U_2.b_2.a(recordScreenView))).a()

        val error = response.d?.first()
        // A first entry in d becomes an IllegalArgumentException with its a as the message, so
        // callers must catch it.
        if (error != null) {
            throw IllegalArgumentException(error.a)
        }

        val fragment = response.c?.campaignAsset?.campaignAssetDisplayFragment ?: return null
        return CampaignAssetDisplay(fragment)
    }

    suspend fun setCampaignAssetClicked(campaign: CampaignAssetDisplay): Error? {
        // A missing campaignId or assetName returns an Error without a request. Failures reported
        // by the server throw instead, so callers must handle both.
        val campaignId = campaign.campaignId ?: return Error("Invalid Campaign")
        val assetName = campaign.assetName ?: return Error("Invalid Campaign")

        val response = SYAPI.apolloClient.i(CampaignAssetClickedMutation(campaignId, campaign.screenLocation.toString(), assetName)).a()
        val error = response.d?.first()
        if (error != null) {
            throw IllegalArgumentException(error.a)
        }
        return null
    }

    suspend fun setCampaignAssetViewed(campaign: CampaignAssetDisplay): Error? {
        val campaignId = campaign.campaignId ?: return Error("Invalid Campaign")
        val assetName = campaign.assetName ?: return Error("Invalid Campaign")

        val response = SYAPI.apolloClient.i(CampaignAssetViewedMutation(campaignId, campaign.screenLocation.toString(), assetName)).a()
        val error = response.d?.first()
        if (error != null) {
            throw IllegalArgumentException(error.a)
        }
        return null
    }
}
