/*
 * Keeps the powered-by module in step with app and session lifecycle callbacks. Session start and
 * resume both tell SYAdService and then ask the module to fetch and broadcast an ad. When the app
 * becomes active with a signed-in user, it refreshes the ad if the module says so, and may show a
 * loading screen from another module. theModule must be assigned from outside; while it is null
 * only the SYAdService calls run.
 */
package com.dratebex.androidcoresdk.core.modules.poweredby

import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.service.AdService.SYAdService
import com.dratebex.androidcoresdk.core.service.SYApplicationDelegate
import com.dratebex.androidcoresdk.core.service.modal.FullScreenCoverService

class SYPoweredByAppDelegate: SYApplicationDelegate {
    /**
     * Every use goes through a safe call, so a null module silently skips those steps.
     */
    var theModule: SYPoweredByModule? = null

    override fun onApplicationStart() {
        // The module's loading-screen time is updated on launch, before any onAppBecomeActive
        // check reads it.
        theModule?.updateLastLoadingScreenTime()
    }

    override fun onSessionEnd(logoutToken: String?) {
        // Session ended
    }
    override fun onSessionStart() {
        // Start and resume take the same path: the ad service is notified first, then the module
        // fetches and broadcasts.
        SYAdService.shared.onSessionStartOrResume()
        theModule?.let {
            it.fetchAdAndBroadcast()
        }
    }
    override fun onSessionResume() {
        SYAdService.shared.onSessionStartOrResume()
        theModule?.let {
            it.fetchAdAndBroadcast()
        }
    }
    override fun onAppBecomeActive() {
        // With no signed-in user neither the ad refresh nor the loading screen is considered.
        if (Session.shared.currentUser != null) {
            if (theModule?.needToRefreshAd() == true) {
                theModule?.let {
                    it.fetchAdAndBroadcast()
                }
            }
            if (theModule?.needToShowLoadingScreen() == true) {
                var loadingProvider: LoadingScreenProvider? = null
                // Finds the first module, in SYModuleManager order, that implements
                // LoadingScreenProvider; the break stops the scan once one is found.
                for (module in SYModuleManager.shared.modules) {
                    val provider = module as? LoadingScreenProvider
                    if (provider != null) {
                        loadingProvider = provider
                    }
                    if (loadingProvider != null) {
                        break
                    }
                }
                loadingProvider?.let { provider ->
                    FullScreenCoverService.shared.showView {
                        // The callback handed to the provider dismisses the full-screen cover that
                        // is showing it.
                        provider.CustomLoadingScreen {
                            FullScreenCoverService.shared.dismiss()
                        }
                    }
                }
                // Runs whether or not a provider was found and shown.
                theModule?.updateLastLoadingScreenTime()

            }
        }
    }
}
