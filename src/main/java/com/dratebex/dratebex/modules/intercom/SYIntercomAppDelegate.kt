/*
 * Links the messenger SDK to the app's life cycle. On start it initializes the SDK once the
 * application object exists. On each session start or resume it asks the linked module to log the
 * user in, and on session end it logs out of the SDK client. setTheModule must be called before
 * sessions begin, otherwise the start and resume calls do nothing.
 */
package com.dratebex.dratebex.modules.intercom

import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.service.SYApplicationDelegate
import io.intercom.android.sdk.Intercom

class SYIntercomAppDelegate : SYApplicationDelegate {

    /**
     * Null until setTheModule is called; the session callbacks skip the login while it is null.
     */
    private var theModule: SYIntercomModule? = null

    fun setTheModule(module: SYIntercomModule) {
        theModule = module
    }

    /**
     * Starts the messenger SDK. The app holds no workspace keys of its own, so none are passed.
     */
    override fun onApplicationStart() {
        // If the application object is not yet available, the SDK is not initialized at all.
        val application = SYApplication.shared.theApplication ?: return
        Intercom.initialize(application, "", "")
    }

    override fun onSessionStart() {
        // Resume calls the same login as start, so the module's login runs on every resume as
        // well.
        theModule?.lognIntercomUser()
    }

    override fun onSessionResume() {
        theModule?.lognIntercomUser()
    }

    override fun onSessionEnd(logoutToken: String?) {
        // Logs out of the messenger client whether or not a module was ever linked.
        Intercom.client().logout()
    }
}
