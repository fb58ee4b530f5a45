/*
 * Ties the Pro plan module into the app lifecycle; the start and resume hooks do nothing, and only
 * session end acts.
 */
package com.dratebex.dratebex.modules.proplan

import com.dratebex.androidcoresdk.core.service.SYApplicationDelegate

class ProPlanModuleAppDelegate : SYApplicationDelegate {
    private var theModule: ProPlanModule? = null

    fun setTheModule(module: ProPlanModule) {
        theModule = module
    }

    override fun onApplicationStart() {
    }

    override fun onSessionStart() {
    }

    override fun onSessionResume() {
    }

    /**
     * The theme preference belongs to the user who signs out.
     */
    override fun onSessionEnd(logoutToken: String?) {
        // Without a module set, sign-out changes nothing.
        theModule?.reset()
    }
}
