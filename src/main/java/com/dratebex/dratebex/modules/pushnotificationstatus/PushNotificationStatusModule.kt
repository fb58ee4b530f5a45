/*
 * Combines a navigation helper and a push handler into one module. Push listener calls are
 * delegated straight to the push handler, and navigation graph building is forwarded to the nav
 * helper. Both helpers get a back reference to this module in init, and the module owns the
 * troubleshooting view model.
 */
package com.dratebex.dratebex.modules.pushnotificationstatus

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.modules.pushnotification.PushNotificationListener
import com.dratebex.androidcoresdk.core.service.navigation.CustomNavigationProvider
import com.dratebex.androidcoresdk.core.service.pushnotification.FCMPayload
import com.dratebex.dratebex.modules.pushnotificationstatus.view.DeviceTokenTroubleshootViewModel

/**
 * The push troubleshooting screen ("troubleshoot/pushNotification") and the verification pushes
 * that answer it.
 */
class PushNotificationStatusModule(
    private val nav: PushNotificationStatusNav = PushNotificationStatusNav(),
    private val pushHandler: PushNotificationStatusPushHandler = PushNotificationStatusPushHandler(),
) : SYModule(), CustomNavigationProvider, PushNotificationListener by pushHandler {

    /**
     * Created on first access and then kept for the module's lifetime.
     */
    val troubleshootVM: DeviceTokenTroubleshootViewModel by lazy { DeviceTokenTroubleshootViewModel() }

    init {
        // Runs after the constructor arguments are stored, so helpers passed in by a caller also
        // get this module as their owner.
        nav.theModule = this
        pushHandler.theModule = this
    }

    override fun customNavGraph(builder: NavGraphBuilder, controller: NavHostController, appStateVM: MyAppStateViewModel) {
        nav.customNavGraph(builder, controller, appStateVM)
    }
}
