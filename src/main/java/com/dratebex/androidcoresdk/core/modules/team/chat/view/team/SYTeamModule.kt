/*
 * Team feature module: one object registered with the module manager that answers navigation,
 * menu, alert, deeplink, push, timeline, media, calendar and permission callbacks, mostly by
 * forwarding to helper objects built with a reference back to it. It keeps the joined teams in a
 * TeamListViewModel and caches one TeamViewModel and one TeamProfileViewModel per team id. Team
 * service events add to or remove from that list and evict cached models. Calendar events reach
 * only the model cached under selectedTeamId, which getProfileViewModel sets. Session start and
 * resume refresh the list, session end clears the caches through reset, and stored module data is
 * read in onModuleLoad and written when the member sort option changes.
 */
package com.dratebex.androidcoresdk.core.modules.team.chat.view.team

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.component.SYAlertViewConfiguration
import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions
import com.dratebex.androidcoresdk.core.foundation.Album
import com.dratebex.androidcoresdk.core.foundation.Alert
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.modules.alertlist.SYAlertHandler
import com.dratebex.androidcoresdk.core.modules.alertlist.view.settings.OptOutFetchResult
import com.dratebex.androidcoresdk.core.modules.media.SYMediaEventDelegate
import com.dratebex.androidcoresdk.core.modules.media.view.MediaViewItem
import com.dratebex.androidcoresdk.core.modules.profile.view.AsyncProfileView
import com.dratebex.androidcoresdk.core.modules.pushnotification.PushNotificationListener
import com.dratebex.androidcoresdk.core.modules.team.SYTeamModuleAlertHandler
import com.dratebex.androidcoresdk.core.modules.team.SYTeamModuleData
import com.dratebex.androidcoresdk.core.modules.team.SYTeamModuleDeeplinkHandler
import com.dratebex.androidcoresdk.core.modules.team.SYTeamModuleMenuProvider
import com.dratebex.androidcoresdk.core.modules.team.SYTeamModulePushNotificationListener
import com.dratebex.androidcoresdk.core.modules.team.SYTeamModuleSubscriber
import com.dratebex.androidcoresdk.core.modules.team.SYTeamPermissionProvider
import com.dratebex.androidcoresdk.core.modules.team.TeamMemberSortOption
import com.dratebex.androidcoresdk.core.modules.team.teamJoin.view.TeamJoinSuccessView
import com.dratebex.androidcoresdk.core.modules.team.teamJoin.view.TeamJoinView
import com.dratebex.androidcoresdk.core.modules.team.view.TeamMemberSelectorForChat.TeamMemberSelectorViewModel
import com.dratebex.androidcoresdk.core.modules.team.view.TeamViewModel
import com.dratebex.androidcoresdk.core.modules.team.view.teamList.TeamListViewModel
import com.dratebex.androidcoresdk.core.modules.team.view.teamProfile.ProfileOwnerTeam
import com.dratebex.androidcoresdk.core.modules.team.view.teamProfile.TeamProfileViewModel
import com.dratebex.androidcoresdk.core.modules.timelineSubscription.SYTLSubscriptionResponseHandler
import com.dratebex.androidcoresdk.core.modules.timelineSubscription.SYTimelineNotification
import com.dratebex.androidcoresdk.core.service.SYApplicationDelegate
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.TeamService
import com.dratebex.androidcoresdk.core.service.calendar.CalendarServiceEventHandler
import com.dratebex.androidcoresdk.core.service.deeplink.SYDeepLinkHandler
import com.dratebex.androidcoresdk.core.service.deeplink.SYDeeplink
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService
import com.dratebex.androidcoresdk.core.service.navigation.CustomNavigationProvider
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItem
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItemProvider
import com.dratebex.androidcoresdk.core.service.pushnotification.FCMPayload
import com.dratebex.androidcoresdk.core.service.role.SYPermission
import com.dratebex.androidcoresdk.core.service.role.SYPermissionProvider
import com.dratebex.androidcoresdk.core.service.team.SYTeamFeatureDeterminer
import com.dratebex.androidcoresdk.core.service.team.SYTeamFeatureDeterminerProvider
import com.dratebex.androidcoresdk.core.service.team.TeamServiceEventHandler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class SYTeamModule(
    val permissionProvider: SYTeamPermissionProvider = SYTeamPermissionProvider()
) : SYModule(),
    CustomNavigationProvider,
    SYApplicationDelegate,
    SYMenuItemProvider,
    TeamServiceEventHandler,
    CalendarServiceEventHandler,
    SYMediaEventDelegate,
    SYTLSubscriptionResponseHandler,
    SYAlertHandler,
    SYDeepLinkHandler,
    PushNotificationListener,
    SYPermissionProvider {
    init {
        // Runs before the property initializers below, so the provider is linked back to this
        // module before any permission query can reach it.
        this.permissionProvider.theModule = this
    }

    /**
     * Assigned from outside this class; reset() resets it only when something has set it.
     */
    var teamMemberSelectorVM: TeamMemberSelectorViewModel? = null

    /**
     * Holds the joined teams; lookups, joins, leaves, deletes and session refreshes all go through
     * this instance.
     */
    var teamListViewModel = TeamListViewModel()

    /**
     * Backed by a plain Job, so it is tied to no lifecycle, and neither reset nor onSessionEnd
     * cancels it.
     */
    val customScope = CoroutineScope(Job())

    /**
     * These two helpers are built eagerly during construction with a partly initialised `this`,
     * while the lazy helpers are built on first use.
     */
    private val menuItemProvider = SYTeamModuleMenuProvider(this)
    private val alertHandler by lazy { SYTeamModuleAlertHandler(this) }
    private val subscriber = SYTeamModuleSubscriber(this)

    /**
     * Keyed by team id; entries are added by getProfileViewModel and teamViewModel, and removed by
     * didLeaveTeam and reset.
     */
    private var teamProfileViewModels: MutableMap<String, TeamProfileViewModel> = mutableMapOf()
    private var teamViewModels: MutableMap<String, TeamViewModel> = mutableMapOf()

    // The last loaded module that provides a determiner wins.
    val teamFeatureDeterminer: SYTeamFeatureDeterminer by lazy {
        // Resolved once on first access, so modules registered with the manager after that point
        // are never consulted.
        var determiner: SYTeamFeatureDeterminer? = null
        for (module in SYModuleManager.shared.modules) {
            val provider = module as? SYTeamFeatureDeterminerProvider
            if (provider != null) {
                // Every provider's determiner is built, even though each later one replaces the
                // earlier.
                determiner = provider.teamFeatureDeterminer()
            }
        }
        // With no providing module, a default determiner is used.
        determiner ?: SYTeamFeatureDeterminer()
    }
    /**
     * Written by getProfileViewModel; the calendar callbacks look up the cached TeamViewModel
     * under this id and do nothing if none is cached.
     */
    var selectedTeamId = ""
    private val deeplinkHandler by lazy { SYTeamModuleDeeplinkHandler(this) }

    /**
     * Starts with defaults; onModuleLoad overlays any stored data.
     */
    var moduleData: SYTeamModuleData = SYTeamModuleData()
    private val pushNotificationHandler by lazy { SYTeamModulePushNotificationListener(this) }

    override fun canHandle(deeplink: SYDeeplink): Boolean {
        return this.deeplinkHandler.canHandle(deeplink)
    }

    override fun canHandle(payload: FCMPayload): Boolean {
        return this.pushNotificationHandler.canHandle(payload)
    }

    @Composable
    override fun MenuItemView(selected: Boolean) {
        this.menuItemProvider.MenuItemView(selected)
    }

    override fun appBarActions(): TopAppBarActions {
        return this.menuItemProvider.appBarActions()
    }

    override fun canHandleAlert(alert: Alert): Boolean {
        return this.alertHandler.canHandleAlert(alert)
    }

    override fun canOpenDetail(alert: Alert): Boolean {
        return this.alertHandler.canOpenDetail(alert)
    }

    override fun customNavGraph(
        builder: NavGraphBuilder,
        controller: NavHostController,
        appStateVM: MyAppStateViewModel
    ) {
        this.menuItemProvider.customNavGraph(builder, controller, appStateVM)
    }

    override fun destination(alert: Alert): String? {
        return this.alertHandler.destination(alert)
    }

    override fun destinationOnPushNotification(payload: FCMPayload): String? {
        // Bridges the suspending handler into this synchronous override by blocking the calling
        // thread until the handler returns.
        return runBlocking {
            this@SYTeamModule.pushNotificationHandler.didUserOpenPushNotification(payload)
        }
    }

    override fun didDeleteTeam(teamId: String) {
        // Only the list entry is removed; unlike didLeaveTeam, cached view models and the SYCache
        // team stay.
        if (this.teamListViewModel.findTeam(teamId) != null) {
            this.teamListViewModel.removeTeam(teamId)
        }
    }

    override fun didEventCreate(eventId: String) {
        // Any null link in the chain (no model for the selected team, no calendar model or no data
        // source) drops the event silently.
        this.teamViewModels[this.selectedTeamId]?.calendarVM?.dataSource?.onCreateEvent(eventId)
    }

    override fun didEventDelete(eventId: String) {
        this.teamViewModels[this.selectedTeamId]?.calendarVM?.dataSource?.onDeleteEvent(eventId)
    }

    override fun didEventUpdate(eventId: String) {
        this.teamViewModels[this.selectedTeamId]?.calendarVM?.dataSource?.onUpdateEvent(eventId)
    }

    override fun didJoinTeam(teamId: String) {
        // The membership check runs now, but the add runs later in the list view model's own
        // coroutine scope, because addTeam is launched rather than awaited.
        if (this.teamListViewModel.findTeam(teamId) == null) {
            teamListViewModel.viewModelScope.launch {
                this@SYTeamModule.teamListViewModel.addTeam(teamId)
            }
        }
    }

    override fun didLeaveTeam(teamId: String) {
        // Nothing happens for teams not in the list; otherwise both per-team caches and the shared
        // SYCache entry are cleared along with the list entry.
        if (this.teamListViewModel.findTeam(teamId) != null) {
            this.teamProfileViewModels.remove(teamId)
            this.teamListViewModel.removeTeam(teamId)
            this.teamViewModels.remove(teamId)
            SYCache.shared.removeTeam(teamId)
        }
    }

    override fun didRemoveUserFromTeam(teamId: String, teamMemberId: String?) {
        // Only prints; no state changes.
        print("didRemoveUserFromTeam")
    }

    suspend fun fetchOptOutInfo(): OptOutFetchResult? {
        // Passes the team list as it stands at call time; teams still loading are not included.
        return TeamService.shared.fetchOptOutInfo(this.teamListViewModel.teams.value)
    }

    fun findTeam(teamId: String): Team? {
        return this.teamListViewModel.findTeam(teamId)
    }

    @Composable
    override fun formattedMessageView(alert: Alert) {
        this.alertHandler.formattedMessageView(alert)
    }

    fun getProfileViewModel(teamId: String): TeamProfileViewModel {
        // The selected team is switched even when a cached model is returned, so calendar events
        // follow the last requested profile.
        val model =
            this.teamProfileViewModels[teamId]
        this.selectedTeamId = teamId;
        if (model != null) {
            return model
        }

        // On a cache miss the owner is registered with SYCache before the view models that use it
        // are built.
        val owner = ProfileOwnerTeam(teamId);
        SYCache.shared.setProfileOwner(owner);

        // Goes through teamViewModel so the profile model and the calendar routing share one
        // TeamViewModel instance; a second call for the same id returns the model stored here.
        val vm = this.teamViewModel(teamId, owner)
        val model2 = TeamProfileViewModel(vm, owner);
        this.teamProfileViewModels[teamId] = model2;
        return model2
    }

    /**
     * Reads from moduleData; the setter saves whatever setTeamMemberSort returns.
     */
    var teamMemberSortOption: TeamMemberSortOption
        get() = this.moduleData.teamMemberSort
        set(sortBy) {
            saveModuleData(this.moduleData.setTeamMemberSort(sortBy))
        }

    override fun handle(deeplink: SYDeeplink): Boolean {
        return this.deeplinkHandler.handle(deeplink)
    }

    override fun menuItem(): SYMenuItem {
        return this.menuItemProvider.menuItem()
    }

    override fun menuItemPath(): String {
        return this.menuItemProvider.menuItemPath()
    }

    override fun onAppBecomeActive() {
    }

    override fun onApplicationStart() {
    }

    override fun onCurrentUserPhotoDelete(media: MediaViewItem) {
    }

    override fun onMediaAlbumLoad(album: Album, user: User?, team: Team?) {
    }

    override fun onModuleLoad(moduleMan: SYModuleManager) {
        // The base module is loaded first; a null result means nothing was stored, and the
        // defaults stay.
        super.onModuleLoad(moduleMan)
        val data = loadModuleData()
        if (data != null) {
            this.moduleData.parseFrom(data)
        }
    }

    override fun onReceiveRemoteNotification(payload: FCMPayload): Boolean {
        return this.pushNotificationHandler.onReceiveRemoteNotification(payload)
    }

    override fun onSessionEnd(logoutToken: String?) {
        // Clears cached view models and list state so the next session starts from a refresh.
        this.reset()
    }

    override fun onSessionResume() {
        this.teamListViewModel.refreshTeams()
    }

    override fun onSessionStart() {
        this.teamListViewModel.refreshTeams()
    }

    override fun onTLSubscriptionResponse(noti: SYTimelineNotification) {
        subscriber.onTLSubscriptionResponse(noti)
    }

    override fun onTeamPhotoDelete(teamId: String, media: MediaViewItem) {
        // Media without an upload or transcodes changes nothing.
        val transcodes = media.upload?.transcodes ?: return
        // A transcode of type "coverImage" marks the deleted media as the cover image; otherwise
        // it is treated as the profile image.
        val transcode = transcodes.firstOrNull { it.transcodeType == "coverImage" }
        // The change is applied only to a team already held in SYCache.
        val team = SYCache.shared.getTeam(teamId)
        if (team != null) {
            if (transcode != null) {
                team.removeCoverImage()
            } else {
                team.removeProfileImage()
            }
        }
    }

    override fun permissions(): List<SYPermission> {
        return this.permissionProvider.permissions()
    }

    /**
     * selectedTeamId and moduleData are kept; only view model state is cleared.
     */
    fun reset() {
        this.teamListViewModel.reset()
        this.teamProfileViewModels.clear()
        this.teamViewModels.clear()
        if (this.teamMemberSelectorVM != null) {
            this.teamMemberSelectorVM?.reset()
        }
    }

    fun showTeamJoinSuccessAlert(team: Team) {
        // The join success view serves as the confirm button, and its callback navigates to
        // "team/<id>" before closing the alert; the confirm text slot is left empty.
        val config = SYAlertViewConfiguration(
            confirmButton = {
                TeamJoinSuccessView(
                    team.name.value,
                    team.teamType ?: Team.TeamType.team
                ) {
                    // A team with no type is shown as a regular team.
                    NavigationService.shared.navigateTo("team/${team.id}")
                    AlertViewService.shared.close()
                }
            },
            confirmButtonText = {},
        )
        AlertViewService.shared.open(config)
    }

    override fun syFeatureToPermission(feature: String): SYPermission? {
        return this.permissionProvider.syFeatureToPermission(feature)
    }

    override fun sySubscriptionPlanToPermission(planId: String): List<SYPermission>? {
        return this.permissionProvider.sySubscriptionPlanToPermission(planId)
    }

    override fun syTeamFeatureToPermission(feature: String, team: Team): SYPermission? {
        return this.permissionProvider.syTeamFeatureToPermission(feature, team)
    }

    override fun syUserToPermissions(user: User): List<SYPermission>? {
        return this.permissionProvider.syUserToPermissions(user)
    }

    /**
     * Get-or-create by team id; on a cache hit the passed owner is ignored.
     */
    fun teamViewModel(teamId: String, owner: ProfileOwnerTeam): TeamViewModel {
        val model = this.teamViewModels[teamId]
        if (model != null) {
            return model
        }
        val vm = TeamViewModel(teamId, owner);
        this.teamViewModels[teamId] = vm
        return vm
    }

    /**
     * Passes teamId through unchanged, so a null teamId reaches the service as null, and returns
     * whatever the service returns.
     */
    suspend fun updateOptoutSetting(
        optOutType: String,
        teamId: String? = null,
        optOut: Boolean
    ): Error? {
        return TeamService.shared.updateOptOutInfo(optOutType, teamId, optOut)
    }

    @Composable
    fun viewFor(teamId: String, navController: NavController): Any {
        // getProfileViewModel runs on every composition of this view, so rendering a team's
        // profile also makes it the selected team for calendar events.
        return AsyncProfileView(
            navController = navController,
            useHamburgerMenu = false,
            vm = this.getProfileViewModel(teamId),
            showCloseButton = false,
            onCloseButtonTouch = null
        )
    }

    @Composable
    fun viewForTeamJoin(teamId: String?, onTeamJoinComplete: (Team) -> Unit) {
        // A null teamId is passed straight to the list view model, which decides which join view
        // model to return.
        val teamJoinViewModel = this.teamListViewModel.getTeamJoinViewModel(teamId)
        TeamJoinView(
            teamJoinViewModel,
            onTeamJoinComplete = { onTeamJoinComplete(it) }
        )
    }
}
