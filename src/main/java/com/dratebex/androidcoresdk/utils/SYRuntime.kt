package com.dratebex.androidcoresdk.utils

import android.content.pm.PackageManager
import com.dratebex.androidcoresdk.CoreSDK

/** What the app runs on: a watch (Wear OS) or a phone. */
class SYRuntime {
    companion object {
        val shared = SYRuntime()
    }

    /** True on a device with the watch feature; false on a phone or before the app has a context. */
    @get:JvmName("wearOS")
    val isWearOS: Boolean by lazy {
        CoreSDK.appContext?.packageManager?.hasSystemFeature(PackageManager.FEATURE_WATCH) == true
    }

    fun isWearOS(): Boolean = isWearOS
}
