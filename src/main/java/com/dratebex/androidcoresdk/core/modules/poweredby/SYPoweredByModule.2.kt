package com.dratebex.androidcoresdk.core.modules.poweredby

import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.service.AdService.SYAdService
import kotlinx.coroutines.launch

fun SYPoweredByModule.fetchAdAndBroadcast() {
    if (!SYAdService.shared.isFeatureActive()) {
        return
    }

    // A fetch always happens when no image is loaded; an existing image is reused until it needs
    // refreshing.
    if (loadingScreenAssetDisplay?.uiImage != null && !needToRefreshAd()) {
        return
    }

    customScope.launch {
        loadLoadingScreenAsset()

        val macDisplay = this@fetchAdAndBroadcast.loadingScreenAssetDisplay
        val url = macDisplay?.viewUrl

        // Handlers are notified only when both the display and its view URL exist.
        if (macDisplay != null && url != null) {
            this@fetchAdAndBroadcast.let { selfWeak ->
                for (module in SYModuleManager.shared.modules) {
                    if (module is CampaignAssetHandler) {
                        module.onCampaignAssetDownload(macDisplay, url)
                    }
                }
            }
        }
        // Recorded even when no asset or URL came back.
        this@fetchAdAndBroadcast.updateLastFetchTime()
        loadAssetsForFeedScreen()

        loadAssetsForChatListScreen()

        loadAssetsForTeamScreen()

        loadAssetsForCalendarScreen()
    }
}
