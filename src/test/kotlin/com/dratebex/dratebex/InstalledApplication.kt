package com.dratebex.dratebex

import android.Manifest
import org.robolectric.Shadows.shadowOf

/**
 * The app as a phone installs it: the normal permissions of its manifest are granted at install, which Robolectric
 * leaves to the test (robolectric.properties names this class).
 */
class InstalledApplication : AndroidMainApplication() {
    override fun onCreate() {
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        super.onCreate()
    }
}
