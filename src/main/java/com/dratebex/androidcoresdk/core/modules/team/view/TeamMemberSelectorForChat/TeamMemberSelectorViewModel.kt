/*
 * Holds the state behind a screen for choosing a team and its members before starting a team chat,
 * kept in Compose state so the UI redraws when it changes. syncTeams fills teams, filtered by chat
 * permissions, and favTeams derives a sorted short list from it. The selection methods keep
 * selectedMembers and the isFullTeamChat checkbox in step. startChat turns selectedMembers into
 * users and announcer names and passes them to createChat, which stores the result in createdChat.
 * Service calls run in viewModelScope on the main dispatcher, with fetchingInProgress set around
 * each one. The role strings "COACHES", "FAMILIES" and "PLAYERS" map to the coaches, parents and
 * players lists, and any other string maps to others.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.TeamMemberSelectorForChat

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.SYCheckboxStatus
import com.dratebex.androidcoresdk.component.SYTextFieldConfiguration
import com.dratebex.androidcoresdk.component.SYTextFieldStyle
import com.dratebex.androidcoresdk.component.SYTextFieldValidationStatus
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.foundation.TeamMember
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.modules.team.chat.view.team.SYTeamModule
import com.dratebex.androidcoresdk.core.service.TeamService
import com.dratebex.androidcoresdk.core.service.chat.ChatService
import com.dratebex.androidcoresdk.core.service.chat.TeamChatOptions
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * team seeds selectedTeamState. exclude holds userIds that excludeMembers strips from the selected
 * team.
 */
