package com.dratebex.androidcoresdk.core.modules.networkmonitor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.core.modules.networkmonitor.view.NetworkUnreachableBanner

/**
 * The cover shown while no network is reachable: the banner at the top of the screen.
 */
@Composable
fun SYNetworkNoInternetModuleViewNoInternet() {
    Column(
        modifier = Modifier.fillMaxSize().padding(top = 60.dp),
        verticalArrangement = Arrangement.Top
    ) {
        NetworkUnreachableBanner()
    }
}
