/*
 * Holds the team list screen's state: teams in a StateFlow, a text filter combined with them into
 * a filtered list, and Compose state for the loading flag and error text. Teams come in through
 * fetchTeams, which replaces both the list and the cache, or through the add methods, which skip
 * ids already present. Order is kept as a list of team ids. reorderTeam and addTeamAfterCreating
 * save that order through TeamService, and refreshTeams reads it back, refetches, then sorts by
 * it, or by name when it is empty. It also caches the creating and join view models it hands out.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.teamList

import android.util.Log
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.modules.team.chat.view.team.SYTeamModule
import com.dratebex.androidcoresdk.core.modules.team.teamCreating.view.TeamCreatingViewModel
import com.dratebex.androidcoresdk.core.modules.team.teamJoin.view.TeamJoinViewModel
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.TeamService
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class TeamListViewModel : ViewModel() {
    // Error message state
    var errorMessage: String
        get() = errorMessageState.value
        set(value) {
            // Writes go to Compose state, so a composable reading errorMessage recomposes on
            // change.
            errorMessageState.value = value
        }

    // Loading state for the fetching data process
    var fetchingInProgress: Boolean
        get() = fetchingInProgressState.value
        set(value) {
            fetchingInProgressState.value = value
        }

    /**
     * Cleared by addTeamAfterCreating, so the next getTeamCreatingVM call builds a new one.
     */
    var teamCreatingVM: TeamCreatingViewModel? = null
    var teamJoinVM: TeamJoinViewModel? = null

    /**
     * Plain field, not observable state; set and cleared only around a refreshing fetch and in
     * reset.
     */
    var listRefreshing = false

    // Backing state holders
    private val errorMessageState = mutableStateOf("")
    private val fetchingInProgressState = mutableStateOf(false)

    // Other properties
    private var didInitialFetch = false

    var selectedTeam: Team? = null
    var sortedTeamIds: MutableList<String> = mutableListOf()

    // Teams list state
    private var _teams = MutableStateFlow<List<Team>>(emptyList())
    /**
     * Assigning a new flow here replaces what the methods below read and write, but filteredTeam
     * stays combined with the flow held when it was built.
     */
    var teams: MutableStateFlow<List<Team>>
        get() = _teams
        set(value) {
            _teams = value
        }

    // Use a StateFlow for filter so dependent flows update reactively
    private val _filter = MutableStateFlow("")

    /**
     * A blank filter passes the whole list, including teams without an id. Otherwise only teams
     * that have an id and whose name holds the query, ignoring case, are kept; "al" keeps "Alpha"
     * and "Royal". The upstream keeps running 5 seconds after the last collector leaves.
     */
    val filteredTeam: kotlinx.coroutines.flow.StateFlow<List<Team>> =
        _teams.combine(_filter) { teamList, filter ->
            if (filter.isBlank()) teamList else teamList.filter {
                it.name.value.lowercase().contains(filter.lowercase()) && it.id != null
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), initialValue = emptyList())

    // Fetch the team with the given teamId and add it to the teams array
    suspend fun addTeam(teamId: String): Error? {
        return try {
            val team = TeamService.shared.getTeam(teamId)
            // A team is added and cached only if the service returned one that is not already
            // listed. Otherwise the call still returns null, so null means no failure, not that a
            // team was added.
            if (team != null && findTeam(teamId) == null) {
                _teams.value = _teams.value.toMutableList().apply {
                    add(team)
                }.toList()
                SYCache.shared.setTeam(team)
            }
            null
        } catch (e: Exception) {
            // Failures are returned as an Error rather than thrown.
            Error(e.message)
        }
    }

    // Add a team to the teams array if the team doesn't exist
    fun addTeam(team: Team) {
        // Teams without an id are never added, since they could not be found or deduplicated by
        // id.
        val id = team.id ?: return
        if (findTeam(id) != null) return
        _teams.value = _teams.value.toMutableList().apply { add(team) }.toList()
    }

    private suspend fun addTeamAfterCreating(team: Team) {
        val newName = team.name.value.lowercase()
        // Inserts before the first team whose lowercased name is not less than the new one. For
        // "Alpha", "delta" and new "Charlie", "delta" is first, so the index is 1. If none
        // qualifies, the team goes at the end.
        val insertIndex = _teams.value.indexOfFirst { it.name.value.lowercase() >= newName }
        val finalIndex = if (insertIndex == -1) _teams.value.size else insertIndex

        _teams.value = _teams.value.toMutableList().apply { add(finalIndex, team) }.toList()
        // The full order, including the new team, is saved so a later refreshTeams keeps its
        // place.
        sortedTeamIds = _teams.value.mapNotNull { it.id }.toMutableList()
        TeamService.shared.setTeamSort(sortedTeamIds)?.also { print(it) }

        teamCreatingVM = null
    }

    // Fetch all the teams
    suspend fun fetchTeams(refresh: Boolean = false): Error? {
        fetchingInProgress = true
        if (!didInitialFetch) {
            didInitialFetch = true
        }

        // Emptying first means observers see an empty list while the refetch runs.
        if (refresh) {
            _teams.value = emptyList()
            listRefreshing = true
        }

        return try {
            val teamList = TeamService.shared.getTeams(Team.TeamType.all)

            // Update on the main dispatcher
            withContext(Dispatchers.Main) {
                _teams.value = teamList

                // The cache is cleared and then refilled, so it mirrors exactly the fetched list.
                SYCache.shared.removeAllTeams()
                SYCache.shared.setTeams(teamList)
            }

            // Both the success and failure paths clear the loading flags.
            fetchingInProgress = false
            if (refresh) {
                listRefreshing = false
            }
            null
        } catch (e: Exception) {
            fetchingInProgress = false
            if (refresh) {
                listRefreshing = false
            }
            Error(e.localizedMessage ?: "Unknown error")
        }
    }

    // Find a team with the given team id
    fun findTeam(teamId: String): Team? {
        return _teams.value.firstOrNull { it.id == teamId }
    }

    // Get a TeamCreatingViewModel instance
    fun getTeamCreatingVM(isTeamType: Boolean): TeamCreatingViewModel {
        val vm = teamCreatingVM
        // Reused only while its team type matches; otherwise replaced.
        if (vm == null || vm.isTeamType != isTeamType) {
            teamCreatingVM = TeamCreatingViewModel(isTeamType)
        }
        return teamCreatingVM!!
    }

    // Get a TeamJoinViewModel instance
    fun getTeamJoinViewModel(code: String? = null): TeamJoinViewModel {
        // The code is used only when the view model is first built; later calls return the cached
        // one and ignore it.
        if (teamJoinVM == null) {
            teamJoinVM = TeamJoinViewModel(teamJoinCode = code)
        }
        return teamJoinVM!!
    }

    // Check if the teams list has any teams
    fun hasTeams(): Boolean {
        return _teams.value.isNotEmpty()
    }

    fun onAppear() {
        SYTrack.shared.trackScreen("teamList", null)
    }

    fun openCreatedTeam(team: Team, controller: NavHostController) {
        // Without an id there is no route to open, so nothing happens.
        val teamId = team.id ?: return
        viewModelScope.launch {
            try {
                addTeamAfterCreating(team)
                (SYModuleManager.shared.findModule("SYTeamModule") as? SYTeamModule)?.getProfileViewModel(
                    teamId
                )?.let { it.showCreateSuccessModal = true }
                // Pops back to the "teams" entry without removing it, then pushes the new team's
                // screen on top. The success modal flag is set on the profile view model before
                // navigating.
                controller.popBackStack("teams", false)
                controller.navigate("team/$teamId")
            } catch (e: Exception) {
                print(e.message)
            }
        }
    }

    // Refresh the teams list to reflect an updated order
    fun refreshTeams() {
        viewModelScope.launch(Dispatchers.Default) {
            try {
                val teamIds = TeamService.shared.getTeamSort()

                withContext(Dispatchers.Main) {
                    // sortedTeamIds is written on the main dispatcher, like the other state
                    // updates here.
                    sortedTeamIds = teamIds.toMutableList()
                }

                // This clears and refetches the list; the saved order read above is then applied
                // to it. A failed fetch puts the teams shown before back.
                val shownTeams = _teams.value
                val error = fetchTeams(true)
                if (error != null) {
                    withContext(Dispatchers.Main) {
                        _teams.value = shownTeams
                        errorMessage = error.message ?: "Unknown error"
                    }
                    return@launch
                }

                withContext(Dispatchers.Main) {
                    val teamList = _teams.value.toMutableList()

                    // Teams whose id is not in the saved order get index -1 and sort first. With
                    // saved order [b, a] and teams a, b, c, the indices are 1, 0 and -1, giving c,
                    // b, a.
                    if (sortedTeamIds.size > 0) {
                        teamList.sortWith { team1, team2 ->
                            val index1 = sortedTeamIds.indexOfFirst { it == team1.id }
                            val index2 = sortedTeamIds.indexOfFirst { it == team2.id }
                            index1.compareTo(index2)
                        }
                    } else {
                        // Name order here is case-sensitive, unlike the insertion in
                        // addTeamAfterCreating.
                        teamList.sortWith(compareBy { it.name.value })
                    }

                    _teams.value = teamList.toList()
                }
            } catch (e: Exception) {
                // Errors are only logged here and are not shown through errorMessage.
                Log.e("TeamListViewModel", e.localizedMessage ?: "Unknown error")
            }
        }
    }

    // Remove a team from the teams array based on team ID
    fun removeTeam(teamId: String) {
        _teams.value = _teams.value.toMutableList().apply {
            removeAll { it.id == teamId }
        }.toList()
    }

    // Reorder the teams array and save the new order
    fun reorderTeam(fromIndex: Int, toIndex: Int) {
        val mutableTeams = _teams.value.toMutableList()
        // The order is saved only after the swapped list has been published.
        mutableTeams.swap(fromIndex, toIndex)
        _teams.value = mutableTeams.toList()

        // Update order
        sortedTeamIds = _teams.value.map { it.id ?: "" }.toMutableList()
        // An empty list is not saved, so a stored order is never replaced by nothing.
        if (sortedTeamIds.count() > 0) {
            viewModelScope.launch(Dispatchers.Default) {
                TeamService.shared.setTeamSort(sortedTeamIds)
            }
        }
    }

    // Reset the view model state
    fun reset() {
        _teams.value = emptyList()
        selectedTeam = null
        // With the filter cleared, filteredTeam passes the whole list again.
        setFilter("")
        errorMessage = ""
        fetchingInProgress = false
        listRefreshing = false
    }

    fun setFilter(query: String) {
        _filter.value = query
    }

    // Show the team join wizard in a bottom sheet
    fun showTeamJoinWizard() {
        // Does nothing if no SYTeamModule is registered.
        val m =
            SYModuleManager.shared.findModule("SYTeamModule") as? SYTeamModule ?: return

        val config = SYBottomSheetConfiguration(
            customTitleView = bottomSheetTopBar,
            customView = {
                m.viewForTeamJoin(
                    null,
                    onTeamJoinComplete = { team ->
                        BottomSheetService.shared.closeLastSheet()
                        m.showTeamJoinSuccessAlert(team)
                    }
                )
            },
            buttons = ArrayList(),
            onDismiss = {
                BottomSheetService.shared.closeLastSheet()
            },
            isFullScreen = false,
        )
        // On join completion the sheet is closed first, and then the module's success alert is
        // shown.
        BottomSheetService.shared.show(config)
    }

    // Sort teams list with a specific order
    fun sortTeams() {
        val sorted = _teams.value.toMutableList()
        // Uses the same index rule as refreshTeams, so unlisted teams come first.
        if (sortedTeamIds.size > 0) {
            sorted.sortWith(compareBy { team ->
                val index = sortedTeamIds.indexOfFirst { it == team.id }
                index
            })
        } else {
            sorted.sortBy { it.name.value }
        }
        _teams.value = sorted.toList()
    }
}
