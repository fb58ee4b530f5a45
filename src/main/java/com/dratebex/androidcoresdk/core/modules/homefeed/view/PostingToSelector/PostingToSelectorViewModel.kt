/*
 * Holds the state for choosing where a post goes: the current user, selected teams, or both, plus
 * the message and role sent with it. getPostableTeams loads teams on the IO dispatcher into
 * fetchedTeams, selectAll moves teams of one type from fetchedTeams into selectedTeam, and
 * createPost turns the selection into parallel id and type lists for the feed service.
 * fetchingInProgress and errorMessage are backed by Compose state, so UI that reads them
 * recomposes on change; the plain vars do not.
 */
package com.dratebex.androidcoresdk.core.modules.homefeed.view.PostingToSelector

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.service.TeamService
import com.dratebex.androidcoresdk.core.service.feed.FeedService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PostingToSelectorViewModel : ViewModel(){
    private var _didInitialFetch = false
    private var _didInitialMemberFetch = false
    var listRefreshing: Boolean = false
    var message: String = ""
    var color: String = ""
    var fetchedTeams: ArrayList<Team> = arrayListOf()
    private var errorMessageDelegate = mutableStateOf<Boolean>(false)
    var errorMessage: Boolean
        get() = errorMessageDelegate.value
        set(value) {
            errorMessageDelegate.value = value
        }

    private var fetchingInProgressDelegate = mutableStateOf<Boolean>(false)
    var fetchingInProgress: Boolean
        get() = fetchingInProgressDelegate.value
        set(value) {
            fetchingInProgressDelegate.value = value
        }
    var amIselected = mutableStateOf<Boolean>(false)
    var selectedTeam = mutableStateListOf<Team>()
    var postTypes = mutableStateListOf<String>()

    var targetIds = mutableStateListOf<String>()

    fun createPost(complete: (List<String>?) -> Unit) {
        fetchingInProgress = true
        // With no signed-in user, the flag is reset and complete gets null before any list is
        // touched or coroutine started.
        val userId = Session.shared.getCurrentUser()?.userId ?: run { fetchingInProgress = false; complete(null); return }
        // Both lists are rebuilt on each call, so a retry never repeats earlier targets.
        postTypes.clear()
        targetIds.clear()

        viewModelScope.launch(Dispatchers.Main) {
            try {
                // Each target id is paired with its post type at the same index
                if(amIselected.value){
                    targetIds.add(userId)
                    postTypes.add("user")
                }
                for(item in selectedTeam){
                    // A team with a null id is skipped entirely, so no "team" entry is added for
                    // it and both lists stay the same length; user selected plus teams [a, null]
                    // gives ids [user, a] and types [user, team].
                    targetIds.add(item.id ?: continue)
                    postTypes.add("team")
                }

                val finalPostId = FeedService.shared.createPost(message = message, postType = postTypes, teamId = targetIds, role = color)
                fetchingInProgress = false
                complete(finalPostId)
            }catch (e: Exception) {
                System.out.print(e.message.toString())
                fetchingInProgress = false
                complete(null)
            }
        }
    }

    fun didInitialFetch(): Boolean {
        return _didInitialFetch
    }

    fun getPostableTeams(refresh: Boolean = false, complete: (me: Error?) -> Unit) {
        fetchingInProgress = true
        if(!_didInitialFetch) {
            _didInitialFetch = true
        }
        viewModelScope.launch(Dispatchers.IO) {
            if(refresh) {
                // fetchedTeams is locked on its own monitor because this block runs off the main
                // thread while selectAll also reads it.
                synchronized(fetchedTeams) { fetchedTeams.clear() }
                listRefreshing = true
            }

            try {
                val teams = TeamService.shared.getTeams(Team.TeamType.all)
                teams?.let{
                    synchronized(fetchedTeams) { fetchedTeams.addAll(teams) }
                }
                // complete is invoked on the IO dispatcher, not the main thread.
                complete(null)
                fetchingInProgress = false
                if(refresh) {
                    listRefreshing = false
                }
            }catch (e: Exception) {
                fetchingInProgress = false
                if(refresh) {
                    listRefreshing = false
                }
                complete(Error(e.message))
            }
        }
    }

    fun initialFetch() {
        if(!_didInitialMemberFetch) {
            _didInitialMemberFetch = true
        }
    }

    fun selectAll(type: Team.TeamType, didSelectAll: Boolean) {
        // Selections of other team types are kept; only this type is cleared and, when
        // didSelectAll is true, replaced by every fetched team of that type.
        selectedTeam.removeAll { it.teamType == type}

        if(didSelectAll) {
            val removedTeams = synchronized(fetchedTeams) { fetchedTeams.filter { it.teamType == type } }
            selectedTeam.addAll(removedTeams)
        }
    }
}
