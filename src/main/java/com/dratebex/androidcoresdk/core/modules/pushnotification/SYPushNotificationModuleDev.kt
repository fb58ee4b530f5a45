/*
 * A developer-screen extension that also adds a navigation route. It keeps the module it is
 * connected to and, at viewPath, shows that module's dev view under a centred, titled bar with the
 * bottom bar hidden.
 */
package com.dratebex.androidcoresdk.core.modules.pushnotification

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.modules.developer.SYDevExtension
import com.dratebex.androidcoresdk.core.service.navigation.CustomNavigationProvider
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.utils.syNavGraphComposable

/**
 * The module's entry in the developer screen: shows the device token and lets it be renewed.
 */
class SYPushNotificationModuleDev : SYDevExtension, CustomNavigationProvider {

    /**
     * Stays null until onDevExtensionConnect receives a SYPushNotificationModule; a module of any
     * other type leaves it null.
     */
    private var theModule: SYPushNotificationModule? = null

    override val devTitle: String = "Push Notification"
    override val viewPath: String = "developer/pushnotification"

    override fun onDevExtensionConnect(module: SYModule) {
        theModule = module as? SYPushNotificationModule
    }

    override fun customNavGraph(builder: NavGraphBuilder, controller: NavHostController, appStateVM: MyAppStateViewModel) {
        builder.syNavGraphComposable(viewPath) {
            NavigationService.shared.customTopAppBar(null, centerAligned = true, showBackButton = true, title = devTitle)
            appStateVM.hideBottomBar()
            // Before a module connects, the route shows only the bar with nothing below it.
            theModule?.let { SYPushNotificationDevView(it) }
        }
    }
}
