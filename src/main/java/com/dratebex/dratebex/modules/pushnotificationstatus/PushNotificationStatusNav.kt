/*
 * Adds a nested navigation graph routed as "PushNotificationStatusModule" whose start destination
 * and only screen is "troubleshoot/pushNotification". That screen sets its top app bar, then looks
 * up the push notification module by name. Only when that module is registered does it render the
 * troubleshoot view for theModule, which must be assigned before the screen composes.
 */
package com.dratebex.dratebex.modules.pushnotificationstatus

import androidx.compose.material3.Text
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.navigation
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.pushnotification.SYPushNotificationModule
import com.dratebex.androidcoresdk.core.service.navigation.CustomNavigationProvider
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.utils.syNavGraphComposable
import com.dratebex.dratebex.modules.pushnotificationstatus.view.DeviceTokenTroubleshootView
import androidx.navigation.NavHostController

class PushNotificationStatusNav : CustomNavigationProvider {
    /**
     * Assigned from outside; while it stays null the screen shows a not-initialized message
     * instead of the troubleshoot view.
     */
    var theModule: PushNotificationStatusModule? = null

    override fun customNavGraph(
        builder: NavGraphBuilder,
        controller: NavHostController,
        appStateVM: MyAppStateViewModel
    ) {
        builder.navigation(
            "troubleshoot/pushNotification",
            "PushNotificationStatusModule"
        ) {
            this.syNavGraphComposable("troubleshoot/pushNotification") {

                NavigationService.shared.customTopAppBar(null, true, true, title = "Push Notification Status")

                // The safe cast gives null both when nothing is registered under that name and
                // when it has another type; either way only the top bar appears.
                val pushNotificationModule = SYModuleManager.shared.findModule("SYPushNotificationModule") as? SYPushNotificationModule

                // The status screen is shown only when the push notification module is registered
                if (pushNotificationModule != null) {
                    val theModule = this@PushNotificationStatusNav.theModule
                    theModule?.let {
                        DeviceTokenTroubleshootView(it)
                    } ?: run {
                        Text("PushNotificationStatusModule is not initialized")
                    }
                }
            }
        }
    }

}
