/*
 * Supplies the team module's menu entry and registers its Compose navigation routes: team list,
 * team profile, settings, team or group creation, member adding and a team album. The menu item is
 * built once and handed out by menuItem, while MenuItemView draws either a Wear OS label or a
 * selected or normal icon. customNavGraph stores the controller for the back-button lambdas, then
 * most routes set bottom-bar visibility, configure the top bar through NavigationService and show
 * a screen. The creation flow shares state through module.teamListViewModel: the create route
 * builds teamCreatingVM, the setting route reuses it, and the addMember route prefers it over a
 * cached team.
 */
package com.dratebex.androidcoresdk.core.modules.team

import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Icon
import android.util.Size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.component.MessageBox
import com.dratebex.androidcoresdk.component.SYMenuLabel
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions
import com.dratebex.androidcoresdk.core.modules.media.SYMediaModule
import com.dratebex.androidcoresdk.core.modules.media.view.album.AlbumTopBarActions
import com.dratebex.androidcoresdk.core.modules.media.view.album.AlbumView
import com.dratebex.androidcoresdk.core.modules.profile.view.AsyncProfileView
import com.dratebex.androidcoresdk.core.modules.team.chat.view.team.SYTeamModule
import com.dratebex.androidcoresdk.core.modules.team.teamCreating.view.TeamCreatingView
import com.dratebex.androidcoresdk.core.modules.team.teamCreating.view.TeamInitialConfigView
import com.dratebex.androidcoresdk.core.modules.team.teamSettings.view.TeamSettingsAddMemberView
import com.dratebex.androidcoresdk.core.modules.team.teamSettings.view.TeamSettingsView
import com.dratebex.androidcoresdk.core.modules.team.teamSettings.view.confirmInvited
import com.dratebex.androidcoresdk.core.modules.team.view.components.addTeamMember.AddTeamMemberViewModel
import com.dratebex.androidcoresdk.core.modules.team.view.teamList.TeamListViewAndroid
import com.dratebex.androidcoresdk.core.modules.team.view.teamProfile.TeamSettingTopBarActions
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.navigation.CustomNavigationProvider
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItem
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItemProvider
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItemType
import com.dratebex.androidcoresdk.utils.SYRuntime
import com.dratebex.androidcoresdk.utils.syNavGraphComposable
import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SYTeamModuleMenuProvider(val module: SYTeamModule) : SYMenuItemProvider, CustomNavigationProvider {
    /**
     * Holds the coroutine started when initial settings are done. The scope is not tied to any
     * composable, so creating the team keeps running after that screen leaves composition.
     */
    val customScope = CoroutineScope(Job())
    /**
     * Stays null until customNavGraph runs. The back-button lambdas reach it through safe calls,
     * so before that assignment they do nothing.
     */
    var navController: NavHostController? = null
    /**
     * Built once at construction with this provider attached. Both titles are uppercased here,
     * giving "TEAMS/GROUPS" and "TEAMS".
     */
    private val theMenuItem: SYMenuItem = SYMenuItem(
        module.moduleID,
        SYMenuItemType.both,
        R.drawable.team,
        R.drawable.team_filled,
        imageSize = Size(58, 55),
        title = "Teams/Groups".uppercase(),
        shortTitle = "Teams".uppercase(),
        useDoubleTap = false,
        weight = 30,
        provider = this,
        sidemenuWeight = 40)

    override fun menuItem(): SYMenuItem = theMenuItem

    override fun menuItemPath(): String = "teams"

    @Composable
    override fun MenuItemView(selected: Boolean) {
        // On Wear OS a text label replaces the icon, and the selected state is ignored.
        if(SYRuntime.shared.isWearOS){
            SYMenuLabel(image = painterResource(R.drawable.team), text = stringResource(id = R.string.menu_teams))
            return
        }
        // Both icon ids are set to non-null drawables when theMenuItem is built, so the non-null
        // assertions hold here.
        val iconName = if(selected) painterResource(id = theMenuItem.iconNameSelected!!) else painterResource(id = theMenuItem.iconNameNormal!!)
        Icon(iconName,"Team list")
    }

    /**
     * Each call returns a new TopBarActions instance.
     */
    override fun appBarActions(): TopAppBarActions = TopBarActions()

    override fun customNavGraph(
        builder: NavGraphBuilder,
        controller: NavHostController,
        appStateVM: MyAppStateViewModel,
    ) {
        // Kept so the back-button lambdas below can pop or mark back-stack entries after this
        // method returns.
        this.navController = controller
        builder.navigation(startDestination = "teamView", route = "teamModule"){
            // All routes are added to the outer builder, not to the nested graph
            builder.composable("teams") {
                // The team list is the only route here that shows the bottom bar. Every other
                // route hides it.
                appStateVM.showBottomBar()
                NavigationService.shared.customTopAppBar(module.appBarActions(),true, false, title = "Teams/Groups")
                TeamListViewAndroid(module.teamListViewModel, controller)
            }
            builder.syNavGraphComposable(
                route = "team/{teamId}",
            ) {
                // If the teamId argument is missing, nothing is drawn.
                val teamId = it.arguments?.getString("teamId") ?: return@syNavGraphComposable
                val profileVM = module.getProfileViewModel(teamId)
                appStateVM.hideBottomBar()
                NavigationService.shared.customTopAppBar(TeamSettingTopBarActions(teamId, controller), true, true, title = profileVM.owner.ownerNameState.value as String)
                // Reads the flag that the settings, addMember and album back buttons write on this
                // entry. An absent value or false both give false.
                profileVM.preventTabReset = it.savedStateHandle.get<Boolean>("preventProfileTabReset") == true
                AsyncProfileView(controller, false, profileVM, true) {}
            }
            builder.syNavGraphComposable(
                route = "team/{teamId}/settings",
            ) {
                appStateVM.hideBottomBar()
                // The reset-prevention flag is written on the previous entry before the pop, while
                // that entry is still reachable as the previous one.
                NavigationService.shared.customTopAppBar(null,true, true, backButtonAction = {
                    navController?.previousBackStackEntry?.savedStateHandle?.set("preventProfileTabReset", true)
                    navController?.popBackStack()
                }, title = "", navController = navController)
                // With a null teamId only the top bar is set up and no settings view is shown.
                val teamId = it.arguments?.getString("teamId")
                if(teamId != null) {
                    TeamSettingsView(vm = module.getProfileViewModel(teamId).teamVM.getSettingVM(), navController = controller)
                }
            }
            builder.syNavGraphComposable(
                route = "team/create/{type}",
            ) {
                val teamType = it.arguments?.getString("type") ?: return@syNavGraphComposable
                appStateVM.hideBottomBar()
                var title = stringResource(id = R.string.team_create_createteam)
                // Only the exact value "teamtype" means a full team. Any other value, for example
                // "group", is treated as a group and swaps in the group title.
                val isFullTeam = teamType == "teamtype"
                if(!isFullTeam) title = stringResource(id = R.string.team_create_creategroup)
                val teamCreatingVM = module.teamListViewModel.getTeamCreatingVM(isTeamType = isFullTeam)
                // Back calls reset on the creating view model before navigateUp.
                NavigationService.shared.customTopAppBar(null, true, true, backButtonAction = {
                    teamCreatingVM.reset()
                    controller.navigateUp()
                }, title = title)
                TeamCreatingView(teamCreatingVM, controller)
            }
            builder.syNavGraphComposable(
                route = "team/create/{type}/setting",
            ) {
                val teamType = it.arguments?.getString("type") ?: return@syNavGraphComposable
                appStateVM.hideBottomBar()
                val title = if(teamType == "teamtype") stringResource(id = R.string.team_create_teamsetting) else stringResource(id = R.string.team_create_groupsetting)
                NavigationService.shared.customTopAppBar(null,true, true, title = title)
                // This depends on the view model created by the create route. If this route is
                // reached without one, only the top bar is shown.
                val teamCreatingVM = module.teamListViewModel.teamCreatingVM ?: return@syNavGraphComposable
                TeamInitialConfigView(teamCreatingVM, onDone = {
                    customScope.launch(Dispatchers.Main) {
                        val team = teamCreatingVM.createTeam() ?: return@launch
                        val err = teamCreatingVM.applyInitialTeamSettings()
                        if(err != null) return@launch
                        controller.navigate("team/${team.id}/addMember")
                    }
                })
            }
            builder.syNavGraphComposable(
                route = "team/{teamId}/addMember",
            ) {
                val teamId = it.arguments?.getString("teamId") ?: return@syNavGraphComposable
                appStateVM.hideBottomBar()
                // Records whether the creation-flow branch drew the view, so the cached-team
                // fallback runs only when it did not.
                var addMemberSHandled = false
                // In the creation flow the shared addTeamMemberVM is used, and its team, not the
                // route's teamId, decides what opens. Back is disabled here, and both sending an
                // invite and skipping open the created team.
                val teamCreatingVM = module.teamListViewModel.teamCreatingVM
                val addTeamMemberVM = teamCreatingVM?.addTeamMemberVM
                if(addTeamMemberVM != null) {
                    TeamSettingsAddMemberView(addTeamMemberVM, disableBackButton = true,
                        onSentInvite = {
                            confirmInvited(addTeamMemberVM.team)
                            module.teamListViewModel.openCreatedTeam(addTeamMemberVM.team, controller)
                        }, onSkip = {
                            module.teamListViewModel.openCreatedTeam(addTeamMemberVM.team, controller)
                        })
                    addMemberSHandled = true
                }
                // This fallback adds members to an existing team taken from the cache.
                // remember(team) keeps one view model across recompositions for the same team.
                // Skipping is not offered here. After an invite, the screen navigates up first and
                // then confirms. Back marks the previous entry so it keeps its profile tab.
                if(!addMemberSHandled) {
                    val team = SYCache.shared.getTeam(teamId)
                    if (team != null) {
                        TeamSettingsAddMemberView(remember(team) { AddTeamMemberViewModel(team) }, canSkip = false,
                            onSentInvite = {
                                controller.navigateUp()
                                confirmInvited(team)
                            }, onBack = {
                                navController?.previousBackStackEntry?.savedStateHandle?.set("preventProfileTabReset", true)
                                navController?.popBackStack()
                            })
                    }
                }
            }
            builder.syNavGraphComposable(
                route = "team/{teamId}/media/{albumId}"
            ) {
                appStateVM.hideBottomBar()
                val teamId = it.arguments?.getString("teamId") ?: return@syNavGraphComposable
                // The media module is looked up by name. If it is absent or is not an
                // SYMediaModule, the screen draws nothing.
                val mediaModule = SYModuleManager.shared.findModule("SYMediaModule") as? SYMediaModule ?: return@syNavGraphComposable
                val team = SYCache.shared.getTeam(teamId) ?: return@syNavGraphComposable
                val mediaVM = mediaModule.getMediaVM(null, team, null)
                // The album must already be selected in the media view model's album root. If none
                // is selected, a message box is shown instead of the album.
                val albumVM = mediaVM.albumRootVM?.selectedAlbumViewModel
                if(albumVM == null){
                    MessageBox("Couldn't find SelectedAlbumViewModel")
                    return@syNavGraphComposable
                }
                // As on the settings route, back marks the previous entry with
                // preventProfileTabReset before popping, so the team profile keeps its tab.
                NavigationService.shared.customTopAppBar(AlbumTopBarActions(albumVM, controller), true, true, backButtonAction = {
                    navController?.previousBackStackEntry?.savedStateHandle?.set("preventProfileTabReset", true)
                    navController?.popBackStack()
                }, title = albumVM.album.name)

                AlbumView(albumVM, controller)
            }
        }
    }
}
