package com.dratebex.androidcoresdk.core.modules.networkmonitor

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.modules.networkmonitor.view.NetworkUnreachableBanner

/**
 * The cover shown while no network is reachable.
 */
@Composable
fun SYNetworkNoInternetModuleViewNoInternet() {
    NetworkUnreachableBanner()
}
