/*
 * Backs a team or group screen: it holds the team in Compose state and lazily builds child view
 * models for the feed, files, settings and media tabs, along with member list data and a calendar.
 * onAppear seeds the team from the profile owner and creates the member list data source. getTeam
 * later reloads from TeamService through SYCache and pushes the result into that data source. Menu
 * builders turn the current user's admin status and relation to a member into action buttons.
 * Those buttons open alerts or bottom sheets, then call TeamService inside viewModelScope, and
 * most successful edits finish by calling getTeam.
 */
package com.dratebex.androidcoresdk.core.modules.team.view

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.SYActionButton
import com.dratebex.androidcoresdk.component.SYAlertViewConfiguration
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.architecture.SYBottomSheetTopBar
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.foundation.TeamMember
import com.dratebex.androidcoresdk.core.foundation.members
import com.dratebex.androidcoresdk.core.modules.homefeed.view.FeedViewModel
import com.dratebex.androidcoresdk.core.modules.media.SYMediaModule
import com.dratebex.androidcoresdk.core.modules.media.view.MediaViewModel
import com.dratebex.androidcoresdk.core.modules.team.TeamCalendar
import com.dratebex.androidcoresdk.core.modules.team.chat.view.team.SYTeamModule
import com.dratebex.androidcoresdk.core.modules.team.teamSettings.view.TeamSettingsViewModel
import com.dratebex.androidcoresdk.core.modules.team.view.teamFeed.TeamFeedDatasource
import com.dratebex.androidcoresdk.core.modules.team.view.teamFile.TeamFileViewModel
import com.dratebex.androidcoresdk.core.modules.team.view.teamMember.TeamMemberListDataSource
import com.dratebex.androidcoresdk.core.modules.team.view.teamMember.JerseyNumberView
import com.dratebex.androidcoresdk.core.modules.team.view.teamMember.playerInfoView.PlayerInfoView
import com.dratebex.androidcoresdk.core.modules.team.view.teamMember.playerInfoView.PlayerInfoViewModel
import com.dratebex.androidcoresdk.core.modules.team.view.teamProfile.ProfileOwnerTeam
import com.dratebex.androidcoresdk.core.modules.team.view.teamProfile.TeamJerseyNumberBarActions
import com.dratebex.androidcoresdk.core.modules.timelineSubscription.SYTimelineNotification
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.TeamService
import com.dratebex.androidcoresdk.core.service.setPhotographer
import com.dratebex.androidcoresdk.core.service.updateTeamMemberRole
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService
import com.dratebex.androidcoresdk.core.service.modal.show
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * teamId is the key for every service call made without a loaded team; owner supplies the initial
 * team in onAppear when none is held yet.
 */
class TeamViewModel(val teamId: String, owner: ProfileOwnerTeam) : ViewModel() {

    /**
     * Compose state, so composables reading team recompose when getTeam or onAppear assigns a new
     * value.
     */
    private var teamState = mutableStateOf<Team?>(null)
    /**
     * Plain field rather than Compose state, so replacing it does not trigger recomposition;
     * getFeedVM fills it on first use.
     */
    var teamFeedVM: FeedViewModel? = null
    /**
     * Renaming the JVM accessors keeps the property's generated getter from clashing with the
     * getTeamFileVM() function, which has the same JVM signature.
     */
    @get:JvmName("teamFileVMOrNull") @set:JvmName("assignTeamFileVM")
    var teamFileVM: TeamFileViewModel? = null

    var team: Team?
        get() = teamState.value
        set(value) {
            teamState.value = value
        }

    private var profileOwnerState = mutableStateOf(owner)
    val profileOwner: ProfileOwnerTeam
        get() = profileOwnerState.value

    var teamMemberSearchString = MutableStateFlow("")
    // In Compose state too: onAppear makes it once its settings prompt flag is fetched, and the MEMBERS tab shows it then.
    private val teamMemberListDataSourceState = mutableStateOf<TeamMemberListDataSource?>(null)
    var teamMemberListDataSource: TeamMemberListDataSource?
        get() = teamMemberListDataSourceState.value
        set(value) { teamMemberListDataSourceState.value = value }

    /**
     * Built once from the constructor's teamId; refreshChildView tab 3 refreshes its data source
     * instead of replacing it.
     */
    var calendarVM = TeamCalendar(teamId = teamId)

