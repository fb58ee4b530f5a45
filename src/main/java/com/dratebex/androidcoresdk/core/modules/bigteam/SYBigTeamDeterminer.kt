/*
 * Narrows the base team feature checks for teams flagged as large. Each override tests the large
 * flag first. For a large team, the jersey number, viewed-post, full member list, RSVP, chat and
 * poll checks return false, and both opt-out methods answer with the same five alert and email
 * post types. Any other team falls through to the superclass. A null flag counts as not large.
 */
package com.dratebex.androidcoresdk.core.modules.bigteam

import com.dratebex.androidcoresdk.core.foundation.OptOut
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.modules.alertlist.view.settings.TeamOptOutSetting
import com.dratebex.androidcoresdk.core.service.team.SYTeamFeatureDeterminer

class SYBigTeamDeterminer : SYTeamFeatureDeterminer() {

    /**
     * A null isLargeTeam gives false, so a team whose size is unknown keeps the superclass
     * behaviour.
     */
    private fun isBigTeam(team: Team): Boolean = team.isLargeTeam ?: false

    override fun canAddJerseyNumber(team: Team): Boolean {
        if (isBigTeam(team))
            return false
        return super.canAddJerseyNumber(team)
    }

    override fun canDisplayViewedPost(team: Team): Boolean {
        if (isBigTeam(team))
            return false
        return super.canDisplayViewedPost(team)
    }

    override fun canListAllMembers(team: Team): Boolean {
        if (isBigTeam(team))
            return false
        return super.canListAllMembers(team)
    }

    override fun canRSVPEvent(team: Team): Boolean {
        if (isBigTeam(team))
            return false
        return super.canRSVPEvent(team)
    }

    override fun canTeamChat(team: Team): Boolean {
        if (isBigTeam(team))
            return false
        return super.canTeamChat(team)
    }

    override fun canTeamPoll(team: Team): Boolean {
        if (isBigTeam(team))
            return false
        return super.canTeamPoll(team)
    }

    override fun defaultOptoutSettingsFor(team: Team): TeamOptOutSetting {
        // For a large team each listed opt-out starts at false. The same five types are returned
        // by enabledOptoutSettings, so a change to one list should be matched in the other.
        if (isBigTeam(team)) {
            return TeamOptOutSetting(
                team,
                mapOf(
                    OptOut.OPTOUT_TYPE_ALERT_POST to false,
                    OptOut.OPTOUT_TYPE_ALERT_COMMENT to false,
                    OptOut.OPTOUT_TYPE_ALERT_LIKE to false,
                    OptOut.OPTOUT_TYPE_ALERT_ALBUM to false,
                    OptOut.OPTOUT_TYPE_EMAIL_POST to false
                )
            )
        }
        return super.defaultOptoutSettingsFor(team)
    }

    override fun enabledOptoutSettings(team: Team): List<String> {
        if (isBigTeam(team)) {
            return listOf(
                OptOut.OPTOUT_TYPE_ALERT_POST,
                OptOut.OPTOUT_TYPE_ALERT_COMMENT,
                OptOut.OPTOUT_TYPE_ALERT_LIKE,
                OptOut.OPTOUT_TYPE_ALERT_ALBUM,
                OptOut.OPTOUT_TYPE_EMAIL_POST
            )
        }
        return super.enabledOptoutSettings(team)
    }

    /**
     * No large-team rule here: the calendar check is the superclass answer for every team.
     */
    override fun hasTeamCalendar(team: Team): Boolean {
        return super.hasTeamCalendar(team)
    }
}
