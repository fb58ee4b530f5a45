/*
 * Ties the scheduled-messages module to the session lifecycle: scheduled messages are refreshed on
 * session start or resume when the user holds the scheduled-chat permission, and the module is
 * reset at session end.
 */
package com.dratebex.dratebex.modules.scheduledmessages

import com.dratebex.androidcoresdk.core.service.SYApplicationDelegate
import com.dratebex.androidcoresdk.core.service.role.SYRoleService

class ScheduledMessageModuleAppDelegate : SYApplicationDelegate {
    var theModule: ScheduledMessagesModule? = null

    override fun onApplicationStart() {

    }

    override fun onAppBecomeActive() {

    }

    override fun onSessionResume() {
        if (SYRoleService.shared.hasPermission(ScheduledMessagesPermission.SCHEDULED_CHAT)) {
            theModule?.refreshAllScheduledMessages()
        }
    }

    override fun onSessionStart() {
        if (SYRoleService.shared.hasPermission(ScheduledMessagesPermission.SCHEDULED_CHAT)) {
            theModule?.refreshAllScheduledMessages()
        }
    }

    override fun onSessionEnd(logoutToken: String?) {
        // No permission check here, so the reset runs for every user.
        theModule?.reset()
    }

}
