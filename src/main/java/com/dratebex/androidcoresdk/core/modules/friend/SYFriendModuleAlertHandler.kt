/*
 * Recognises friend-accept alerts, maps them to a profile route and renders their message;
 * destination and formattedMessageView do not check the alert type themselves.
 */
package com.dratebex.androidcoresdk.core.modules.friend

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.StyledText
import com.dratebex.androidcoresdk.component.setBoldText
import com.dratebex.androidcoresdk.core.foundation.Alert

class SYFriendModuleAlertHandler {
    fun canHandleAlert(alert: Alert): Boolean {
        return alert.type == "friend-accept"
    }

    fun destination(alert: Alert): String? {
        // A null sourceId gives null, while sourceId 42 gives "profile/42".
        return alert.sourceId?.let { "profile/$it" }
    }

    @Composable
    fun formattedMessageView(alert: Alert) {
        StyledText(
            text = stringResource(R.string.alert_accept_friend, setBoldText(alert.sourceName ?: "A user"))
        )
    }

}
