package com.dratebex.dratebex.modules.passkey

import com.dratebex.androidcoresdk.core.service.SYApplicationDelegate
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SYPasskeyModuleAppDelegate: SYApplicationDelegate {

    var theModule: SYPasskeyModule? = null

    override fun onApplicationStart() {

    }

    override fun onSessionResume() {
        runPasskeyCampaign()
    }

    override fun onSessionStart() {
        runPasskeyCampaign()
    }

    /**
     * Clearing the flag on logout lets the campaign run again in the next session; a campaign still waiting from the
     * ended session is dropped, so it neither shows after the logout nor counts as shown in the next session.
     */
    override fun onSessionEnd(logoutToken: String?) {
        theModule?.customScope?.coroutineContext?.cancelChildren()
        theModule?.hasBeenInvoked = false
        theModule?.reset()
    }

    /**
     * This runs on both session start and resume. It waits 3000 ms, then shows the alert only if
     * it was never invoked and no passkey exists.
     */
    private fun runPasskeyCampaign() {
        val module = theModule ?: return
        module.customScope.launch {
            delay(3000)
            val runner = module.makePasskeyCampaignRunner() ?: return@launch

            if (runner.hasBeenInvokedBefore()) {
                return@launch
            }
            if (runner.hasPasskey()) {
                return@launch
            }
            runner.showPasskeyCampaignAlert()
        }
    }
}
