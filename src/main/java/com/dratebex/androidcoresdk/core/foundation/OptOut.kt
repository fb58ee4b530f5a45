/*
 * Wraps fetched opt-out preferences and turns one team's entry into a flat map from setting-name
 * constants to booleans. Each per-type value is forced true when the team's matching master flag
 * (alerts or emails) is true.
 */
package com.dratebex.androidcoresdk.core.foundation

import com.dratebex.api.graphql.GetOptOutPreferencesQuery

class OptOut(private var preferences: GetOptOutPreferencesQuery.OptOut) {
    /**
     * Returns null when no team entry matches teamId; when several match, only the first is used.
     */
    fun findTeamOptOutSetting(teamId: String): Map<String, Boolean>? {
        val team = preferences?.teamOptOuts?.filter { it?.teamId == teamId }
        if( team.isNullOrEmpty() )
            return null

        // Example: alerts = true and postAlerts = false give postAlerts -> true; alerts = null and
        // likeAlerts = null give likeAlerts -> false, since only an explicit true counts. The
        // email keys follow emails in the same way.
        return team[0]?.let { it ->
            mapOf<String, Boolean>(
                OPTOUT_TYPE_ALERT_CALENDAR_EVENT to (if((it.alerts == true)) true else it.calendarEventAlerts == true),
                OPTOUT_TYPE_ALERT_POST to (if((it.alerts == true)) true else it.postAlerts == true),
                OPTOUT_TYPE_ALERT_COMMENT to (if((it.alerts == true)) true else it.commentAlerts == true),
                OPTOUT_TYPE_ALERT_LIKE to (if((it.alerts == true)) true else it.likeAlerts == true),
                OPTOUT_TYPE_ALERT_ALBUM to (if((it.alerts == true)) true else it.albumAlerts == true),
                OPTOUT_TYPE_EMAIL_CALENDAR_EVENT to (if((it.emails == true)) true else it.calendarEventEmails == true),
                OPTOUT_TYPE_EMAIL_POST to (if((it.emails == true)) true else it.postEmails == true),
            )
        }
    }

    companion object {
        val OPTOUT_TYPE_ALL_ALERT = "alerts"
        val OPTOUT_TYPE_ALERT_CALENDAR_EVENT = "calendarEventAlerts"
        val OPTOUT_TYPE_ALERT_POST = "postAlerts"
        val OPTOUT_TYPE_ALERT_COMMENT = "commentAlerts"
        val OPTOUT_TYPE_ALERT_LIKE = "likeAlerts"
        val OPTOUT_TYPE_ALERT_FILESHAR = "sharedFileAlerts"
        val OPTOUT_TYPE_ALERT_ALBUM = "albumAlerts"

        val OPTOUT_TYPE_ALL_EMAIL = "emails"
        val OPTOUT_TYPE_EMAIL_FRIEND_REQUEST = "friendRequestEmails"
        val OPTOUT_TYPE_EMAIL_CALENDAR_EVENT = "calendarEventEmails"
        val OPTOUT_TYPE_EMAIL_POST = "postEmails"
        val OPTOUT_TYPE_EMAIL_FILESHARE = "sharedFileEmails"

        val OPTOUT_TYPE_TEAM_ALL = "alertsEmails"
    }
}
