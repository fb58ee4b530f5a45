/*
 * Recognizes scheduled-post-sent alerts, turns them into a post route and renders their message.
 * When the alert names a team, it uses the team wording.
 */
package com.dratebex.androidcoresdk.core.modules.homefeed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.StyledText
import com.dratebex.androidcoresdk.component.setBoldText
import com.dratebex.androidcoresdk.core.foundation.Alert

class SYHomeFeedModuleAlertHandler {

    fun canHandleAlert(alert: Alert): Boolean {
        // Both phrases must appear. A null message is treated as empty, so it never matches.
        return (alert.type == "post" && alert.message.orEmpty().contains("Your scheduled post") && alert.message.orEmpty().contains("has been sent"))
    }

    fun destination(alert: Alert): String? {
        // A postId of "42" gives "post/42"; a null postId gives no destination.
        return alert.postId?.let {
            "post/$it"
        }
    }

    @Composable
    fun formattedMessageView(alert: Alert) {
        // Team
        alert.teamName?.apply {
            StyledText(
                text = stringResource(
                    R.string.alert_post_scheduled_team,
                    this.setBoldText()
                )
            )
        } ?: kotlin.run {
            StyledText(
                text = stringResource(
                    R.string.alert_post_scheduled
                ))
        }
    }
}
