package com.dratebex.dratebex

import android.Manifest
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.dratebex.modules.passkey.SYPasskeyModule
import kotlinx.coroutines.cancelChildren
import org.robolectric.Shadows.shadowOf

/**
 * The app as a phone installs it: the normal permissions of its manifest are granted at install, which Robolectric
 * leaves to the test (robolectric.properties names this class). Its network reaches the internet, as a phone's does:
 * Robolectric's active network lacks that capability, so the image loader read the phone as offline and drew no photo.
 * The modules outlive a test's app, as a new install's would not: a passkey offer of an earlier test's session, which
 * comes 3 s after it starts or resumes, is dropped so that it can't show in this test's screens.
 */
class InstalledApplication : AndroidMainApplication() {
    override fun onCreate() {
        SYModuleManager.shared.modules.filterIsInstance<SYPasskeyModule>().forEach { it.customScope.coroutineContext.cancelChildren() }
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        getSystemService(ConnectivityManager::class.java)!!.run {
            shadowOf(this).setNetworkCapabilities(activeNetwork, getNetworkCapabilities(activeNetwork)!!.also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        }
        super.onCreate()
    }
}
