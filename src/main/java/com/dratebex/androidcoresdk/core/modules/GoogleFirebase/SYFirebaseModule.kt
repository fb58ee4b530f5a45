package com.dratebex.androidcoresdk.core.modules.GoogleFirebase

import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.service.SYApplicationDelegate

import com.google.firebase.FirebaseApp

class SYFirebaseModule: SYModule(), SYApplicationDelegate {

    override fun onApplicationStart() {
        // Without an app context, startup is skipped silently and FirebaseApp is not initialized
        // for this run.
        val context = SYApplication.shared.appContext ?: return

        FirebaseApp.initializeApp(context)
    }

    override fun onSessionStart() {
    }

    override fun onSessionResume() {
    }

    override fun onSessionEnd(logoutToken: String?) {
    }
}
