/*
 * Ties the auto-play module to the app lifecycle. Only session end acts: it resets the module that
 * SYVideoAutoPlayModule assigns in its init, and does nothing while none is set.
 */
package com.dratebex.dratebex.modules.videoautoplay

import com.dratebex.androidcoresdk.core.service.SYApplicationDelegate

class SYVideoAutoPlayAppDelegate : SYApplicationDelegate {

    var theModule: SYVideoAutoPlayModule? = null

    override fun onApplicationStart() {
        // Do nothing
    }

    override fun onSessionStart() {
        // Do nothing
    }

    override fun onSessionResume() {
        // Do nothing
    }

    override fun onSessionEnd(logoutToken: String?) {
        theModule?.let { module -> module.reset() }
    }
}
