/*
 * Loads the user's teams on a background coroutine and keeps only those whose isAdmin is true. It
 * exposes the loading and error flags through Compose state, so the UI recomposes when they
 * change. A caller runs getCalendarTeams and watches fetchingInProgress, then reads fetchedTeams
 * once the flag drops. didInitialFetch lets the UI start the first load only once.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.service.TeamService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TeamCalendarSelectorViewModel: ViewModel() {

    var listRefreshing = false
    /**
     * fetchedTeams is a plain list, not Compose state, so its new contents reach the UI through
     * the recomposition that follows fetchingInProgress flipping.
     */
    var fetchedTeams = arrayListOf<Team>()
    private var initialFetchDone = false
    private var errorMessageState = mutableStateOf(false)
    var errorMessage: Boolean
        get() {
            return errorMessageState.value
        }
        set(value) {
            errorMessageState.value = value
        }

    fun didInitialFetch():Boolean{
        return initialFetchDone
    }

    private var fetchingInProgressState = mutableStateOf(false)
    var fetchingInProgress : Boolean
        get(){ return fetchingInProgressState.value }
        set(value) { fetchingInProgressState.value = value }

    fun getCalendarTeams(){
        fetchingInProgress = true
        errorMessage = false
        // The flag is set before the coroutine starts, so didInitialFetch returns true even if
        // that fetch then fails.
        if (initialFetchDone == false){initialFetchDone = true}

        viewModelScope.launch (Dispatchers.IO){
            try {
                val userTeams = TeamService.shared.getTeams(Team.TeamType.all)
                fetchedTeams.clear()
                // Keep only the teams the user is an admin of
                userTeams.forEach { team ->
                    if (team.isAdmin == true) {
                        fetchedTeams.add(team)
                    }
                }
                fetchingInProgress = false
            }catch (exception: Exception) {
                // Any exception from getTeams lands here, raises errorMessage and ends the loading state.
                errorMessage = true
                fetchingInProgress = false
            }
        }
    }
}
