/*
 * Gives default answers to per-team feature questions through open methods that a subclass can
 * override for a given Team. Most checks return true for every team. Chat instead follows the
 * team's own canTeamChat flag, and opt-out defaults come from a TeamOptOutSetting built for the
 * team plus a fixed list of OptOut type constants.
 */
package com.dratebex.androidcoresdk.core.service.team

import com.dratebex.androidcoresdk.core.foundation.OptOut
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.modules.alertlist.view.settings.TeamOptOutSetting

open class SYTeamFeatureDeterminer {
    open fun canDisplayViewedPost(team:Team):Boolean {
        return true
    }

    /*
    * Optout Settings
    */
    open fun defaultOptoutSettingsFor(team:Team):TeamOptOutSetting {
        return TeamOptOutSetting(team)
    }

    /**
     * The list holds seven types: five alert types, plus email opt-outs for calendar events and
     * posts.
     */
    open fun enabledOptoutSettings(team:Team):List<String> {
        return listOf(
            OptOut.OPTOUT_TYPE_ALERT_CALENDAR_EVENT,
            OptOut.OPTOUT_TYPE_ALERT_POST,
            OptOut.OPTOUT_TYPE_ALERT_COMMENT,
            OptOut.OPTOUT_TYPE_ALERT_LIKE,
            OptOut.OPTOUT_TYPE_ALERT_ALBUM,
            OptOut.OPTOUT_TYPE_EMAIL_CALENDAR_EVENT,
            OptOut.OPTOUT_TYPE_EMAIL_POST
        )
    }

    open fun canTeamChat(team:Team):Boolean {
        // A null canTeamChat counts as false, so chat stays off unless the team sets it to true.
        return if (team.canTeamChat != null) {
            team.canTeamChat!!
        } else false
    }

    open fun hasTeamCalendar(team:Team):Boolean {
        return true
    }

    // team poll
    open fun canTeamPoll(team:Team):Boolean {
        return true
    }

    // listAllMember
    open fun canListAllMembers(team:Team):Boolean {
        return true
    }

    // Add Jersey Number
    open fun canAddJerseyNumber(team:Team):Boolean {
        return true
    }

    // RSVP Event
    open fun canRSVPEvent(team:Team):Boolean {
        return true
    }
}
