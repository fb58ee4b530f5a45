package com.dratebex.androidcoresdk.core.modules.system

import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.service.SYApplicationDelegate

/**
 * Watches the server status file from the app's start and shows the maintenance banner while the
 * servers are down.
 */
class SYSystemModule : SYModule(), SYApplicationDelegate {

    override fun onApplicationStart() {
        SystemStatusChecker.shared.startMonitor()
    }

    override fun onSessionStart() {
    }

    override fun onSessionResume() {
    }

    override fun onSessionEnd(logoutToken: String?) {
    }
}
