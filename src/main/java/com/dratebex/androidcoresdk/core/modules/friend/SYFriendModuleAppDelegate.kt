/*
 * Application lifecycle hooks for the friend module; only session end does any work, resetting the
 * attached module if one has been set.
 */
package com.dratebex.androidcoresdk.core.modules.friend

import com.dratebex.androidcoresdk.core.service.SYApplicationDelegate

class SYFriendModuleAppDelegate : SYApplicationDelegate {

    var theModule : SYFriendModule? = null

    override fun onApplicationStart() {

    }
    override fun onSessionStart() {
    }
    override fun onSessionResume() {
    }

    override fun onSessionEnd(logoutToken: String?) {
        theModule?.reset()
    }
}
