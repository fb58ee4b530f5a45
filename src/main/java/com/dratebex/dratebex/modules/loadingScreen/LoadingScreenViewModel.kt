package com.dratebex.dratebex.modules.loadingScreen

import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.poweredby.CampaignAssetDisplay
import com.dratebex.androidcoresdk.core.service.track.SYTrack

class LoadingScreenViewModel: ViewModel() {
    var assetDisplay by mutableStateOf<CampaignAssetDisplay?>(null)
    var imageUrl by mutableStateOf<String?>(null)
    var isSesionExpired by mutableStateOf<Boolean>(false)

    fun onViewAppear() {
        var params = mutableMapOf<String, Any>()
        // If the module is not registered under this name, or no token is stored, the tracked
        // value falls back to "none"; otherwise only the presence of a token is tracked.
        val module = SYModuleManager.shared.findModule("LoadingScreenModule") as? LoadingScreenModule
        params["logMessage"] = if (!module?.getLogoutToken().isNullOrEmpty()) "stored" else "none"
        SYTrack.shared.trackScreen("landingPage", params)
    }

    /**
     * Both fields are Compose state, so setting them recomposes readers; the display is set before
     * the URL.
     */
    fun onCampaignAssetReady(display: CampaignAssetDisplay, imageUrl: String) {
        assetDisplay = display
        this.imageUrl = imageUrl
        Log.d("LoadingScreen", "asset is downloaded")
    }

    fun onSessionExpire() {
        isSesionExpired = true
    }
}
