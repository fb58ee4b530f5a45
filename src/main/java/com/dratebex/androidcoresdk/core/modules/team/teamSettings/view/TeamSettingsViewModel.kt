/*
 * Backs the settings screen for one team or group. At construction, four checkbox states are
 * seeded from the team's preferences. Each update method reads one checkbox, or all four, sends a
 * TeamInput through TeamService, then copies the new values onto the Team object and stores it in
 * SYCache. Admin actions (convert, delete, leave, reset signup code) are suspend functions that
 * return an Error or a result to the caller, while checkbox updates run in viewModelScope and
 * report failures through the observable error property. Image and calendar view models are
 * derived on demand from the same selected team.
 */
package com.dratebex.androidcoresdk.core.modules.team.teamSettings.view

import com.apollographql.apollo3.api.Optional
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.mutableStateOf
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.SYCheckboxStatus
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.foundation.Team.TeamType
import com.dratebex.androidcoresdk.core.modules.profile.view.changeCoverImage.ChangeCoverImageViewModel
import com.dratebex.androidcoresdk.core.modules.profile.view.changeProfileImage.ChangeProfileImageViewModel
import com.dratebex.androidcoresdk.core.modules.profile.view.subscription.CalendarSubscriptionViewModel
import com.dratebex.androidcoresdk.core.modules.team.chat.view.team.SYTeamModule
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.TeamService
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.api.graphql.type.TeamInput
import kotlinx.coroutines.launch
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * selectedTeam may be null; in that case the checkbox updates do nothing, the suspend actions
 * return an Error or null, and the menu falls back to group labels.
 */
class TeamSettingsViewModel(val selectedTeam: Team?) : ViewModel() {

    /**
     * Public Compose state the UI toggles directly; each update method reads the current value at
     * the moment it runs, so the UI must set the state before calling the matching update.
     */
    var allowMembersToChatWithAdmins = mutableStateOf(SYCheckboxStatus.NotSelected)
    var allowMembersToChatWithEachOther = mutableStateOf(SYCheckboxStatus.NotSelected)
    var requireApprovalOfNonAdminPosts = mutableStateOf(SYCheckboxStatus.NotSelected)
    var onlyAdminCanPostCheckbox = mutableStateOf(SYCheckboxStatus.NotSelected)
    /**
     * Raised only by convertGroupToTeam, convertTeamToGroup, deleteTeam and leaveTeam, and lowered
     * on each of their exits after it was raised.
     */
    private var _fetchingInProgressState = mutableStateOf(false)
    private var _calendarSubscriptionViewModel: CalendarSubscriptionViewModel? = null
    var fetchingInProgress: Boolean
        get() = _fetchingInProgressState.value
        set(value) {
            _fetchingInProgressState.value = value
        }
    /**
     * Runs only when the team has preferences; otherwise all four boxes stay NotSelected. The
     * first line reads the non-null receiver directly, while the other three go through the
     * nullable chain and treat null as false.
     */
    init {
        selectedTeam?.preferences?.let {
            allowMembersToChatWithAdmins.value = if (it.canChatAdmin) SYCheckboxStatus.Selected else SYCheckboxStatus.NotSelected
            allowMembersToChatWithEachOther.value = if (selectedTeam.preferences?.anyoneCanChat == true) SYCheckboxStatus.Selected else SYCheckboxStatus.NotSelected
            requireApprovalOfNonAdminPosts.value = if (selectedTeam.preferences?.postsRequireApproval == true) SYCheckboxStatus.Selected else SYCheckboxStatus.NotSelected
            onlyAdminCanPostCheckbox.value = if (selectedTeam.preferences?.onlyAdminCanPost == true) SYCheckboxStatus.Selected else SYCheckboxStatus.NotSelected
        }
    }
    /**
     * Created on first read and then reused, so every later read returns the same instance for
     * this view model's lifetime.
     */
    val calendarSubscriptionVM: CalendarSubscriptionViewModel
        get() {
            if (_calendarSubscriptionViewModel == null) {
                _calendarSubscriptionViewModel = CalendarSubscriptionViewModel(selectedTeam)
            }
            return _calendarSubscriptionViewModel!!
        }

