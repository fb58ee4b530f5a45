/*
 * Holds the state for a screen that picks a team and its members and then creates a team chat from
 * that selection. getChatableTeams fills fetchedTeams, initialFetchByRoles seeds
 * selectedTeamMember from a team, and selectAll adds or removes one role at a time. startChat
 * turns the selection into users and announcer names and passes them to createChat, which stores
 * createdChat before it reports success. Every service call runs in viewModelScope on
 * Dispatchers.Main, so callbacks run on the main thread and the work is cancelled when the view
 * model is cleared.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatUserSelector

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.foundation.TeamMember
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.service.TeamService
import com.dratebex.androidcoresdk.core.service.chat.ChatService
import com.dratebex.androidcoresdk.core.service.chat.TeamChatOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TeamChatCreationViewModel  : ViewModel() {
    /**
     * Set to true on the first getChatableTeams call, whether or not that fetch succeeds, and
     * nothing here sets it back to false.
     */
    private var _didInitialFetch = false
    /**
     * Lets initialFetchByRoles seed the selection only once; initialMemberFetch clears it so the
     * next call seeds again.
     */
    private var _didInitialMemberFetch = false
    /**
     * This is a plain var, not snapshot state, so changing it does not by itself trigger
     * recomposition.
     */
    var listRefreshing = false
    /**
     * Teams are appended on each fetch, so a fetch without refresh adds to the teams already held.
     */
    var fetchedTeams = ArrayList<Team>()
    var selectedTeam: Team? = null
    /**
     * A SnapshotStateList, so Compose code that reads it recomposes when members are added or
     * removed.
     */
    var selectedTeamMember = SnapshotStateList<TeamMember>()
    var createdChat: Chat? = null
    private val searchStringState = mutableStateOf("")

    /**
     * This property and the two below wrap mutableStateOf holders, so Compose sees reads and
     * writes made through the plain property.
     */
    var searchString: String
        get() = this.searchStringState.value
        set(newValue) {
            this.searchStringState.value = newValue
        }
    private val errorMessageState = mutableStateOf(false)

    var errorMessage: Boolean
        get() = this.errorMessageState.value
        set(newValue) {
            this.errorMessageState.value = newValue
        }
    private val fetchingInProgressState = mutableStateOf(false)

    var fetchingInProgress: Boolean
        get() = this.fetchingInProgressState.value
        set(newValue) {
            this.fetchingInProgressState.value = newValue
        }

    fun didInitialFetch(): Boolean {
        return _didInitialFetch
    }

    fun didInitialMemberFetch(): Boolean {
        return _didInitialMemberFetch
    }

    fun createChat(
        chatType: Chat.ChatType,
        chatDirection: Chat.ChatDirection,
        selectedUsers: ArrayList<User>?,
        announcers: ArrayList<String>? = null,
        teamChatOptions: TeamChatOptions? = null,
        complete: (Error?) -> Unit
    ) {
        // The flag is set before the coroutine starts so progress shows at once; each path inside
        // the coroutine clears it, but only after complete has run.
        this.fetchingInProgress = true
        // A null result from the service reports an error through complete, as does a thrown
        // exception.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                ChatService.shared.createChat(
                    chatType = chatType,
                    chatDirection = chatDirection,
                    selectedUsers = selectedUsers,
                    announcers = announcers,
                    teamChatOptions = teamChatOptions
                )?.let {
                    // A chat without an id is reported as an error.
                    if (it.id != null) {
                        // This is stored before complete(null) runs, because the callback in
                        // startChat reads createdChat.
                        createdChat = it
                        complete(null)
                    } else {
                        complete(Error("Created chat has no id"))
                    }
                } ?: complete(Error("Chat could not be created"))
                this@TeamChatCreationViewModel.fetchingInProgress = false
            } catch (e: Exception) {
                this@TeamChatCreationViewModel.fetchingInProgress = false
                complete(Error(e.message))
            }
        }
    }

    fun getChatableTeams(refresh: Boolean = false, complete: (Error?) -> Unit) {
        fetchingInProgress = true
        if (!_didInitialFetch) {
            _didInitialFetch = true
        }
        // This runs on Dispatchers.Main, so complete and the state writes below happen on the main
        // thread.
        viewModelScope.launch(Dispatchers.Main) {
            // On refresh the list is emptied before the request, so the screen shows no teams
            // while it loads.
            if (refresh) {
                fetchedTeams.clear()
                listRefreshing = true
            }
            try {
                // This local val hides the property of the same name, which is why the next lines
                // use the this@ form to reach the property.
                val fetchedTeams = TeamService.shared.getTeams(teamType = Team.TeamType.all)
                // If getTeams returns null, the list stays as it was and complete is not called;
                // only the progress flags are cleared.
                fetchedTeams?.let {
                    this@TeamChatCreationViewModel.fetchedTeams.addAll(it)
                    complete(null)
                }
                fetchingInProgress = false
                if (refresh) {
                    listRefreshing = false
                }
            } catch (e: Exception) {
                Log.e("TeamChatCreationViewModel", e.localizedMessage ?: "Unknown error")
                fetchingInProgress = false
                if (refresh) {
                    listRefreshing = false
                }
                complete(Error(e.message))
            }
        }
    }

    fun getTeam(teamId: String, includeDeactivatedUsers: Boolean? = null, includeLargeTeamMembers: Boolean? = null,
                complete: (Team?) -> Unit) {
        this.fetchingInProgress = true
        viewModelScope.launch(Dispatchers.Main) {
            // A thrown exception is also reported as a null team, so the caller cannot tell a
            // failure from a missing team.
            try {
                // When the service returns null, complete is called with null, and the progress
                // flag is still cleared.
                TeamService.shared.getTeam(teamId = teamId, includeDeactivatedUsers = includeDeactivatedUsers, includeLargeTeamMembers = includeLargeTeamMembers)?.let {
                    complete(it)
                } ?: complete(null)
                this@TeamChatCreationViewModel.fetchingInProgress = false
            } catch (e: Exception) {
                print(e.message)
                this@TeamChatCreationViewModel.fetchingInProgress = false
                complete(null)
            }
        }
    }

    /**
     * Adds coaches, players, parents, then others, in that order; a member who appears in two of
     * these lists is added twice.
     */
    fun initialFetchByRoles(team: Team) {
        if (!_didInitialMemberFetch) {
            _didInitialMemberFetch = true
            selectedTeamMember.clear()
            selectedTeamMember.addAll(team.coaches)
            selectedTeamMember.addAll(team.players)
            selectedTeamMember.addAll(team.parents)
            selectedTeamMember.addAll(team.others)
        }
    }

    fun initialMemberFetch() {
        if (_didInitialMemberFetch) _didInitialMemberFetch = false
    }

    fun selectAll(role: String, didSelectAll: Boolean) {
        // Every member of the role is removed first, so calling this again gives the same result.
        // For example, with 3 players of whom 1 is selected, selecting "player" removes that 1 and
        // adds all 3. A role string outside the four cases only removes members.
        selectedTeamMember.removeAll { it.role.value == role }

        if (didSelectAll) {
            when (role) {
                "coach" -> {
                    selectedTeam?.coaches?.let {
                        selectedTeamMember.addAll(elements = it)}
                }
                "parent" -> {
                    selectedTeam?.parents?.let {
                        selectedTeamMember.addAll(elements = it)
                    }
                }
                "player" -> {
                    selectedTeam?.players?.let {
                        selectedTeamMember.addAll(elements = it)
                    }
                }
                "other" -> {
                    selectedTeam?.others?.let { selectedTeamMember.addAll(elements = it) }

                }
            }
        }
    }

    fun startChat(complete: (Chat?) -> Unit) {
        val coachAnnouncerCount = selectedTeam?.coaches?.size ?: 0
        val parentCount = selectedTeam?.parents?.size ?: 0
        val playerCount = selectedTeam?.players?.size ?: 0
        val othersCount = selectedTeam?.others?.size ?: 0

        val selectedUsers: ArrayList<User> = arrayListOf()
        val announcers: ArrayList<String> = arrayListOf()

        // selectedUsers and announcers are built in the same order from the same selection, so
        // index i in each refers to the same member.
        for (teamMember in selectedTeamMember) {
            selectedUsers.add(User(teamMember))
        }

        for (teamMember in selectedTeamMember) {
            // Members without a full name are listed as announcers under "Unknown".
            var userName = teamMember.fullName.value ?: "Unknown"
            announcers.add(userName)
        }

        // When no team is selected, no chat is created and complete is never called.
        selectedTeam?.let {
            createChat(
                chatType = Chat.ChatType.team,
                chatDirection = Chat.ChatDirection.bilateral,
                selectedUsers = selectedUsers,
                announcers = announcers,
                teamChatOptions = TeamChatOptions(
                    team = it,
                    selectedTeamMember.toList(),
                    includeAllMembers = false,
                    chatTitle = it.name.value
                )
            ) { error ->
                if (error == null) {
                    // On success complete gets whatever createdChat holds at that moment; on
                    // error it gets null.
                    complete(createdChat)
                } else {
                    complete(null)
                }
            }
        }
    }
}
