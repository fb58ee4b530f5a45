/*
 * Connects the app's loading screen to the SDK: it supplies the composable loading screen, reacts
 * to session callbacks and passes on downloaded campaign assets. A single LoadingScreenViewModel
 * holds the state that these callbacks change and the screen reads. Session expiry and session end
 * both mark the session as expired. A logout token received at session end is written to
 * SYUserSettings.shared, and getLogoutToken reads it back from there.
 */
package com.dratebex.dratebex.modules.loadingScreen

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.foundation.SYUserSettings
import com.dratebex.androidcoresdk.core.modules.poweredby.CampaignAssetDisplay
import com.dratebex.androidcoresdk.core.modules.poweredby.CampaignAssetHandler
import com.dratebex.androidcoresdk.core.modules.poweredby.CampaignAssetLocation
import com.dratebex.androidcoresdk.core.modules.poweredby.LoadingScreenCallbackReason
import com.dratebex.androidcoresdk.core.modules.poweredby.LoadingScreenProvider
import com.dratebex.androidcoresdk.core.service.SYApplicationDelegate
import com.dratebex.dratebex.modules.loadingScreen.view.LoadingScreen

class LoadingScreenModule: SYModule(), LoadingScreenProvider, SYApplicationDelegate, CampaignAssetHandler {
    /**
     * Every CustomLoadingScreen call gets this same instance, so state set by earlier callbacks is
     * still present when the screen is composed.
     */
    var loadingScreenVM = LoadingScreenViewModel()

    //SYApplicationDelegate
    override fun onApplicationStart() {
    }

    override fun onSessionStart() {
    }

    override fun onSessionExpire() {
        loadingScreenVM.onSessionExpire()
    }

    override fun onSessionEnd(logoutToken: String?) {
        // Session end is handled like expiry, and the expired flag is set before the token is
        // stored.
        loadingScreenVM.onSessionExpire()

        // A null token leaves any previously stored token unchanged.
        logoutToken?.let {
            setLogoutToken(it)
        }
    }

    override fun onSessionResume() {
    }

    //LOADING SCREEN
    @Composable
    override fun CustomLoadingScreen(completion: (LoadingScreenCallbackReason) -> Unit) {
        LoadingScreen(viewModel = loadingScreenVM, onComplete = { completion(it) })
    }

    //CAMPAIGN ASSETS
    override fun onCampaignAssetDownload(
        display: CampaignAssetDisplay,
        imageUrl: String
    ) {
        // Assets meant for any other screen location are ignored.
        if (display.screenLocation == CampaignAssetLocation.loadingScreen)
            loadingScreenVM.onCampaignAssetReady(display, imageUrl)
    }

    //DEV to add in any module that uses LoadingScreenModule to allow get logout token
    fun getLogoutToken() = SYUserSettings.shared.getLogoutToken()
    private fun setLogoutToken(logoutToken: String) {
        SYUserSettings.shared.setLogoutToken(logoutToken)
    }
}