    /**
     * A single PlayerInfoViewModel is reused by every player info sheet opened from
     * addEditPlayerInfo.
     */
    private var playerInfoVMState = mutableStateOf(PlayerInfoViewModel())
    val playerInfoVM: PlayerInfoViewModel
        get() = playerInfoVMState.value

    /**
     * Starts false; onAppear sets it from TeamService, and handleOnCloseNewTeamSettingsCTA clears
     * it.
     */
    private var showNewTeamSettingsCTAState = mutableStateOf(false)
    var showNewTeamSettingsCTA: Boolean
        get() = showNewTeamSettingsCTAState.value
        set(value){ showNewTeamSettingsCTAState.value = value}


    /**
     * Lazily built from whatever team holds on the first call; later changes to team are not
     * passed to the existing settings view model.
     */
    fun getSettingVM(): TeamSettingsViewModel {
        if (teamSettingVM == null) {
            teamSettingVM = TeamSettingsViewModel(team)
        }
        return teamSettingVM!!
    }

    var teamSettingVM: TeamSettingsViewModel? = null

    /**
     * Returns null both on success and when the service finds no team; an Error is returned only
     * when the cache rejects the team or the call throws.
     */
    suspend fun getTeam(): Error? {
        try {
            val updatedTeam = TeamService.shared.getTeam(teamId) ?: return null
            val t = SYCache.shared.setTeam(updatedTeam) ?: return Error("Couldn't update team")
            // The first successful load sets team. Once a team is held, the cached result only
            // updates the member list data source, and team itself is not reassigned.
            if (team == null) {
                team = t
                return null
            }

            teamMemberListDataSource?.update(t)
            return null
        } catch (e: Exception) {
            return Error(e.message)
        }
    }


    /**
     * Same lazy pattern as getSettingVM: the file view model receives the team as it stands on
     * first use.
     */
    fun getTeamFileVM(): TeamFileViewModel {
        if (teamFileVM == null) {
            teamFileVM = TeamFileViewModel(team = team)
        }
        return teamFileVM!!
    }

    /**
     * Checks the member id only; leaveFromTeam looks members up by userId instead. onDone, which
     * pops the screen, runs after the leave, as the alert closes (ConfirmLeaveTeamAction).
     */
    private fun confirmLeaveTeam(member: TeamMember, onDone: () -> Unit) {
        val theTeam = team ?: return
        if (member.id == null) {
            return
        }

        // Team.TeamType.team selects team wording; every other type uses group wording in both the
        // title and the message.
        val title = if (theTeam.teamType == Team.TeamType.team) "LEAVE TEAM?" else "LEAVE GROUP?"
        val groupName = theTeam.name.value ?: ""
        val message =
            "Are you sure you want to leave the ${if (theTeam.teamType == Team.TeamType.team) "team" else "group"} ${groupName}?"

        val config = SYAlertViewConfiguration(
            title = title,
            message = message,
            cancel = "Cancel",
            action = "Leave",
            cancelHandler = { AlertViewService.shared.close() },
            actionHandler = {
                viewModelScope.launch {
                    ConfirmLeaveTeamAction(this@TeamViewModel, member, onDone)()
                }
            }
        )
        AlertViewService.shared.open(config)
    }

    /**
     * The update is applied optimistically only after the service succeeds: member.isAdmin flips
     * locally on success, and on error nothing changes and no alert is shown.
     */
    private fun confirmSetAdminIfNeeded_toggleAdmin(
        model: TeamViewModel,
        teamId: String,
        memberUserId: String,
        becomesAdmin: Boolean,
        member: TeamMember
    ) {
        model.viewModelScope.launch {
            val error = TeamService.shared.setMemberAdmin(
                teamId = teamId,
                userId = memberUserId,
                becomesAdmin = becomesAdmin
            )
            if (error != null) {
                return@launch
            }
            member.isAdmin.value = becomesAdmin
        }
    }

    /**
     * One user can appear as several member records, for example in more than one role. Every
     * record found for the userId that has an id is removed one at a time.
     */
    internal suspend fun leaveFromTeam(teamMember: TeamMember): Error? {
        val userId = teamMember.userId ?: return Error("Failed to remove team member")
        val theTeam = team ?: return Error("Invalid team")
        val foundMembers = theTeam.findTeamMembersById(userId) ?: return Error("Couldn't find the team member")

        foundMembers.forEach { foundMember ->
            val memberId = foundMember.id ?: return@forEach // skip members without an id
            val removeError = TeamService.shared.removeTeamMember(
                team = theTeam,
                teamMemberId = memberId
            )
            if (removeError != null) {
                return@forEach
            }
        }

        // The team is reloaded after the loop, and null is returned whatever the individual
        // removals reported.
        getTeam()
        return null
    }