    /**
     * Unlike the calendar view model, a new instance is built on every read. It is null when the
     * module is not registered as an SYTeamModule, the team or its id is null, or the module
     * returns no profile view model.
     */
    val changeCoverImageVM: ChangeCoverImageViewModel?
        get() {
            val module = SYModuleManager.shared.findModule("SYTeamModule") as? SYTeamModule
            val profileVM = selectedTeam?.id?.let {
                module?.getProfileViewModel(it)
            }
            val coverImageModalVM = profileVM?.let { ChangeCoverImageViewModel(it) }
            return coverImageModalVM
        }

    /**
     * Same lookup as changeCoverImageVM, with the same null cases, but it wraps the profile view
     * model for avatar changes.
     */
    val changeProfileImageVM: ChangeProfileImageViewModel?
        get() {
            val module = SYModuleManager.shared.findModule("SYTeamModule") as? SYTeamModule
            val profileVM = selectedTeam?.id?.let {
                module?.getProfileViewModel(it)
            }
            val avatarImageModalVM = profileVM?.let { ChangeProfileImageViewModel(it) }
            return avatarImageModalVM
        }


    /**
     * Cleared at the start of every checkbox update and set only when one of those coroutines
     * catches an exception.
     */
    private var _errorState = mutableStateOf<Error?>(null)
    var error: Error?
        get() = _errorState.value
        set(value) {
            _errorState.value = value
        }

    /**
     * Empty until buildAdminMenuItems runs; being a SnapshotStateList, its changes are observable
     * by Compose.
     */
    var adminMenuItems = SnapshotStateList<SettingMenuItem>()

    /**
     * Always yields six items: "Add Members" followed by five labels chosen by type. For example,
     * a team whose teamType is group gets "Edit Group Info" through "Regenerate Group Signup
     * Code"; a null team is treated the same way because isTeam is false. The list is built
     * separately, then swapped into adminMenuItems.
     */
    fun buildAdminMenuItems() {
        val tempMenuItems = mutableListOf<SettingMenuItem>()
        val isTeam = selectedTeam?.teamType == TeamType.team
        tempMenuItems.add(SettingMenuItem("Add Members"))
        if (isTeam) {
            tempMenuItems.add(SettingMenuItem("Edit Team Info"))
            tempMenuItems.add(SettingMenuItem("Change Team Avatar Image"))
            tempMenuItems.add(SettingMenuItem("Change Team Cover Image"))
            tempMenuItems.add(SettingMenuItem("Convert Team to Group"))
            tempMenuItems.add(SettingMenuItem("Regenerate Team Signup Code"))
        } else {
            tempMenuItems.add(SettingMenuItem("Edit Group Info"))
            tempMenuItems.add(SettingMenuItem("Change Group Avatar Image"))
            tempMenuItems.add(SettingMenuItem("Change Group Cover Image"))
            tempMenuItems.add(SettingMenuItem("Convert Group to Team"))
            tempMenuItems.add(SettingMenuItem("Regenerate Group Signup Code"))
        }
        adminMenuItems.clear()
        adminMenuItems.addAll(tempMenuItems)
    }

    /**
     * The service's Error (or null on success) is returned as is. A thrown exception becomes an
     * Error with its message, and a team without an id falls through to "Unknown Error".
     */
    suspend fun convertGroupToTeam(): Error? {
        fetchingInProgress = true
        try {
            val teamId = selectedTeam?.id
            teamId?.let {
                val error = TeamService.shared.convertGroupToTeam(it)
                fetchingInProgress = false
                return error

            }
        } catch (error: Exception) {
            fetchingInProgress = false
            return Error(error.message)
        }
        fetchingInProgress = false
        return Error("Unknown Error")
    }

    /**
     * Same flow as convertGroupToTeam, calling the reverse service conversion.
     */
    suspend fun convertTeamToGroup(): Error? {
        fetchingInProgress = true
        try {
            val teamId = selectedTeam?.id
            teamId?.let {
                val error = TeamService.shared.convertTeamToGroup(it)
                fetchingInProgress = false
                return error
            }
        } catch (error: Exception) {
            fetchingInProgress = false
            return Error(error.message)
        }
        fetchingInProgress = false
        return Error("Unknown Error")
    }

