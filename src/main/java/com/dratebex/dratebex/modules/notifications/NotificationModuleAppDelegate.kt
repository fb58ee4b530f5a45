/*
 * Receives the lifecycle callbacks forwarded by NotificationModule. At application start it
 * creates the default and muted channels, unless theModule is unset.
 */
package com.dratebex.dratebex.modules.notifications

import com.dratebex.androidcoresdk.core.service.SYApplicationDelegate

class NotificationModuleAppDelegate: SYApplicationDelegate {
    //Reference to module
    var theModule: NotificationModule? = null

    override fun onApplicationStart() {
        theModule?.notificationChannelManager?.initializeChannels()
    }

    override fun onSessionStart() {}

    override fun onSessionEnd(logoutToken: String?) {}

    override fun onSessionResume() {

    }
}
