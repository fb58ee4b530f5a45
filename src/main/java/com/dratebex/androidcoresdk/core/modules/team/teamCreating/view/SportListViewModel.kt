/*
 * Loads the sport list from TeamService.shared into sports, appending it, and exposes a
 * Compose-backed loading flag so that the UI redraws when a fetch starts or ends.
 */
package com.dratebex.androidcoresdk.core.modules.team.teamCreating.view

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.dratebex.androidcoresdk.core.foundation.Sport
import com.dratebex.androidcoresdk.core.service.TeamService

class SportListViewModel: ViewModel() {
    var sports = ArrayList<Sport>()
    /**
     * Starts as true, so a loading state shows before getSports is first called.
     */
    private val fetchingInProgressState = mutableStateOf(true)
    var fetchingInProgress: Boolean
        get() { return fetchingInProgressState.value }
        set(value) { fetchingInProgressState.value = value }

    /**
     * Returns null on success, or a kotlin Error holding the exception message; the exception is
     * never rethrown.
     */
    suspend fun getSports(): Error? {
        fetchingInProgress = true
        return try {
            // Appends rather than replaces, so each successful call adds the fetched sports again.
            sports.addAll(TeamService.shared.getSports())
            fetchingInProgress = false
            null
        } catch (e: Exception) {
            fetchingInProgress = false
            Error(e.message)
        }
    }
}