    /**
     * Same flow as convertGroupToTeam; the service result is returned unchanged.
     */
    suspend fun deleteTeam(): Error? {
        fetchingInProgress = true
        try {
            val teamId = selectedTeam?.id
            teamId?.let {
                val error = TeamService.shared.deleteTeam(it)
                fetchingInProgress = false
                return error

            }
        } catch (error: Exception) {
            fetchingInProgress = false
            return Error(error.message)

        }
        fetchingInProgress = false
        return Error("Unknown Error")
    }
    /**
     * The user and team checks return before fetchingInProgress is raised, so those early exits
     * leave it untouched.
     */
    suspend fun leaveTeam(): Error? {
        val currentUser = Session.shared.currentUser?.userId ?: return Error("Invalid User ID found")
        val currentTeam = selectedTeam ?: return Error("Invalid team")

        try {
            // May yield several member records for one user. Each record with an id is removed in
            // turn, and only the last removal's result is kept in error and returned.
            val teamMembers = currentTeam.findTeamMembersById(currentUser)
                ?: return Error("Couldn't find the team member")
            fetchingInProgress = true
            var error: Error? = null
            for (member in teamMembers) {
                member.id?.let {
                    error = TeamService.shared.removeTeamMember(currentTeam, it)
                    Log.d("TeamSettingsViewModel", "$it left")
                }
            }
            fetchingInProgress = false
            return error
        } catch (error: Exception) {
            fetchingInProgress = false
            return Error(error.message)
        }
    }
    /**
     * With no team, teamType defaults to team, so "teamSettings" is tracked.
     */
    fun onAppear() {
        var screenName = "teamSettings"
        val teamType = selectedTeam?.teamType ?: TeamType.team
        if (teamType == TeamType.group) {
            screenName = "groupSettings"
        }
        SYTrack.shared.trackScreen(
            screenName = screenName,
            customDimensionItems = selectedTeam?.analyticsInfo
        )
    }

    /**
     * Returns null when there is no team or id, or when the service throws; it neither touches
     * fetchingInProgress nor sets error.
     */
    suspend fun resetTeamSignupCode(): String? {
        return try {
            selectedTeam?.id?.let { TeamService.shared.resetTeamSignupCode(it) }
        } catch (error: Exception) {
            null
        }
    }



    /**
     * Sends all four checkbox values in one request. The team's preferences and the cache change
     * only after updateTeam returns without throwing; on failure they keep their old values and
     * error is set.
     */
    fun initializeTeamSettings() {
        viewModelScope.launch {
            error = null
            try {
                val team = selectedTeam ?: return@launch
                val teamId = team.id
                teamId?.let {
                    val adminsCanChat = allowMembersToChatWithAdmins.value == SYCheckboxStatus.Selected
                    val membersCanChat = allowMembersToChatWithEachOther.value == SYCheckboxStatus.Selected
                    val requirePostApproval = requireApprovalOfNonAdminPosts.value == SYCheckboxStatus.Selected
                    val onlyAdminCanPost = onlyAdminCanPostCheckbox.value == SYCheckboxStatus.Selected
                    // presentIfNotNull on a non-null value yields Present, so all four flags plus
                    // the id are always sent; the name is passed from the team's current name.
                    val updateTeam = TeamInput(
                        anyoneCanChat = Optional.presentIfNotNull(membersCanChat),
                        canChatAdmin = Optional.presentIfNotNull(adminsCanChat),
                        id = Optional.presentIfNotNull(teamId),
                        name = team.name.value,
                        onlyAdminCanPost = Optional.presentIfNotNull(onlyAdminCanPost),
                        postsRequireApproval = Optional.presentIfNotNull(requirePostApproval)
                    )
                    TeamService.shared.updateTeam(updateTeam)
                    // Only the preferences copy is changed here, not the team-level fields that
                    // some single-setting updates also write.
                    team.preferences?.canChatAdmin = adminsCanChat
                    team.preferences?.anyoneCanChat = membersCanChat
                    team.preferences?.postsRequireApproval = requirePostApproval
                    team.preferences?.onlyAdminCanPost = onlyAdminCanPost
                    SYCache.shared.setTeam(team)
                }
            } catch (error: Exception) {
                // The caught exception becomes the cause of the new Error, and it is not rethrown
                // out of the coroutine.
                this@TeamSettingsViewModel.error = Error(error)
            }
        }
    }

