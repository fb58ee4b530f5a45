/*
 * Serves team-related alerts to an alert list: it claims certain alert types, checks whether a
 * detail view can open, builds a navigation route and renders the alert's text. canOpenDetail asks
 * the owning SYTeamModule to look up the team. destination builds a "post/" or "team/" route.
 * formattedMessageView chooses a string resource by alert type and message text, fills in bolded
 * sender and team names, and passes the result to StyledText.
 */
package com.dratebex.androidcoresdk.core.modules.team

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.StyledText
import com.dratebex.androidcoresdk.component.setBoldText
import com.dratebex.androidcoresdk.core.foundation.Alert
import com.dratebex.androidcoresdk.core.modules.alertlist.SYAlertHandler
import com.dratebex.androidcoresdk.core.modules.team.chat.view.team.SYTeamModule

class SYTeamModuleAlertHandler(val theModule: SYTeamModule) : SYAlertHandler {

    override fun canHandleAlert(alert: Alert): Boolean {
        // Only these three exact type strings are claimed; any other type, including other "team-"
        // prefixes, is left to other handlers.
        return alert.type == "team" || alert.type == "team-setAdmin" || alert.type == "team-postComplaint"
    }

    override fun canOpenDetail(alert: Alert): Boolean {
        val teamId = alert.teamId
        // An alert with no team id can always open; one with an id can open only if the module's
        // lookup returns a team.
        return teamId == null || theModule.findTeam(teamId) != null
    }

    override fun destination(alert: Alert): String? {
        // For example, a complaint with postId 42 gives "post/42", and a plain team alert with
        // teamId 7 gives "team/7"; a missing id gives a null destination.
        return if (alert.type == "team-postComplaint") {
            alert.postId?.let { "post/$it" }
        } else {
            alert.teamId?.let { "team/$it" }
        }
    }

    @Composable
    override fun formattedMessageView(alert: Alert) {
        val message = when (alert.type) {
            "team" -> {
                // The join or invitation wording is used only when the message contains this
                // English phrase and teamType is set; otherwise the raw message is shown.
                if (alert.message?.contains("Added you to") == true && alert.teamType != null) {
                    if (alert.joined == true) {
                        stringResource(R.string.alert_team_join,
                            setBoldText(alert.sourceName ?: "A user"),
                            setBoldText(alert.teamName ?: "Unknown Team"))
                    } else {
                        stringResource(R.string.alert_invitation_team,
                            setBoldText(alert.sourceName ?: "A user"),
                            setBoldText(alert.teamName ?: "Unknown Team"))
                    }
                } else {
                    alert.message ?: "Team Alert - Untitled"
                }
            }
            "team-setAdmin" -> {
                // The photographer and admin wordings are told apart only by this substring of the
                // message text.
                if (alert.message?.contains("You are now a photographer") == true) {
                    stringResource(R.string.alert_team_photographer,
                        setBoldText(alert.sourceName ?: "A user"),
                        setBoldText(alert.teamName ?: "Unknown Team"))
                } else {
                    stringResource(R.string.alert_team_admin,
                        setBoldText(alert.sourceName ?: "A user"),
                        setBoldText(alert.teamName ?: "Unknown Team"))
                }
            }
            "team-postComplaint" -> {
                stringResource(R.string.alert_team_report_post,
                    setBoldText(alert.sourceName ?: "A user"),
                    setBoldText(alert.teamName ?: "Unknown Team"))
            }
            else -> {
                alert.message ?: "Team Alert - Untitled"
            }
        }

        StyledText(message)
    }
}
