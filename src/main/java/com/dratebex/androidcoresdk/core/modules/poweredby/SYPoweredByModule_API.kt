/*
 * Turns a string into a CampaignAssetLocation by comparing it with each known location's toString
 * form, and returns unknownScreen when none matches.
 */
package com.dratebex.androidcoresdk.core.modules.poweredby

fun CampaignAssetLocation(from: String): CampaignAssetLocation =
    when (from) {
        CampaignAssetLocation.loadingScreen.toString() -> CampaignAssetLocation.loadingScreen
        CampaignAssetLocation.mainFeedScreen.toString() -> CampaignAssetLocation.mainFeedScreen
        CampaignAssetLocation.chatListScreen.toString() -> CampaignAssetLocation.chatListScreen
        CampaignAssetLocation.teamListScreen.toString() -> CampaignAssetLocation.teamListScreen
        CampaignAssetLocation.calendarScreen.toString() -> CampaignAssetLocation.calendarScreen
        else -> CampaignAssetLocation.unknownScreen
    }
