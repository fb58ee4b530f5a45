package com.dratebex.androidcoresdk

import android.content.Context

/**
 * The SDK's process-wide state: the application context and the version the app reports.
 * AndroidMainApplication sets both in onCreate, before any module is registered.
 */
object CoreSDK {
    var appContext: Context? = null
        private set
    var appVersionName: String? = null
        private set

    fun setApplicationContext(context: Context) {
        appContext = context
    }

    /** The code and branch are the build's; only the name and the environment are read. */
    fun setApplicationVersion(versionName: String, versionCode: Int, environment: String, branch: String) {
        appVersionName = versionName
        Configuration.setEnvironment(SYEnvironment.from(environment))
    }
}
