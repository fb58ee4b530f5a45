/*
 * Shows one alert as a full-width Wear chip whose label can come from a module. The alert's
 * handler is looked up after the first composition, once per alert. The first frame therefore
 * shows the alert's plain message, or empty text when it has none, and recomposes with the
 * handler's own view once a handler is found. A tap passes the found handler to onClick, or null
 * when no module matched or the lookup has not finished.
 */
package com.dratebex.androidcoresdk.core.modules.alertlist.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.wear.compose.material.Chip
import androidx.wear.compose.material.ChipDefaults
import androidx.wear.compose.material.Text
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Alert
import com.dratebex.androidcoresdk.core.modules.alertlist.SYAlertHandler

/**
 * Wear card of one alert: the first module that handles the alert writes its message; unread
 * alerts use the primary chip colours.
 */
@Composable
fun AlertCard(alert: Alert, onClick: (SYAlertHandler?) -> Unit) {
    // Keyed on the alert, so a different alert starts again from null and never shows the previous
    // alert's handler.
    val alertHandler = remember(alert) { mutableStateOf<SYAlertHandler?>(null) }

    LaunchedEffect(alert) {
        // Module order decides which handler is used: the first module that is an SYAlertHandler
        // and accepts the alert wins, and no match gives null.
        alertHandler.value = SYModuleManager.shared.modules
            .firstNotNullOfOrNull { (it as? SYAlertHandler)?.takeIf { handler -> handler.canHandleAlert(alert) } }
    }

    Chip(
        onClick = { onClick(alertHandler.value) },
        label = {
            val handler = alertHandler.value
            if (handler != null) handler.formattedMessageView(alert) else Text(alert.message ?: "")
        },
        colors = if (alert.viewedAt.value.isEmpty()) ChipDefaults.primaryChipColors() else ChipDefaults.secondaryChipColors(),
        modifier = Modifier.fillMaxWidth(),
    )
}
