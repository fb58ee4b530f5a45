/*
 * Turns a GraphQL opt-out preferences result into a user's email and alert switches, each kept as
 * Compose state inside a ViewModel. Each switch is the negation of its specific opt-out flag,
 * which falls back to the general emails or alerts flag and then to false. Email and alert
 * switches form two groups that are checked and overwritten separately: the has methods report
 * whether any switch in a group is on, and the setAll methods write one value across a group. The
 * companion's string keys equal the opt-out field names read in init, including the two general
 * keys.
 */
package com.dratebex.androidcoresdk.core.modules.alertlist.view.settings

import androidx.lifecycle.ViewModel
import androidx.compose.runtime.mutableStateOf
import com.dratebex.androidcoresdk.core.modules.calendar.CalendarUtils
import com.dratebex.api.graphql.GetOptOutPreferencesQuery
import androidx.compose.runtime.MutableState

class UserOptOutSetting(optOut: GetOptOutPreferencesQuery.OptOut) : ViewModel() {

    val id = CalendarUtils.randomUuid("toString(...)");

    /**
     * These switches have no initializers because init assigns every one of them from the query
     * result.
     */
    var emailFriendRequest: MutableState<Boolean>;
    var emailCalendarEvents: MutableState<Boolean>;
    var emailNewPosts: MutableState<Boolean>;

    var alertCalendarEvents: MutableState<Boolean>;
    var alertNewPosts: MutableState<Boolean>;
    var alertNewComments: MutableState<Boolean>;
    var alertNewLikes: MutableState<Boolean>;
    var alertNewAlbums: MutableState<Boolean>;

    init {
        // A specific opt-out overrides the general one; with neither set the setting is on.
        this.emailFriendRequest = mutableStateOf(!(optOut.friendRequestEmails ?:optOut.emails ?: false));
        this.emailCalendarEvents = mutableStateOf(!(optOut.calendarEventEmails ?: optOut.emails ?:false));
        this.emailNewPosts = mutableStateOf(!(optOut.postEmails ?: optOut.emails ?: false));

        // The alert switches use the same fallback, with the general alerts flag in place of
        // emails.
        this.alertCalendarEvents = mutableStateOf(!(optOut.calendarEventAlerts ?: (optOut.alerts ?:false)));
        this.alertNewPosts = mutableStateOf(!(optOut.postAlerts ?: (optOut.alerts ?: false)));
        this.alertNewComments = mutableStateOf(!(optOut.commentAlerts ?: (optOut.alerts ?:false)));
        this.alertNewLikes = mutableStateOf(!(optOut.likeAlerts ?: (optOut.alerts ?:false)));
        this.alertNewAlbums = mutableStateOf(!(optOut.albumAlerts ?: (optOut.alerts ?:false)));
    }

    /**
     * Checks only the five alert switches, so email settings never affect the result.
     */
    fun hasAlertOptIn(): Boolean {
        return (this.alertCalendarEvents.value ||
                this.alertNewPosts.value ||
                this.alertNewComments.value ||
                this.alertNewLikes.value ||
                this.alertNewAlbums.value)
    }

    /**
     * Checks only the three email switches; friend request email is included here but has no alert
     * counterpart.
     */
    fun hasEmailOptIn(): Boolean {
        return (this.emailFriendRequest.value ||
                this.emailCalendarEvents.value ||
                this.emailNewPosts.value);
    }

    /**
     * Leaves the email switches unchanged, so hasEmailOptIn is not affected.
     */
    fun setAllAlerts(onOff: Boolean)
    {
        this.alertCalendarEvents.value = onOff;
        this.alertNewPosts.value = onOff;
        this.alertNewComments.value = onOff;
        this.alertNewLikes.value = onOff;
        this.alertNewAlbums.value = onOff;
    }

    /**
     * Leaves the alert switches unchanged.
     */
    fun setAllEmails(onOff: Boolean) {
        this.emailFriendRequest.value = onOff;
        this.emailCalendarEvents.value = onOff;
        this.emailNewPosts.value = onOff;
    }

    companion object {
        /**
         * This key and OPTOUT_TYPE_ALL_ALERT name the general flags that init uses as fallbacks,
         * not any single switch.
         */
        val OPTOUT_TYPE_ALL_EMAIL = "emails";
        val OPTOUT_TYPE_EMAIL_FRIEND_REQUEST = "friendRequestEmails";
        val OPTOUT_TYPE_EMAIL_CALENDAR_EVENT = "calendarEventEmails";
        val OPTOUT_TYPE_EMAIL_POST = "postEmails";

        val OPTOUT_TYPE_ALL_ALERT = "alerts";
        val OPTOUT_TYPE_ALERT_CALENDAR_EVENT = "calendarEventAlerts";
        val OPTOUT_TYPE_ALERT_POST = "postAlerts";
        val OPTOUT_TYPE_ALERT_COMMENT = "commentAlerts";
        val OPTOUT_TYPE_ALERT_LIKE = "likeAlerts";
        val OPTOUT_TYPE_ALERT_ALBUM = "albumAlerts";
    }
}
