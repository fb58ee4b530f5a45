/*
 * Lists the screen locations a campaign asset can target, including unknownScreen.
 */
package com.dratebex.androidcoresdk.core.modules.poweredby

/**
 * Possible campaign asset locations
 */
enum class CampaignAssetLocation {
    loadingScreen,
    mainFeedScreen,
    chatListScreen,
    teamListScreen,
    calendarScreen,
    unknownScreen
}
