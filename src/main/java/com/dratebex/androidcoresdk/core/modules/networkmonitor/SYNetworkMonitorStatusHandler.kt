/*
 * Lets modules receive network reachability changes from the monitor module.
 */
package com.dratebex.androidcoresdk.core.modules.networkmonitor

interface SYNetworkMonitorStatusHandler {
    fun onNetworkReachabilityChange(isReachable: Boolean)
}
