/*
 * Registers as an application-lifecycle delegate module whose start, resume and session-end
 * callbacks are all empty, so nothing runs at those points.
 */
package com.dratebex.androidcoresdk.core.modules.GoogleCrashlytic

import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.service.SYApplicationDelegate

class GoogleCrashlyticModule: SYModule(), SYApplicationDelegate {

    override fun onApplicationStart() {

    }

    override fun onSessionStart() {
    }

    override fun onSessionResume() {
    }

    override fun onSessionEnd(logoutToken: String?) {
    }
}
