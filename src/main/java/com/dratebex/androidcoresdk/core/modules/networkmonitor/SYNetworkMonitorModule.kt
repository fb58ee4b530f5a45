/*
 * Watches connectivity through a ConnectivityManager callback and turns changes into a reachable
 * or unreachable state. A loss is confirmed after 4 seconds; then each module implementing
 * SYNetworkMonitorStatusHandler is told, a touch-blocking full-screen cover is shown once, and a
 * 2-second polling loop starts. A new network, a successful poll, or a check 2 seconds after the
 * app becomes active with the cover up all lead to the reachable path, which notifies handlers,
 * dismisses the cover and stops polling. startMonitor registers nothing unless onModuleLoad has
 * first set the request and manager.
 */
package com.dratebex.androidcoresdk.core.modules.networkmonitor

import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import androidx.core.content.ContextCompat

import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.service.SYApplicationDelegate
import com.dratebex.androidcoresdk.core.service.modal.FullScreenCoverService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SYNetworkMonitorModule: SYModule(), SYApplicationDelegate {

    /**
     * Lets the cover be shown and dismissed once per outage; changed only in the handlers, which
     * run on the main dispatcher.
     */
    private var isBannerVisible = false
    private var connectivityManager: ConnectivityManager? = null
    /**
     * No dispatcher is given, so launches without one run on Dispatchers.Default.
     */
    private var customScope = CoroutineScope(Job())
    private var timerJob: kotlinx.coroutines.Job? = null
    /**
     * With 2000, the first poll runs 2 s after an outage is confirmed, then every 2 s.
     */
    private var timeInterval: Long = 2000 // millisecond
    private var networkRequest: NetworkRequest? = null

    private val networkCallback: NetworkCallback = object : NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // Callbacks arrive off the main thread, so cover and flag work is moved to Main.
            customScope.launch(Dispatchers.Main) {
                handleNetworkReachable()
            }
        }

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            customScope.launch(Dispatchers.Default) {
                // Waits 4 s so a brief switch between networks is not reported, then checks the
                // current active network.
                delay(4000)
                val activeNetwork = connectivityManager?.activeNetwork
                if (activeNetwork != null) {
                    // If the active network's capabilities can't be read, the loss is ignored.
                    val networkCapabilities = connectivityManager?.getNetworkCapabilities(activeNetwork) ?: return@launch
                    // Unreachable only with no active network or one lacking internet; an active
                    // network with internet makes the loss silent.
                    if (!networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                        customScope.launch(Dispatchers.Main) {
                            handleNetworkUnreachable()
                        }
                    }
                }
                else
                {
                    customScope.launch(Dispatchers.Main) {
                        handleNetworkUnreachable()
                    }
                }
            }
        }
    }

    //region handle Network status changed
    private fun handleNetworkReachable()
    {
        // Handlers are told on every call, even when the state was already reachable.
        SYModuleManager.shared.modules.forEach { module -> (module as? SYNetworkMonitorStatusHandler)?.onNetworkReachabilityChange(true) }

        if(isBannerVisible){
            isBannerVisible = false
            FullScreenCoverService.shared.dismiss()
        }
        // Ends the polling loop; clearing it makes repeated calls harmless.
        timerJob?.cancel()
        timerJob = null
    }

    private fun handleNetworkUnreachable()
    {
        SYModuleManager.shared.modules.forEach { module -> (module as? SYNetworkMonitorStatusHandler)?.onNetworkReachabilityChange(false) }

        if (!isBannerVisible) {
            isBannerVisible = true
            FullScreenCoverService.shared.showView(transparentTouchBlock = true) {
                SYNetworkNoInternetModuleViewNoInternet()
            }
        }

        // Runs on every unreachable event, so polling continues until a reachable path cancels it.
        startNetworkReachabilityManually()
    }
    //endregion

    private fun onTimer()
    {
        // A tick with no active network is skipped; the loop keeps running.
        var activeNetwork = connectivityManager?.activeNetwork ?: return
        var networkCapabilities = connectivityManager?.getNetworkCapabilities(activeNetwork)
        if(networkCapabilities != null)
        {
            // Polling only detects recovery; a tick without internet does nothing.
            if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                customScope.launch(Dispatchers.Main) {
                    handleNetworkReachable()
                }
            }
        }
    }

    private fun startMonitor()
    {
        try {
            networkRequest?.let {
                connectivityManager?.registerNetworkCallback(it, networkCallback)
            }
        }
        catch (ex: Exception)
        {
            print(ex.message)
        }
    }

    private fun startNetworkReachabilityManually() {
        // only one polling loop may run at a time
        timerJob?.cancel()
        timerJob = customScope.launch {
            // Ends only when timerJob is cancelled, by the reachable path or a restart.
            while (true) {
                delay(timeInterval)
                onTimer()
            }
        }
    }

    //region Override
    override fun onModuleLoad(moduleMan: SYModuleManager) {
        super.onModuleLoad(moduleMan)
        // Without a context the manager stays null, so registration and every later check do
        // nothing.
        val context = SYApplication.shared.appContext ?: return
        // Limited to internet-capable networks, so onAvailable means such a network appeared.
        networkRequest = NetworkRequest
            .Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java) as ConnectivityManager
    }

    override fun applicationDidReceiveMemoryWarning() {
        super.applicationDidReceiveMemoryWarning()
    }

    override fun onAppBecomeActive() {
        super.onAppBecomeActive()
        if(isBannerVisible)
        {
            // After 2 s, dismisses the cover if the active network has internet; otherwise polling
            // carries on.
            customScope.launch {
                delay(2000)
                val activeNetwork = connectivityManager?.activeNetwork ?: return@launch
                val networkCapabilities = connectivityManager?.getNetworkCapabilities(activeNetwork) ?: return@launch
                if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    customScope.launch(Dispatchers.Main) {
                        handleNetworkReachable()
                    }
                }
            }
        }
    }

    override fun onApplicationStart() {
        startMonitor()
    }

    override fun onBeforeSessionEnd(logoutToken: String?) {
        super.onBeforeSessionEnd(logoutToken)
    }

    override fun onSessionEnd(logoutToken: String?) {

    }

    override fun onSessionExpire() {
        super.onSessionExpire()
    }

    override fun onSessionResume() {

    }

    override fun onSessionStart() {

    }
    //endregion
}