    /**
     * On success the whole team is reloaded through getTeam so the new role shows; on error only a
     * console message is printed.
     */
    private fun showChangeRoleView_changeTeamRole(model: TeamViewModel, memberId: String, role: String) {
        model.viewModelScope.launch {
            val error =
                TeamService.shared.updateTeamMemberRole(teamMemberId = memberId, role = role)
            if (error != null) {
                print("ERROR changin team member ROLE ")
                return@launch
            }

            model.getTeam()
        }
    }

    fun addEditPlayerInfo(member: TeamMember, title: String) {
        // Both guards end silently, so no sheet opens unless a team with an id is loaded.
        val theTeam = team ?: return
        val teamId = theTeam.id ?: return

        // The sheet cannot be dismissed by the user. It closes after Save (once the team is reloaded) or Cancel.
        val sheetConfig = SYBottomSheetConfiguration(
            customView = {
                PlayerInfoView(
                    vm = playerInfoVM,
                    member = member,
                    cancelSaveButton = true,
                    onCancelSave = AddEditPlayerInfoConfirmHandler(this, teamId)
                )
            },
            buttons = mutableListOf(),
            isFullScreen = true,
            onDismiss = AddEditPlayerInfoDismissHandler,
            hidesByGesture = false
        )
        BottomSheetService.shared.show(sheetConfig)
    }

    /**
     * The navigation top bar buttons are configured before the sheet is shown. Save writes the
     * jersey numbers of all members via setJerseyNumber, not just one member's.
     */
    fun addJerseyNumber() {
        val theTeam = team ?: return

        NavigationService.shared.customBottomSheetTopBar(
            title = "Add Jersey Numbers",
            customBarButtons = TeamJerseyNumberBarActions {
                viewModelScope.launch {
                    val error = setJerseyNumber()
                    // On failure an alert is shown and the sheet stays open so the numbers can be
                    // corrected.
                    if (error != null) {
                        AlertViewService.shared.show("Couldn't update jersey number", error.message)
                        return@launch
                    }
                    BottomSheetService.shared.closeLastSheet()
                }
            }
        )

        val sheetConfig = SYBottomSheetConfiguration(
            customTitleView = { SYBottomSheetTopBar() },
            customView = { JerseyNumberView(theTeam) },
            buttons = mutableListOf(),
            isFullScreen = true,
            onDismiss = { BottomSheetService.shared.closeLastSheet() }
        )

        BottomSheetService.shared.show(sheetConfig)
    }

