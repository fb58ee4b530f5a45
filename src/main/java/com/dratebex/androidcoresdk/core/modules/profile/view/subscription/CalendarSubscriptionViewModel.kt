/*
 * Holds the screen state for a calendar export subscription, either for one team or, when team is
 * null, for all teams returned by TeamService. loadCalendarAccess fetches the access record and
 * creates one if the fetch gives nothing. It then calls parseCalAccess to build one
 * CalendarAccessModel per relevant team in teamAccess. team and calAccess live in Compose state so
 * reads in composables recompose on change, while teamAccess and allTeams are plain lists rebuilt
 * on each load. updateCalendarAccess sends one model's checkbox choices back to CalendarService.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.subscription

import com.apollographql.apollo3.api.Optional
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.component.SYCheckboxStatus
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.service.TeamService
import com.dratebex.androidcoresdk.core.service.calendar.CalendarAccessInfo
import com.dratebex.androidcoresdk.core.service.calendar.CalendarAccessModel
import com.dratebex.androidcoresdk.core.service.calendar.CalendarService
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.api.graphql.type.CalendarAccessInput
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class CalendarSubscriptionViewModel(team: Team? = null) : ViewModel() {

    private val teamState: MutableState<Team?> = mutableStateOf(team)
    private val calAccessState: MutableState<CalendarAccessInfo?> = mutableStateOf(null)

    var team: Team?
        get() = teamState.value
        set(value) {
            teamState.value = value
        }

    var calAccess: CalendarAccessInfo?
        get() = calAccessState.value
        set(value) {
            calAccessState.value = value
        }

    /**
     * Filled only by parseCalAccess: in all-teams mode one entry per allTeams entry, in
     * single-team mode at most one.
     */
    var teamAccess: MutableList<CalendarAccessModel> = arrayListOf()
    /**
     * Filled only by loadCalendarAccess when team is null, and it must be filled before
     * parseCalAccess reads it.
     */
    var allTeams: MutableList<Team> = arrayListOf()

    /**
     * Turns any exception into an Error holding its message; otherwise it passes the service's
     * result through unchanged.
     */
    suspend fun createCalendarAccessInfo(): Error? {
        return try {
            CalendarService.shared.createCalendarAccessInfo(team?.id)
        } catch (e: Exception) {
            Error(e.message)
        }
    }

    /**
     * Clearing first keeps repeated loads from duplicating rows; if calAccess is null the list
     * simply stays empty.
     */
    fun parseCalAccess() {
        teamAccess.clear()
        if (team == null && calAccess != null) {
            // Teams without a stored record get a fresh CalendarAccessModel, so every team has a
            // row; for example, three teams with one stored record give one stored and two new
            // models. A team with a null id throws here.
            allTeams.forEach { t ->
                val existing = calAccess!!.findTeamAccess(t.id!!)
                if (existing != null) {
                    teamAccess.add(existing)
                } else {
                    teamAccess.add(CalendarAccessModel(t.id!!))
                }
            }
        }
        // With a single team and no stored record for it, nothing is added and teamAccess stays
        // empty.
        if (team != null && calAccess != null) {
            val existing = calAccess!!.findTeamAccess(team!!.id!!)
            if (existing != null) {
                teamAccess.add(existing)
            }
        }
    }

    /**
     * Any exception yields null, which loadCalendarAccess treats like a missing record and answers
     * by creating one.
     */
    suspend fun getCalendarAccess(): CalendarAccessInfo? {
        return try {
            CalendarService.shared.getCalendarAccess(team?.id)
        } catch (e: Exception) {
            null
        }
    }

    fun onAppear() {
        val t = team
        // Picks the screen-tracking key: one for no team, one for group teams, one for all other
        // teams.
        val triggerKey = if (t == null) "calendarExportSubscribe"
        else if (t.teamType.toString() == "group") "groupCalendarExportSubscribe"
        else "teamCalendarExportSubscribe"
        SYTrack.shared.trackScreen(triggerKey, t?.analyticsInfo)
    }

    suspend fun loadCalendarAccess(): Error? {
        // The Ref holder lets the launched coroutine write an error that is read after it has been
        // joined.
        val error = Ref.ObjectRef<Error?>()

        // Runs on the view model scope; loadCalendarAccess waits for it to finish
        suspend fun prepareCalendarAccess() {
            viewModelScope.launch {
                calAccess = getCalendarAccess()
                if (calAccess != null) {
                    parseCalAccess()
                } else {
                    // Only one create attempt is made; if the second fetch still gives null, this
                    // returns null with teamAccess left empty.
                    error.element = createCalendarAccessInfo()
                    if (error.element == null) {
                        calAccess = getCalendarAccess()
                        if (calAccess != null) {
                            parseCalAccess()
                        }
                    }
                }
            }.join()
        }

        return try {
            if (team != null) {
                prepareCalendarAccess()
            } else {
                // Teams must be loaded before prepareCalendarAccess, because parseCalAccess
                // iterates allTeams.
                val teams = TeamService.shared.getTeams(Team.TeamType.all)
                allTeams.clear()
                allTeams.addAll(teams)
                prepareCalendarAccess()
            }
            error.element
        } catch (e: Exception) {
            // An exception from getTeams or from the joined work is reported as an Error and is
            // not rethrown.
            error.element = Error(e.message)
            error.element
        }
    }

    suspend fun updateCalendarAccess(calAccessModel: CalendarAccessModel, teamId: String? = null): Error? {
        // Without a record id nothing is sent, and a fixed error is returned instead.
        calAccess?.id?.let {
            // includeAttachments is passed as it is, while the other options become true only when
            // their checkbox is Selected. A null teamId sets the boolean flag, marking the
            // all-teams case.
            val calAccessInput = CalendarAccessInput(
                Optional.Absent,
                it,
                Optional.presentIfNotNull(calAccessModel.includeAttachments.value),
                Optional.presentIfNotNull(calAccessModel.includeEvents.value == SYCheckboxStatus.Selected),
                Optional.presentIfNotNull(calAccessModel.includeGames.value == SYCheckboxStatus.Selected),
                Optional.presentIfNotNull(calAccessModel.includeReminder.value == SYCheckboxStatus.Selected),
                Optional.Absent,
                teamId == null,
                Optional.presentIfNotNull(teamId),
            )
            // onSwitch is set locally before the request, whatever the result, and is true if
            // games, events or reminders are selected; attachments are not counted.
            calAccessModel.onSwitch.value = calAccessModel.includeGames.value == SYCheckboxStatus.Selected ||
                calAccessModel.includeEvents.value == SYCheckboxStatus.Selected ||
                calAccessModel.includeReminder.value == SYCheckboxStatus.Selected
            return CalendarService.shared.updateCalendarAccess(calAccessInput)
        }
        return Error("calAccess is missing from calendar subscription view model")
    }
}