class TeamMemberSelectorViewModel(
    val team: Team? = null,
    val exclude: List<String>? = null
) : ViewModel() {
    
    /**
     * Set to true on the first syncTeams call and never cleared by the code here.
     */
    private var _didInitialFetch = false
    /**
     * Stops initialFetchByRoles from selecting members more than once. initialMemberFetch clears
     * it.
     */
    private var _didInitialMemberFetch = false
    /**
     * Written only by createChat, and only when the returned chat has a non-null id; otherwise it
     * keeps its previous value. startChat hands it to its callback after a successful create.
     */
    var createdChat: Chat? = null
    var listRefreshing = false
    /**
     * Private backing states like this one sit behind the plain properties below, so Compose
     * readers of those properties are recomposed when the value changes.
     */
    private val fetchingInProgressState = mutableStateOf(false)
    private val errorMessageState = mutableStateOf(false)
    private val selectedTeamState = mutableStateOf<Team?>(team)
    var selectedMembers = mutableStateListOf<TeamMember>()
    private val newChatTitleState = mutableStateOf<String?>(null)
    var disableRepliesStatus = mutableStateOf(SYCheckboxStatus.NotSelected)
    /**
     * Starts as Selected. onSingleMemberSelect and selectAll update it from the current selection.
     */
    var isFullTeamChat = mutableStateOf(SYCheckboxStatus.Selected)
    private val searchStringState = mutableStateOf("")

    /**
     * Limits the title field to 255 characters.
     */
    var titleEditFieldConf = SYTextFieldConfiguration(
        fieldTitle = "CHAT TITLE",
        value = "",
        placeholder = "Enter chat title",
        maxCharacters = 255,
        style = SYTextFieldStyle.Normal,
        validationStatus = SYTextFieldValidationStatus.NotValidated
    )
    var fetchingInProgress: Boolean
        get() = fetchingInProgressState.value
        set(value) {
            fetchingInProgressState.value = value
        }

    var errorMessage: Boolean
        get() = errorMessageState.value
        set(value) {
            errorMessageState.value = value
        }

    var selectedTeam: Team?
        get() = selectedTeamState.value
        set(value) {
            selectedTeamState.value = value
        }

    var newChatTitle: String?
        get() = newChatTitleState.value
        set(value) {
            newChatTitleState.value = value
        }

    var searchString: String
        get() = searchStringState.value
        set(value) {
            searchStringState.value = value
        }


    // State: the team lists show the teams whenever the fetch (on the main thread) brings them.
    var teams: MutableList<Team> = mutableStateListOf()
    /**
     * Runs the suspend service call on Main, so complete is invoked on the main thread. On success
     * complete runs before fetchingInProgress is cleared; on failure the flag is cleared first,
     * the message is printed to stdout, and complete receives null.
     */
    fun getTeam(
        teamId: String,
        includeDeactivatedUsers: Boolean? = null,
        includeLargeTeamMembers: Boolean? = null,
        complete: (Team?) -> Unit
    ) {
        fetchingInProgress = true
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val team = TeamService.shared.getTeam(
                    teamId,
                    includeDeactivatedUsers,
                    includeLargeTeamMembers
                )
                complete(team)
                fetchingInProgress = false
            } catch (e: Exception) {
                print(e.message)
                fetchingInProgress = false
                complete(null)
            }
        }
    }
    /**
     * Replies can be disabled only when at least two members are selected; with one member this
     * returns false.
     */
    fun canDisableReply(): Boolean {
        return selectedMembers.size >= 2
    }

    /**
     * Calls complete(null) whenever a chat comes back, even one with a null id, and in that case
     * leaves createdChat unchanged. A null result or a thrown exception reaches complete as an
     * Error.
     */
    fun createChat(
        chatType: Chat.ChatType,
        chatDirection: Chat.ChatDirection,
        selectedUsers: List<User>?,
        announcers: ArrayList<String>? = null,
        teamChatOptions: TeamChatOptions? = null,
        complete: (Error?) -> Unit
    ) {
        fetchingInProgress = true
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val chat = ChatService.shared.createChat(
                    chatType,
                    chatDirection,
                    selectedUsers,
                    announcers,
                    teamChatOptions
                )
                chat?.let {
                    if (it.id != null) {
                        createdChat = it
                    }
                    complete(null)
                } ?: complete(Error("No chat was returned"))
                fetchingInProgress = false
            } catch (e: Exception) {
                fetchingInProgress = false
                complete(Error(e.message))
            }
        }
    }

    /**
     * Removes members found, by equality, in coaches, players or parents. Others are left alone,
     * which is why toggleSelectAll handles non-team types separately.
     */
    fun deselectAllMembers(team: Team) {
        selectedMembers.removeAll { member ->
            team.coaches.contains(member) ||
                    team.players.contains(member) ||
                    team.parents.contains(member)
        }
    }

    fun didInitialFetch(): Boolean {
        return _didInitialFetch
    }

    fun didInitialMemberFetch(): Boolean {
        return _didInitialMemberFetch
    }

    /**
     * Mutates the selected team's member lists in place, matching on userId. It does nothing when
     * exclude or selectedTeam is null.
     */
    fun excludeMembers() {
        val excludeList = exclude ?: return
        val team = selectedTeam ?: return

        if (team.teamType == Team.TeamType.team) {
            team.coaches.removeAll { excludeList.contains(it.userId) }
            team.parents.removeAll { excludeList.contains(it.userId) }
            team.players.removeAll { excludeList.contains(it.userId) }
        } else {
            team.others.removeAll { excludeList.contains(it.userId) }
        }
    }

    /**
     * Copies teams so the sort does not reorder the observed state list.
     */
    fun favTeams(): List<Team> {
        val emptyList = arrayListOf<Team>()
        if (teams.isEmpty()) return emptyList

        val teamArray = ArrayList(teams)

        // Most recently updated teams first
        if (teamArray.size > 1) {
            // The comparator compares team2's date with team1's, which gives a descending order.
            // Only the date part is kept, so teams updated on the same day keep their relative
            // order. A string that fails to parse counts as today. When teamUpdatedAt is null,
            // compareValues ranks the null lowest, so such teams end up last.
            teamArray.sortWith { team1, team2 ->
                val date1 = team2.teamUpdatedAt?.let { dateString ->
                    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
                    try {
                        LocalDate.parse(dateString, formatter)
                    } catch (e: Exception) {
                        LocalDate.now()
                    }
                }

                val date2 = team1.teamUpdatedAt?.let { dateString ->
                    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
                    try {
                        LocalDate.parse(dateString, formatter)
                    } catch (e: Exception) {
                        LocalDate.now()
                    }
                }

                compareValues(date1, date2)
            }
        }

        // teamArray has the same size as teams, so dropLast keeps the first ten: 14 teams drop 4,
        // leaving the ten most recent.
        return if (teamArray.size > 10) {
            teamArray.dropLast(teams.size - 10)
        } else {
            teamArray
        }
    }

    /**
     * Counts selected members of one role, skipping the current user. Example: 5 coaches including
     * self with 4 selected gives Selected, and 2 selected gives PartialSelected. A role that is
     * empty, or that holds only self, matches the 0 branch first and yields NotSelected.
     */
    fun getSelectedStatus(role: String, team: Team): SYCheckboxStatus {
        val currentUser = Session.shared.currentUser
        val userId = currentUser?.userId

        val members = when (role) {
            "COACHES" -> team.coaches
            "FAMILIES" -> team.parents
            "PLAYERS" -> team.players
            else -> team.others
        }

        var selectedCount = 0
        var selfCount = 0

        for (member in members) {
            if (member.userId == userId) {
                selfCount = 1
            } else if (selectedMembers.contains(member)) {
                selectedCount++
            }
        }

        return when (selectedCount) {
            0 -> SYCheckboxStatus.NotSelected
            members.size - selfCount -> SYCheckboxStatus.Selected
            else -> SYCheckboxStatus.PartialSelected
        }
    }

    /**
     * Selects every member of all four lists, including the current user, and does so only once
     * until initialMemberFetch resets the flag.
     */
    fun initialFetchByRoles(team: Team) {
        if (!_didInitialMemberFetch) {
            _didInitialMemberFetch = true
            selectedMembers.clear()
            selectedMembers.addAll(team.coaches)
            selectedMembers.addAll(team.players)
            selectedMembers.addAll(team.parents)
            selectedMembers.addAll(team.others)
        }
    }

    /**
     * Clears the guard so the next initialFetchByRoles call reselects members.
     */
    fun initialMemberFetch() {
        if (_didInitialMemberFetch) {
            _didInitialMemberFetch = false
        }
    }

    /**
     * Runs only when nothing is selected. isSelectedAll is then false for a team with members, so
     * toggleSelectAll selects them all.
     */
    fun initialSelectAllMember(team: Team) {
        if (selectedMembers.isEmpty()) {
            toggleSelectAll(team)
        }
    }

    /**
     * Compares counts only, not identities, against the whole selection. Self is subtracted at
     * most once per list. Example: 3 coaches including self and 10 players give a total of 12, so
     * this is true when exactly 12 members are selected.
     */
    fun isSelectedAll(team: Team): Boolean {
        val currentUser = Session.shared.currentUser
        val userId = currentUser?.userId

        val coachesWithoutSelf = team.coaches.size - (if (team.coaches.any { it.userId == userId }) 1 else 0)
        val playersWithoutSelf = team.players.size - (if (team.players.any { it.userId == userId }) 1 else 0)
        val parentsWithoutSelf = team.parents.size - (if (team.parents.any { it.userId == userId }) 1 else 0)
        val othersWithoutSelf = team.others.size - (if (team.others.any { it.userId == userId }) 1 else 0)

        val total = coachesWithoutSelf + playersWithoutSelf + parentsWithoutSelf + othersWithoutSelf

        return total == selectedMembers.size
    }

    /**
     * Records a screen view under the fixed name "ChatTeamSelectorVC".
     */
    fun onAppear() {
        SYTrack.shared.trackScreen("ChatTeamSelectorVC", null)
    }

    /**
     * Toggles by id rather than equality. Removing a member always clears the full-team checkbox.
     * Adding one sets it only when a team is passed and isSelectedAll holds for that team.
     */
    fun onSingleMemberSelect(member: TeamMember, team: Team? = null, ) {
        if (selectedMembers.firstOrNull { it.id== member.id } != null) {
            selectedMembers.removeAll { it.id== member.id }
            if (isFullTeamChat.value == SYCheckboxStatus.Selected) {
                isFullTeamChat.value = SYCheckboxStatus.NotSelected
            }
        } else {
            selectedMembers.add(member)
            val isFullTeamSelectedAll = team?.let { isSelectedAll(it) } ?: false
            if (isFullTeamSelectedAll) {
                isFullTeamChat.value = SYCheckboxStatus.Selected
            }
        }
    }

    fun reset() {
        resetOption()
    }

    /**
     * Leaves isFullTeamChat, selectedTeam and the title field configuration untouched.
     */
    fun resetOption() {
        selectedMembers.clear()
        newChatTitle = null
        disableRepliesStatus.value = SYCheckboxStatus.NotSelected
    }

    /**
     * roleValue is matched against member.role.value, so this removes the selected members of that
     * role across the whole selection, not just those in the team's list. It then re-adds the
     * list's non-self members when didSelectAll is true. Finally it recomputes the full-team
     * checkbox.
     */
    fun selectAll(role: String, didSelectAll: Boolean, team: Team) {
        val currentUser = Session.shared.currentUser
        val userId = currentUser?.userId
        val roleValue = when (role) {
            "COACHES" -> "coach"
            "PLAYERS" -> "player"
            "FAMILIES" -> "parent"
            else -> "other"
        }

        val members = when (role) {
            "COACHES" -> team.coaches
            "PLAYERS" -> team.players
            "FAMILIES" -> team.parents
            else -> team.others
        }

        selectedMembers.removeAll { it.role.value == roleValue }

        if (didSelectAll) {
            for (member in members) {
                if (member.userId != userId) {
                    selectedMembers.add(member)
                }
            }
        }

        isFullTeamChat.value = if (isSelectedAll(team)) SYCheckboxStatus.Selected else SYCheckboxStatus.NotSelected
    }

    /**
     * For the team type the selection is cleared first, then coaches, players and parents are
     * added, each list without self. For other types others is added without clearing the
     * selection.
     */
    fun selectAllMember(team: Team) {
        val currentUser = Session.shared.currentUser
        val userId = currentUser?.userId

        if (team.teamType == Team.TeamType.team) {
            selectedMembers.clear()
            for (member in team.coaches) {
                if (member.userId != userId) {
                    selectedMembers.add(member)
                }
            }
            for (member in team.players) {
                if (member.userId != userId) {
                    selectedMembers.add(member)
                }
            }
            for (member in team.parents) {
                if (member.userId != userId) {
                    selectedMembers.add(member)
                }
            }
        } else {
            for (member in team.others) {
                if (member.userId != userId) {
                    selectedMembers.add(member)
                }
            }
        }
    }

    /**
     * When selectedTeam is null nothing happens and complete is never called.
     */
    fun startChat(complete: (Chat?) -> Unit) {
        val totalMemberCount = selectedTeam?.let {
            it.coaches.size + it.parents.size + it.players.size + it.others.size
        }
        // selectedUsers and announcers are built in the same order as selectedMembers. A member
        // with no full name becomes "Unknown".
        val selectedUsers = arrayListOf<User>()
        val announcers = arrayListOf<String>()

        selectedMembers.forEach { member ->
            selectedUsers.add(User(member))
        }
        selectedMembers.forEach { member ->
            announcers.add(member.fullName.value ?: "Unknown")
        }

        // The team name becomes the chat title, and includeAllMembers is false, so only the picked
        // members are sent. On error the callback receives null rather than the previous
        // createdChat.
        selectedTeam?.let { team ->
            createChat(
                chatType = Chat.ChatType.team,
                chatDirection = Chat.ChatDirection.bilateral,
                selectedUsers = selectedUsers,
                announcers = announcers,
                teamChatOptions = TeamChatOptions(
                    team = team,
                    teamMembers = selectedMembers,
                    includeAllMembers = false,
                    chatTitle = team.name.value
                )
            ) { error ->
                complete(if (error == null) createdChat else null)
            }
        }
    }

    /**
     * With refresh set, the list is cleared as soon as the coroutine starts, so the UI shows it
     * empty while loading.
     */
    fun syncTeams(refresh: Boolean = false, complete: (Error?) -> Unit) {
        fetchingInProgress = true
        if (!_didInitialFetch) {
            _didInitialFetch = true
        }
        viewModelScope.launch(Dispatchers.Main) {
            if (refresh) {
                teams.clear()
                listRefreshing = true
            }
            try {
                val teamsList = TeamService.shared.getTeams(Team.TeamType.all)
                // An empty service result leaves the existing teams in place, unless a refresh
                // already cleared them.
                if (teamsList.isNotEmpty()) {
                    teams.clear()
                    for (team in teamsList) {
                        // Admin teams need canTeamChat, plus teamFeatureDeterminer approval when
                        // an SYTeamModule is registered; without that module they are added
                        // directly. Teams where isAdmin is not true are treated as non-admin and
                        // need only canTeamChat set to true.
                        if (team.isAdmin == true) {
                            if (team.canTeamChat == true) {
                                val module = SYModuleManager.shared.findModule("SYTeamModule") as? SYTeamModule
                                module?.let {
                                    if (it.teamFeatureDeterminer.canTeamChat(team)) {
                                        teams.add(team)
                                    }
                                } ?: teams.add(team)
                            }
                        } else if (team.canTeamChat == true) {
                            teams.add(team)
                        }
                    }
                }
                fetchingInProgress = false
                if (refresh) {
                    listRefreshing = false
                }
                complete(null)
            } catch (e: Exception) {
                fetchingInProgress = false
                if (refresh) {
                    listRefreshing = false
                }
                val error = Error(e.message)
                complete(error)
            }
        }
    }

    /**
     * Subtracts the current user from uniqueMembersCount; a null count gives 0.
     */
    fun teamMembersExceptMe(team: Team): Int {
        return (team.uniqueMembersCount ?: 1) - 1
    }

    /**
     * An empty team counts as all selected, since its total of 0 equals an empty selection, so the
     * deselect branch runs and changes nothing.
     */
    fun toggleSelectAll(team: Team) {
        if (!isSelectedAll(team)) {
            selectAllMember(team)
        } else {
            if (team.teamType == Team.TeamType.team) {
                deselectAllMembers(team)
            } else {
                selectedMembers.removeAll { member -> team.others.contains(member) }
            }
        }
    }
}
