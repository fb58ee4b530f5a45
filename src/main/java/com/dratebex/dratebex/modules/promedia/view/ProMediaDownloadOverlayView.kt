/*
 * Shows a modal download dialog driven entirely by a ProMediaViewModel. On entering composition it
 * tells the view model once that the view appeared, then collects downloadState so every emission
 * recomposes the dialog; the message, bar and buttons read the view model's own properties. The
 * retry link and the cancel button only forward to the view model, which owns the download.
 */
package com.dratebex.dratebex.modules.promedia.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.dratebex.androidcoresdk.component.SYProgressBar
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.syColor
import com.dratebex.androidcoresdk.theme.syWhite
import com.dratebex.dratebex.modules.promedia.viewmodel.ProMediaViewModel

/**
 * Shown while a post's media is downloaded to the gallery: the state, the progress, a cancel
 * button, and a retry link once a download failed.
 */
@Composable
fun ProMediaDownloadOverlayView(vm: ProMediaViewModel) {
    // Keyed on Unit, so onViewAppear runs once each time the overlay enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        vm.onViewAppear()
    }
    // Collected so the overlay recomposes on each of the manager's events.
    val state by vm.downloadState.collectAsState()
    // The empty dismiss handler keeps back presses and outside taps from closing the dialog; it
    // goes away only when the caller stops composing it.
    Dialog(onDismissRequest = {}) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Black.copy(alpha = 0.8f), RoundedCornerShape(16.dp))
                .padding(20.dp),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // The text comes from vm.stateMessage; reading state inside let ties this line to
                // the collected flow.
                Text(text = state.let { vm.stateMessage }, style = SYTextStyle.syTextStyleBodyText(syColor.syWhite))
                Box(modifier = Modifier.fillMaxWidth()) {
                    SYProgressBar(progress = vm.downloadingProgress, height = 8)
                }
                if (vm.error != null) {
                    TextButton(onClick = { vm.retryDownload() }, content = retryLabel)
                }
                // Cancel shows while downloading or after a failure: with an error set, both retry
                // and cancel appear, and with neither, only the message and the bar remain.
                if (vm.isDownloading() || vm.error != null) {
                    TextButton(onClick = { vm.cancelDownload() }) {
                        Text(text = "Cancel", style = SYTextStyle.syTextStyleBodyText(syColor.syWhite))
                    }
                }
            }
        }
    }
}
