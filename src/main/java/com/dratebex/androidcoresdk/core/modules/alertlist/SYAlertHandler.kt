package com.dratebex.androidcoresdk.core.modules.alertlist

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.foundation.Alert

/**
 * A module that knows an alert type: the alert list asks it for the message and where a tap leads.
 */
interface SYAlertHandler {
    fun canHandleAlert(alert: Alert): Boolean

    fun canOpenDetail(alert: Alert): Boolean = true

    fun destination(alert: Alert): String?

    @Composable
    fun formattedMessageView(alert: Alert)

    fun shouldDisplayTeamAvatarFor(alert: Alert): Boolean = false
}
