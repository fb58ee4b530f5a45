/*
 * Hooks the attribute module into the app lifecycle: it registers the module at application start
 * and clears its cache at session end, and the other callbacks do nothing.
 */
package com.dratebex.dratebex.modules.userAttributes

import com.dratebex.androidcoresdk.core.service.SYApplicationDelegate

class UserAttributesModuleAppDelegate: SYApplicationDelegate {
    var theModule: UserAttributesModule? = null

    override fun onApplicationStart() {
        // Register the data source at application start
        theModule?.register()
    }

    override fun onSessionStart() {
    }

    override fun onAppBecomeActive() {
    }

    override fun onSessionResume() {
    }

    override fun onSessionEnd(logoutToken: String?) {
        // The logout token is ignored, and nothing happens while no module is bound.
        theModule?.reset()
    }
}
