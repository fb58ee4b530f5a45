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
    var appVersionCode: Int = 0
        private set
    var environmentName: String = "prod"
        private set
    var buildBranch: String? = null
        private set

    fun setApplicationContext(context: Context) {
        appContext = context
    }

    fun setApplicationVersion(versionName: String, versionCode: Int, environment: String, branch: String) {
        appVersionName = versionName
        appVersionCode = versionCode
        environmentName = environment
        buildBranch = branch
        Configuration.setEnvironment(SYEnvironment.from(environment))
    }
}
