/*
 * Holds one team's notification switches as Compose state and inverts opt-out flags into those
 * on/off switches. All seven switches start on, and the constructor turns off each one whose
 * opt-out key is true in the optional map. The team itself also sits behind a MutableState, so
 * reads and writes of team go through Compose state. hasAnyOptIn reads the switches and setAll
 * overwrites them, so setAll(false) always makes hasAnyOptIn return false.
 */
package com.dratebex.androidcoresdk.core.modules.alertlist.view.settings

import androidx.compose.runtime.mutableStateOf
import com.dratebex.androidcoresdk.core.foundation.OptOut
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.modules.calendar.CalendarUtils
import androidx.compose.runtime.MutableState

class TeamOptOutSetting(team: Team, optOuts: Map<String, Boolean>? = null) {

    val id = CalendarUtils.randomUuid("toString(...)");
    /**
     * The team property has no storage of its own; its getter and setter forward to this state.
     */
    private val teamState: MutableState<Team> = mutableStateOf(team);
    var team: Team
        get() = teamState.value
        set(value) {
            teamState.value = value
        }

    /**
     * Each switch is its own MutableState, so a UI can bind to and toggle one switch without
     * touching the others; the true default means opted in when no map is given.
     */
    var alertCalendarEvents: MutableState<Boolean> = mutableStateOf(true);
    var alertNewPosts: MutableState<Boolean> = mutableStateOf(true);
    var alertNewComments: MutableState<Boolean> = mutableStateOf(true);
    var alertNewLikes: MutableState<Boolean> = mutableStateOf(true);
    var alertNewAlbums: MutableState<Boolean> = mutableStateOf(true);

    var emailCalendarEvents: MutableState<Boolean> = mutableStateOf(true);
    var emailNewPosts: MutableState<Boolean> = mutableStateOf(true);

    /**
     * Example: a map with only the alert calendar key set to true turns off alertCalendarEvents
     * and leaves the other six on, and a null map keeps all seven on.
     */
    init {
        // A missing opt-out entry leaves the setting switched on.
        optOuts?.let { map ->
            this.alertCalendarEvents.value = !(map[OptOut.OPTOUT_TYPE_ALERT_CALENDAR_EVENT] ?: false);
            this.alertNewPosts.value = !(map[OptOut.OPTOUT_TYPE_ALERT_POST] ?: false);
            this.alertNewComments.value = !(map[OptOut.OPTOUT_TYPE_ALERT_COMMENT] ?: false);
            this.alertNewLikes.value = !(map[OptOut.OPTOUT_TYPE_ALERT_LIKE] ?: false);
            this.alertNewAlbums.value = !(map[OptOut.OPTOUT_TYPE_ALERT_ALBUM] ?: false);
            this.emailCalendarEvents.value = !(map[OptOut.OPTOUT_TYPE_EMAIL_CALENDAR_EVENT] ?: false);
            this.emailNewPosts.value = !(map[OptOut.OPTOUT_TYPE_EMAIL_POST] ?: false);
        }
    }

    /**
     * Returns false only when all seven switches are off, covering both the alert and the email
     * switches.
     */
    fun hasAnyOptIn(): Boolean {
        return (this.alertCalendarEvents.value ||
                this.alertNewPosts.value ||
                this.alertNewComments.value ||
                this.alertNewLikes.value ||
                this.alertNewAlbums.value ||
                this.emailCalendarEvents.value ||
                this.emailNewPosts.value
                )
    }

    /**
     * Writes the same value to all seven switches, so hasAnyOptIn afterwards equals onOff.
     */
    fun setAll(onOff: Boolean) {
        this.alertCalendarEvents.value = onOff;
        this.alertNewPosts.value = onOff;
        this.alertNewComments.value = onOff;
        this.alertNewLikes.value = onOff;
        this.alertNewAlbums.value = onOff;
        this.emailCalendarEvents.value = onOff;
        this.emailNewPosts.value = onOff;
    }
}
