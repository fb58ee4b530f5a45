/*
 * Loads the teams the current user administers and exposes them, a busy flag and the last error as
 * Compose state, so a screen recomposes when any of them changes. onAppear starts the fetch in
 * viewModelScope only when the list is empty and no fetch is running, and it records a tracking
 * event on every call. search fills filteredTeams from teams, and reset empties everything so that
 * the next onAppear fetches again.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.calendarList

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.service.TeamService
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch

class CalendarListViewModel : ViewModel() {

    /**
     * Compose state behind fetchingInProgress, so reads made during composition are observed.
     */
    private var fetchingInProgressState: MutableState<Boolean> =
        mutableStateOf(false)
    var fetchingInProgress: Boolean
        get() = fetchingInProgressState.value
        set(value) {
            fetchingInProgressState.value = value
        }

    var teams: MutableList<Team> = mutableStateListOf<Team>()
    var filteredTeams: MutableList<Team> = mutableStateListOf<Team>()

    private var lastErrorState: MutableState<Error?> = mutableStateOf(null)
    var lastError: Error?
        get() = lastErrorState.value
        set(value) {
            lastErrorState.value = value
        }

    fun onAppear() {
        // A second call while the first fetch is suspended sees the flag set and skips the fetch.
        // A fetch that kept zero admin teams leaves teams empty, so the next call fetches again.
        if (teams.isEmpty() && fetchingInProgress.not()) {
            fetchingInProgress = true
            lastError = null
            viewModelScope.launch {
                try {
                    val fetchedTeams = TeamService.shared.getTeams(
                        Team.TeamType.all
                    )
                    fetchingInProgress = false
                    teams.clear()
                    teams.addAll(
                        fetchedTeams.filter {
                            // The comparison with true means a null isAdmin counts as not admin.
                            it.isAdmin == true
                        }
                    )
                } catch (e: Exception) {
                    Log.e("CalendarListViewModel onAppear", e.localizedMessage ?: "Unknown error")
                    fetchingInProgress = false
                    lastError = Error(e)
                }
            }
        }
        // This runs whether or not a fetch was started.
        SYTrack.shared.trackEvent("calendarPicker", null)
    }

    fun reset() {
        fetchingInProgress = false
        teams.clear()
        filteredTeams.clear()
        lastError = null
    }

    fun search(prefix: String) {
        val found = teams.filter { team ->
            if (prefix.isNotEmpty()) {
                team.name.value?.lowercase()?.contains(prefix.lowercase()) == true
            } else {
                false
            }
        }
        filteredTeams.clear()
        if (found.isNotEmpty())
            filteredTeams.addAll(found)
    }

}