    /**
     * Sends only canChatAdmin with the id and name, so the other TeamInput fields keep their
     * defaults.
     */
    fun updateAllowMembersToChatWithAdmins() {
        viewModelScope.launch {
            error = null
            try {
                val team = selectedTeam ?: return@launch
                val teamId = team.id
                teamId?.let {
                    val adminsCanChat = allowMembersToChatWithAdmins.value == SYCheckboxStatus.Selected
                    val updateTeam = TeamInput(
                        canChatAdmin = Optional.presentIfNotNull(adminsCanChat),
                        id = Optional.presentIfNotNull(teamId),
                        name = team.name.value,
                    )
                    TeamService.shared.updateTeam(updateTeam)
                    team.preferences?.canChatAdmin = adminsCanChat
                    // The value is mirrored on the team itself as well as in its preferences
                    // before the team is cached.
                    team.canChatAdmin = adminsCanChat
                    SYCache.shared.setTeam(team)
                }
            } catch (error: Exception) {
                this@TeamSettingsViewModel.error = Error(error)
            }
        }
    }

    /**
     * Same pattern as the admin-chat update, for anyoneCanChat; both the preferences field and the
     * team field are updated after the request succeeds.
     */
    fun updateAllowMembersToChatWithEachOther() {
        viewModelScope.launch {
            error = null
            try {
                val team = selectedTeam ?: return@launch
                val teamId = team.id
                teamId?.let {
                    val membersCanChat = allowMembersToChatWithEachOther.value == SYCheckboxStatus.Selected
                    val updateTeam = TeamInput(
                        anyoneCanChat = Optional.presentIfNotNull(membersCanChat),
                        id = Optional.presentIfNotNull(teamId),
                        name = team.name.value,
                    )
                    TeamService.shared.updateTeam(updateTeam)
                    team.preferences?.anyoneCanChat = membersCanChat
                    team.anyoneCanChat = membersCanChat
                    SYCache.shared.setTeam(team)
                }
            } catch (error: Exception) {
                this@TeamSettingsViewModel.error = Error(error)
            }
        }
    }

    /**
     * Same pattern, but only preferences.onlyAdminCanPost is written back; no team-level field is
     * set.
     */
    fun updateOnlyAdminCanPostCheckbox() {
        viewModelScope.launch {
            error = null
            try {
                val team = selectedTeam ?: return@launch
                val teamId = team.id
                teamId?.let {
                    val onlyAdminCanPost = onlyAdminCanPostCheckbox.value == SYCheckboxStatus.Selected
                    val updateTeam = TeamInput(
                        onlyAdminCanPost = Optional.presentIfNotNull(onlyAdminCanPost),
                        id = Optional.presentIfNotNull(teamId),
                        name = team.name.value,
                    )
                    TeamService.shared.updateTeam(updateTeam)
                    team.preferences?.onlyAdminCanPost = onlyAdminCanPost
                    SYCache.shared.setTeam(team)
                }
            } catch (error: Exception) {
                this@TeamSettingsViewModel.error = Error(error)
            }
        }
    }

    /**
     * Same pattern, for postsRequireApproval; the value is mirrored on both the preferences and
     * the team before caching.
     */
    fun updateRequireApprovalOfNonAdminPosts() {
        viewModelScope.launch {
            error = null
            try {
                val team = selectedTeam ?: return@launch
                val teamId = team.id
                teamId?.let {
                    val requirePostApproval = requireApprovalOfNonAdminPosts.value == SYCheckboxStatus.Selected
                    val updateTeam = TeamInput(
                        postsRequireApproval = Optional.presentIfNotNull(requirePostApproval),
                        id = Optional.presentIfNotNull(teamId),
                        name = team.name.value,
                        )
                    TeamService.shared.updateTeam(updateTeam)
                    team.preferences?.postsRequireApproval = requirePostApproval
                    team.postsRequireApproval = requirePostApproval
                    SYCache.shared.setTeam(team)
                }
            } catch (error: Exception) {
                this@TeamSettingsViewModel.error = Error(error)
            }
        }
    }

}
