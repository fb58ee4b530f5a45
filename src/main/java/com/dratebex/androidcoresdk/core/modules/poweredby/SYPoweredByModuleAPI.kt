/*
 * Wraps three GraphQL calls on the shared Apollo client: fetching the campaign asset to display at
 * a screen location, and reporting clicks and views of it. Failures come back two ways: a GraphQL
 * error is thrown as IllegalArgumentException, while a campaign missing its id or asset name
 * returns an Error value without any request. Callers reach it through the shared instance.
 */
package com.dratebex.androidcoresdk.core.modules.poweredby

import com.apollographql.apollo3.api.Optional

import com.dratebex.androidcoresdk.core.SYAPI
import com.dratebex.api.graphql.CampaignAssetClickedMutation
import com.dratebex.api.graphql.CampaignAssetQuery
import com.dratebex.api.graphql.CampaignAssetViewedMutation

class SYPoweredByModuleAPI {
    companion object {
        val shared = SYPoweredByModuleAPI()
    }

    suspend fun fetchCampaignAsset(screenLocation: CampaignAssetLocation, recordScreenView: Boolean? = null): CampaignAssetDisplay? {
        // A null recordScreenView makes the argument absent, so it is left out of the query; true
        // or false is sent as given.
        val response = SYAPI.apolloClient.query(CampaignAssetQuery(screenLocation.toString(), Optional.presentIfNotNull(recordScreenView))).execute()

        val error = response.errors?.first()
        // A first error becomes an IllegalArgumentException with its message, so
        // callers must catch it.
        if (error != null) {
            throw IllegalArgumentException(error.message)
        }

        // Missing data or fragment yields null, not an exception.
        val fragment = response.data?.campaignAsset?.campaignAssetDisplayFragment ?: return null
        return CampaignAssetDisplay(fragment)
    }

    /**
     * Returns null on success. The Error is returned, not thrown.
     */
    suspend fun setCampaignAssetClicked(campaign: CampaignAssetDisplay): Error? {
        val campaignId = campaign.campaignId ?: return Error("Invalid Campaign")
        val assetName = campaign.assetName ?: return Error("Invalid Campaign")

        // The location goes to the server as the enum value's toString text.
        val response = SYAPI.apolloClient.mutation(CampaignAssetClickedMutation(campaignId, campaign.screenLocation.toString(), assetName)).execute()
        val error = response.errors?.first()
        if (error != null) {
            throw IllegalArgumentException(error.message)
        }
        return null
    }

    /**
     * Same flow as setCampaignAssetClicked, but it sends the viewed mutation.
     */
    suspend fun setCampaignAssetViewed(campaign: CampaignAssetDisplay): Error? {
        val campaignId = campaign.campaignId ?: return Error("Invalid Campaign")
        val assetName = campaign.assetName ?: return Error("Invalid Campaign")

        val response = SYAPI.apolloClient.mutation(CampaignAssetViewedMutation(campaignId, campaign.screenLocation.toString(), assetName)).execute()
        val error = response.errors?.first()
        if (error != null) {
            throw IllegalArgumentException(error.message)
        }
        return null
    }
}
