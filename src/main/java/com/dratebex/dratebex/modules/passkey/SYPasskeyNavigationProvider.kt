/*
 * Adds a nested navigation graph whose only destination shows a centred top bar with a back button
 * above the passkey management screen. The screen reads its view model from theModule each time it
 * composes, so theModule must be set before the route is shown.
 */
package com.dratebex.dratebex.modules.passkey

import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.core.service.navigation.CustomNavigationProvider
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.utils.syNavGraphComposable
import com.dratebex.dratebex.modules.passkey.View.PasskeyManagementView

class SYPasskeyNavigationProvider : CustomNavigationProvider {
    /**
     * While this is null, the route draws only the top bar and no management screen.
     */
    var theModule: SYPasskeyModule? = null

    override fun customNavGraph(builder: NavGraphBuilder, controller: NavHostController, appStateVM: MyAppStateViewModel) {
        // The first argument is the start destination and the second is the graph's route, so
        // navigating to SYPasskeyModule opens passkey/settings.
        builder.navigation("passkey/settings", "SYPasskeyModule") {
            syNavGraphComposable("passkey/settings", content = {
                NavigationService.shared.customTopAppBar(
                    null,
                    centerAligned = true,
                    showBackButton = true,
                    title = "Passkey"
                )
                val vm = theModule?.passkeyViewModel
                if (vm != null) {
                    PasskeyManagementView(vm)
                }
            })
        }
    }
}