    /**
     * Returns an empty list when no team is loaded. isMe compares userIds, so when there is no
     * current user, only members without a userId count as the viewer.
     */
    fun buildTeamMemberMenu(member: TeamMember, navController: NavHostController): List<SYActionButton> {
        val isMe = member.userId == Session.shared.currentUser?.userId
        val team = team ?: return listOf()
        val actionOptions = mutableListOf<SYActionButton>()
        // If the team module is missing, or it gives no determiner, canAddJerseyNumber defaults to
        // true.
        val teamSettingsModule = SYModuleManager.shared.findModule("SYTeamModule") as? SYTeamModule
        val canAddJerseyNumber = teamSettingsModule?.teamFeatureDeterminer?.canAddJerseyNumber(
            team
        ) ?: true

        // team.isAdmin is the viewer's own admin status, and it gates all the admin-only options
        // in this block.
        if (team.isAdmin == true) {
            if (!isMe) {
                val title = if (member.isAdmin.value) {
                    "Remove Admin"
                } else {
                    "Make Admin"
                }
                actionOptions.add(
                    SYActionButton(menuLabel = title, action = {
                        confirmSetAdminIfNeeded(member)
                    })
                )
            }

            // Photographer options apply only to non-admin members. Only the first admin role is
            // checked, so "photographer" in a later position shows Make Photographer.
            if (!member.isAdmin.value) {
                if (member.adminRoles.firstOrNull() == "photographer") {
                    actionOptions.add(
                        SYActionButton(menuLabel = "Remove Photographer", action = { setMemberPhotographer(member, false) })
                    )
                } else {
                    actionOptions.add(
                        SYActionButton(menuLabel = "Make Photographer", action = { confirmMakingPhotographer(member) })
                    )
                }
            }

            if (!isMe) {
                val groupType = if (team.teamType == Team.TeamType.team) {
                    "Team"
                } else {
                    "Group"
                }

                actionOptions.add(
                    SYActionButton(menuLabel = "Remove from $groupType", action = {
                        confirmRemoveMember(member)
                    })
                )
            }

            if (canAddJerseyNumber) {
                val title = if (member.jerseyNumber.value.isNullOrBlank()) "Add Jersey Number" else "Edit Jersey Number"
                actionOptions.add(
                    SYActionButton(
                        menuLabel = title,
                        action = {
                            viewModelScope.launch{
                                addJerseyNumber()
                            }
                        }
                    )
                )
            }
        }

        // Role changes exist only for Team.TeamType.team, and either an admin or the member
        // themselves may make them.
        if ((team.isAdmin == true || isMe) && team.teamType == Team.TeamType.team) {
            actionOptions.add(
                SYActionButton(
                    menuLabel = "Change Team Role",
                    action = {
                        viewModelScope.launch {
                            // The team is reloaded first and the member is found again by id. If
                            // that member is no longer present, the role sheet does not open.
                            getTeam()
                            val refreshedMember = this@TeamViewModel.team?.members?.find { m -> m.id == member.id } ?: return@launch

                            showChangeRoleView(refreshedMember)
                        }
                    }
                )
            )
        }

        if (isMe) {
            // Any alias counts as existing player info and switches the label to Edit.
            val hasPlayerInfo = member.aliases.count() > 0
            val title = if (hasPlayerInfo) "Edit Player Info" else "Add Player Info"
            actionOptions.add(
                SYActionButton(
                    menuLabel = title,
                    action = {
                        viewModelScope.launch {
                            getTeam()
                            val refreshedMember = this@TeamViewModel.team?.members?.find { m -> m.id == member.id } ?: return@launch

                            addEditPlayerInfo(refreshedMember, title)
                        }
                    }
                )
            )

            // The two branches differ only in their label; both pop the back stack through the
            // alert's onDone.
            if (team.canLeaveTeam()) {
                if (team.teamType == Team.TeamType.team) {
                    actionOptions.add(
                        SYActionButton(
                            menuLabel = "Leave Team",
                            action = {
                                confirmLeaveTeam(member) {
                                    navController.popBackStack()
                                }
                            }
                        )
                    )
                } else {
                    actionOptions.add(
                        SYActionButton(
                            menuLabel = "Leave Group",
                            action = {
                                confirmLeaveTeam(member) {
                                    navController.popBackStack()
                                }
                            }
                        )
                    )
                }
            }
        }

        return actionOptions
    }

    /**
     * False when no team is loaded, because both comparisons against true fail on null.
     */
    fun canPost(): Boolean {
        return team?.isAdmin == true || team?.canPost == true
    }

    /**
     * Confirm starts the photographer update and closes the alert right away, without waiting for
     * the service result.
     */
    fun confirmMakingPhotographer(member: TeamMember) {
        val groupType = if (team?.teamType == Team.TeamType.team) "team" else "group"
        AlertViewService.shared.open(
            SYAlertViewConfiguration(
                title = "MAKE PHOTOGRAPHER?",
                message = "When you make someone a photographer, they will be able to post to the $groupType feed, upload photos and videos to Media, and create Albums.",
                cancel = "Cancel",
                action = "Confirm",
                cancelHandler = { AlertViewService.shared.close() },
                actionHandler = {
                    setMemberPhotographer(member, true)
                    AlertViewService.shared.close()
                }
            )
        )
    }

    /**
     * The team and member id are captured when the alert opens, so the removal targets that team
     * even if team is reloaded before Remove is tapped.
     */
    fun confirmRemoveMember(member: TeamMember) {
        val theTeam = team ?: return
        val teamMemberId = member.id ?: return

        val config = SYAlertViewConfiguration(
            title = "REMOVE FROM TEAM?",
            message = "Are you sure you want to remove ${member.fullName.value} from this team?",
            cancel = "Cancel",
            action = "Remove",
            cancelHandler = { AlertViewService.shared.close() },
            actionHandler = {
                viewModelScope.launch {
                    ConfirmRemoveMemberAction(theTeam, teamMemberId, this@TeamViewModel)()
                }
            }
        )

        AlertViewService.shared.open(config)
    }

    /**
     * Only promotion asks for confirmation; removing admin rights calls the service immediately.
     * The member is identified by userId, not by member id.
     */
    fun confirmSetAdminIfNeeded(member: TeamMember) {
        val wasAdmin = member.isAdmin.value
        val becomesAdmin = !wasAdmin
        val theTeam = team ?: return
        val teamId = theTeam.id ?: return
        val memberId = member.userId ?: return

        if (!wasAdmin) {
            val groupType = if (team?.teamType == Team.TeamType.team) "team" else "group"
            AlertViewService.shared.open(
                SYAlertViewConfiguration(
                    title = "MAKE ADMIN?",
                    message = "When you make someone an admin, they will have access to all $groupType controls and settings including adding/removing members, approving posts and creating calendar events.",
                    cancel = "Cancel",
                    action = "Confirm",
                    cancelHandler = { AlertViewService.shared.close() },
                    actionHandler = {
                        confirmSetAdminIfNeeded_toggleAdmin(this, teamId, memberId, becomesAdmin, member)
                        AlertViewService.shared.close()
                    }
                )
            )
        } else {
            confirmSetAdminIfNeeded_toggleAdmin(this, teamId, memberId, becomesAdmin, member)
        }
    }

    /**
     * A cached feed view model is returned as is. Otherwise it is built from the held team or,
     * failing that, from a fresh service fetch, which is stored in team without going through
     * SYCache.
     */
    suspend fun getFeedVM(): FeedViewModel? {
        if (teamFeedVM != null) {
            return teamFeedVM
        }

        if (team != null) {
            teamFeedVM =
                FeedViewModel(dataSource = TeamFeedDatasource(team?.id ?: ""), team = team)
            return teamFeedVM
        }

        try {
            val updatedTeam = TeamService.shared.getTeam(teamId) ?: return null
            team = updatedTeam
            teamFeedVM =
                FeedViewModel(dataSource = TeamFeedDatasource(team?.id ?: ""), team = team)
            return teamFeedVM
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * The JVM name avoids a clash between this property's getter and the getMediaVM() function.
     * Each read calls getMediaVM again, because this class stores no media view model.
     */
    @get:JvmName("mediaVMProperty")
    val mediaVM: MediaViewModel get() = getMediaVM()

    fun getMediaVM(): MediaViewModel {
        val foundModule = SYModuleManager.shared.findModule("SYMediaModule")
        val foundMediaModule = foundModule as? SYMediaModule
        // Falls back to a new MediaViewModel for the team when no media module is registered or it
        // returns null.
        return foundMediaModule?.getMediaVM(null, team) ?: MediaViewModel(selectedTeam = team)
    }

    /**
     * The CTA is hidden locally at once; the server call that follows runs in the background and
     * its result is not checked.
     */
    fun handleOnCloseNewTeamSettingsCTA(){
        showNewTeamSettingsCTA = false
        viewModelScope.launch {
            TeamService.shared.hideViewTeamSettingsCTA(teamId)
        }
    }

    /**
     * The profile owner's team is used only when nothing has been loaded yet. Each call creates a
     * new member list data source, replacing any earlier one.
     */
    suspend fun onAppear() {
        if (team == null) {
            team = profileOwner.team
        }
        showNewTeamSettingsCTA = TeamService.shared.getViewTeamSettingsCTA(teamId)

        team?.let { teamMemberListDataSource = TeamMemberListDataSource(it) }
    }

    fun onTimelineChange(noti: SYTimelineNotification) {
        viewModelScope.launch {
            // The notification is handed to OnTimelineChangeAction inside viewModelScope, so the
            // reaction runs asynchronously after this returns.
            OnTimelineChangeAction(noti, this@TeamViewModel)()
        }
    }

    fun openSortOptions() {
        val actionOptions = mutableListOf<SYActionButton>()

        // With no team module registered, no sort sheet is shown.
        val foundSettingsModule = SYModuleManager.shared.findModule("SYTeamModule")
        val foundTeamModule = foundSettingsModule as? SYTeamModule ?: return

        actionOptions.add(
            SYActionButton(
                menuLabel = "Sort by first name",
                action = SortByFirstNameAction(foundTeamModule, this)
            )
        )

        actionOptions.add(
            SYActionButton(
                menuLabel = "Sort by last name",
                action = SortByLastNameAction(foundTeamModule, this)
            )
        )

        val sheetConfig = SYBottomSheetConfiguration(
            buttons = actionOptions,
            onDismiss = { BottomSheetService.shared.closeLastSheet() }
        )

        BottomSheetService.shared.show(sheetConfig)
    }

    /**
     * selected is the tab index: 0 feed, 1 team and members, 2 media, 3 calendar and 4 files. Any
     * other value does nothing and returns null.
     */
    suspend fun refreshChildView(selected : Int): Error?{
        var error: Error? = null
        when(selected){
            0 -> {
                // The callbacks write into error, and the method returns whatever they have set by
                // the time the fetch call returns.
                getFeedVM()?.fetchFeed(true) {
                    error = it
                }
            }
            1 -> {
                error = getTeam()
            }
            2 -> {
                // Media reports its own result directly, bypassing the shared error variable.
                return getMediaVM().refreshSubView()
            }
            3 -> {
                // The calendar refresh reports no error, so tab 3 always returns null.
                calendarVM.dataSource.refresh()
            }
            4 -> {
                getTeamFileVM().fetchFiles(refresh = true) {
                    error = it
                }
            }
        }
        return error
    }

    /**
     * Returns null without saving when no team or team id is loaded.
     */
    suspend fun setJerseyNumber(): Error? {
        val theTeam = team ?: return null
        val id = theTeam.id ?: return null
        val userNumberMap = HashMap<String, String?>()

        // Groups keep everyone in others, while teams split members into parents, players and
        // coaches, read in that order.
        val members = if (theTeam.teamType == Team.TeamType.group) {
            listOf(theTeam.others)
        } else {
            listOf(theTeam.parents, theTeam.players, theTeam.coaches)
        }

        for (m in members) {
            m.forEach { member ->
                val userId = member.userId ?: return@forEach
                // The first record for a user wins. For example, a user listed as a parent with
                // number 7 and as a player with number 12 is sent as 7, because parents come
                // first.
                if (!userNumberMap.containsKey(userId)) {
                    userNumberMap[userId] = member.jerseyNumber.value
                }
            }
        }

        // keys and values of the same unmodified HashMap iterate in the same order, so each userId
        // lines up with its jersey number, and a null number is sent as an empty string.
        return TeamService.shared.setTeamJerseyNumber(
            userIds = userNumberMap.keys.toList(),
            teamId = id,
            jerseyNumbers= userNumberMap.values.map { it ?: "" }
        )
    }

    /**
     * becomesAdmin here is the photographer flag: true grants photographer and false removes it.
     * An error shows an alert; success reloads the team.
     */
    fun setMemberPhotographer(teamMember: TeamMember, becomesAdmin: Boolean) {
        val userId = teamMember.userId ?: return
        val theTeam = team ?: return
        val teamId = theTeam.id ?: return

        viewModelScope.launch {
            val error = TeamService.shared.setPhotographer(teamId, userId, becomesAdmin)
            if (error != null) {
                AlertViewService.shared.show("There was an error updating team member", error.message)
                return@launch
            }
            getTeam()
        }
    }

    fun showChangeRoleView(member: TeamMember) {
        // The member id, not the userId, identifies the member for role changes.
        val memberId = member.id ?: return
        val actionOptions = mutableListOf<SYActionButton>()
        actionOptions.add(
            SYActionButton(
                menuLabel = "Coach",
                action = {
                    showChangeRoleView_changeTeamRole(
                        this,
                        memberId,
                        "coach"
                    )
                }
            )
        )
        actionOptions.add(
            SYActionButton(
                menuLabel = "Player",
                action = {
                    showChangeRoleView_changeTeamRole(
                        this,
                        memberId,
                        "player"
                    )
                }
            )
        )
        // The label Family sends the role value "parent", while the other two labels match their
        // role values.
        actionOptions.add(
            SYActionButton(
                menuLabel = "Family",
                action = {
                    showChangeRoleView_changeTeamRole(
                        this,
                        memberId,
                        "parent"
                    )
                }
            )
        )

        val sheetConfig = SYBottomSheetConfiguration(
            titleText = "Change Team Role",
            buttons = actionOptions,
            isFullScreen = false,
            onDismiss = { BottomSheetService.shared.closeLastSheet() }
        )
        BottomSheetService.shared.show(sheetConfig)
    }
}
