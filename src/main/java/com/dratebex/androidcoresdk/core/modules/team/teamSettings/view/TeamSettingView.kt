/*
 * Builds the team settings screen and the nested navigation graph it lives in. TeamSettingsView
 * hosts a NavHost whose start route "setting" is a nested graph starting at "teamSetting". That
 * route shows MainSettingView, which lists admin rows from the view model and general rows from
 * generalMenuItems. onMenuItemSelect maps a row title to one of two outcomes: navigation on the
 * nested controller, or a confirmation alert through AlertViewService whose submit action launches
 * work in the view model's scope. Image-change state lives in remembered MutableState holders
 * owned by MainSettingView, and the parent NavHostController is passed down alongside the nested
 * one.
 */
package com.dratebex.androidcoresdk.core.modules.team.teamSettings.view

import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import com.dratebex.androidcoresdk.component.ImageChangerType
import com.dratebex.androidcoresdk.component.SYAlertViewConfiguration
import com.dratebex.androidcoresdk.component.SYImageChanger
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.architecture.context
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.core.modules.calendar.CalendarUtils
import com.dratebex.androidcoresdk.core.modules.profile.view.changeCoverImage.ChangeCoverImageViewModel
import com.dratebex.androidcoresdk.core.modules.profile.view.changeProfileImage.ChangeProfileImageViewModel
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.androidcoresdk.utils.syNavGraphComposable
import kotlinx.coroutines.launch

/**
 * Draws nothing when no team is selected. Otherwise the label reads "Leave Team" or "Leave Group"
 * depending on the team type, and a tap opens the same confirmation that confirmLeaveTeam shows,
 * using the parent controller.
 */
@Composable
private fun LeaveTeamMenuItem(
    vm: TeamSettingsViewModel,
    parentNavController: NavHostController
) {
    val team = vm.selectedTeam
    if (team != null) {
        val typeName = if (team.teamType == Team.TeamType.team) "Team" else "Group"
        Text(
            text = "Leave $typeName",
            modifier = Modifier
                .clickableWithoutRipple { confirmLeaveTeam(vm, parentNavController) }
                .fillMaxWidth()
                .height(60.dp)
                .padding(horizontal = 20.dp)
                .wrapContentSize(Alignment.Center),
            color = MaterialTheme.customColorScheme.text.destructive,
            style = SYTextStyle.syTextStyleLabel()
        )
    }
}

/**
 * Admin-only content (header, admin rows, more-settings row) appears only when the selected team's
 * isAdmin is true; general rows appear for everyone. SYImageChanger is overlaid while an image
 * change is active. The state holders below are created here, and only the admin rows receive the
 * image-changer state.
 */
@Composable
private fun MainSettingView(
    model: TeamSettingsViewModel,
    parentNavController: NavHostController,
    teamSettingNavController: NavHostController
) {
    // Both row kinds receive this holder to record the chosen item. remember keeps it across
    // recompositions but not after MainSettingView leaves the composition.
    val selectedMenuItem = remember { mutableStateOf<SettingMenuItem?>(null) }
    val showImageChanger = remember { mutableStateOf(false) }
    val imageType = remember { mutableStateOf<ImageChangerType?>(null) }

    // States for managing image changer flows
    val avatarVm = remember { mutableStateOf<ChangeProfileImageViewModel?>(null) }
    val coverImageVm = remember { mutableStateOf<ChangeCoverImageViewModel?>(null) }

    // The result lambda here is empty. The launcher is handed to SYImageChanger as pickerLauncher.
    val imagePickerLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) {}

    // Keyed on Unit, so onAppear runs once when this view enters the composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        model.onAppear()
    }

    // The key is the progress value read at composition, so the effect re-runs whenever it
    // changes. When progress is exactly 1.0f, a toast is shown and progress is reset to 0.0f. For
    // example, going 0.4 → 1.0 toasts; the reset to 0.0 re-runs the effect without toasting; a
    // later upload reaching 1.0 toasts again.
    LaunchedEffect(avatarVm.value?.fileUploader?.uploadingProgress) {
        if (avatarVm.value?.fileUploader?.uploadingProgress == 1.0f) {
            Toast.makeText(SYApplication.context, "Profile image updated", Toast.LENGTH_SHORT).show()
            avatarVm.value?.fileUploader?.uploadingProgress = 0.0f
        }
    }

    // Same flow as the avatar effect above, applied to the cover image upload.
    LaunchedEffect(coverImageVm.value?.fileUploader?.uploadingProgress) {
        if (coverImageVm.value?.fileUploader?.uploadingProgress == 1.0f) {
            Toast.makeText(SYApplication.context, "Cover image updated", Toast.LENGTH_SHORT).show()
            coverImageVm.value?.fileUploader?.uploadingProgress = 0.0f
        }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header and the 20 dp spacer are separate lazy items. Non-admins skip straight to the
        // general rows.
        if (model.selectedTeam?.isAdmin == true) {
            item { adminHeaderItem(model) }
            item { Spacer(modifier = Modifier.height(20.dp)) }

            // One lazy item per entry, in list order. TeamSettingsView asks the view model to
            // build this list when it first enters the composition.
            model.adminMenuItems.forEach { menuItem ->
                item {
                    adminMenuItem(
                        menuItem,
                        model,
                        parentNavController,
                        teamSettingNavController,
                        selectedMenuItem,
                        imageType,
                        showImageChanger,
                        avatarVm,
                        coverImageVm
                    )
                }
            }
        }

        // generalMenuItems is recomputed each time the list content runs, so the entries follow
        // the current team type and admin flag.
        generalMenuItems(model).forEach {
            item {
                generalMenuItem(
                    it,
                    model,
                    parentNavController,
                    teamSettingNavController,
                    selectedMenuItem
                )
            }
        }

        // Non-admins get their leave entry from generalMenuItems. Admins only see this item when
        // canLeaveTeam() allows it. The `!!` depends on the isAdmin check just before it.
        if (model.selectedTeam?.isAdmin == true && model.selectedTeam!!.canLeaveTeam()) {
            item { LeaveTeamMenuItem(model, parentNavController) }
        }

        // For admins, the more-settings row and its divider come last, after any leave entry.
        if (model.selectedTeam?.isAdmin == true) {
            item {
                adminSettingsItem(teamSettingNavController, model)
            }
        }
    }

    // Both conditions must hold, and the !! on imageType relies on the null check in this same
    // condition. resetImageChangerState clears both flags on complete or cancel, so the overlay
    // disappears on the next recomposition.
    if (showImageChanger.value && imageType.value != null) {
        SYImageChanger(
            avatarVM = avatarVm.value,
            coverImageVM = coverImageVm.value,
            type = imageType.value!!,
            pickerLauncher = imagePickerLauncher,
            onComplete = {
                resetImageChangerState(imageType, showImageChanger)
            },
            onCancel = {
                resetImageChangerState(imageType, showImageChanger)
            }
        )
    }

}

/**
 * Communication options followed by a 60 dp gap. Together with the separate 20 dp spacer item in
 * MainSettingView, this gives 80 dp before the first admin row.
 */
@Composable
private fun LazyItemScope.adminHeaderItem(vm: TeamSettingsViewModel) {
    TeamCommunicationOptions(vm)
    Spacer(modifier = Modifier.height(60.dp))
}

/**
 * Bundles the row's inputs and all four image-changer state holders into a MainSettingViewItem2,
 * then calls Content with that object as the receiver.
 */
@Composable
private fun LazyItemScope.adminMenuItem(
    item: SettingMenuItem,
    vm: TeamSettingsViewModel,
    parentNavController: NavHostController,
    teamSettingNavController: NavHostController,
    selectedMenuItemState: MutableState<SettingMenuItem?>,
    imageTypeState: MutableState<ImageChangerType?>,
    showImageChangerState: MutableState<Boolean>,
    avatarVMState: MutableState<ChangeProfileImageViewModel?>,
    coverImageVMState: MutableState<ChangeCoverImageViewModel?>
) = with(
    MainSettingViewItem2(
        item, vm, parentNavController, teamSettingNavController, selectedMenuItemState,
        imageTypeState, showImageChangerState, avatarVMState, coverImageVMState
    )
) { Content() }

/**
 * Same pattern as adminMenuItem but with MainSettingViewItem3, which receives only the
 * selected-item state and no image-changer state.
 */
@Composable
private fun LazyItemScope.generalMenuItem(
    item: SettingMenuItem,
    vm: TeamSettingsViewModel,
    parentNavController: NavHostController,
    teamSettingNavController: NavHostController,
    selectedMenuItemState: MutableState<SettingMenuItem?>
) = with(MainSettingViewItem3(item, vm, parentNavController, teamSettingNavController, selectedMenuItemState)) { Content() }

/**
 * The more-settings row followed by a divider in the primary divider color.
 */
@Composable
private fun adminSettingsItem(teamSettingNavController: NavHostController, vm: TeamSettingsViewModel) {
    MoreTeamSettingsMenuItem(teamSettingNavController, vm)
    Divider(color = CalendarUtils.getDividerPrimaryColor(MaterialTheme))
}

/**
 * The titles built here must match strings in onMenuItemSelect. For example, an admin of a group
 * gets only "Subscribe to Group Calendar". A non-admin of a team gets "Subscribe to Team Calendar"
 * then "Leave Team". With no selected team, both flags are false, so the result is the group
 * subscribe entry plus "Leave Group".
 */
private fun generalMenuItems(model: TeamSettingsViewModel): List<SettingMenuItem> {
    val isTeam = model.selectedTeam?.teamType == Team.TeamType.team
    val isAdmin = model.selectedTeam?.isAdmin ?: false

    val items = mutableListOf<SettingMenuItem>()
    if (isTeam) {
        items.add(SettingMenuItem("Subscribe to Team Calendar"))
        if (!isAdmin) items.add(SettingMenuItem("Leave Team"))
    } else {
        items.add(SettingMenuItem("Subscribe to Group Calendar"))
        if (!isAdmin) items.add(SettingMenuItem("Leave Group"))
    }
    return items
}

/**
 * Only the overlay flags are cleared. The avatar and cover view model holders keep their values.
 */
private fun resetImageChangerState(
    imageType: MutableState<ImageChangerType?>,
    showImageChanger: MutableState<Boolean>
) {
    imageType.value = null
    showImageChanger.value = false
}


/**
 * Sets up the navigation host for the team settings screens.
 */
@Composable
fun TeamSettingsView(
    vm: TeamSettingsViewModel,
    navController: NavHostController
) {
    // A separate controller for the nested settings routes. The caller's navController stays the
    // parent and is passed into the graph next to this one.
    val teamSettingNavController = rememberNavController()

    // Keyed on Unit, so the admin items are built once when this host enters the composition
    // rather than on every recomposition.
    LaunchedEffect(Unit) {
        vm.buildAdminMenuItems()
    }

    // "setting" is the nested graph's route, and that graph starts at "teamSetting", so the main
    // settings list is the first screen shown.
    NavHost(
        navController = teamSettingNavController,
        startDestination = "setting",
        modifier = Modifier.background(
            color = MaterialTheme.customColorScheme.appBackground
        ),
    ) {
        teamSettingGraph(
            teamSettingNavController,
            navController,
            vm
        )
    }
}

// -------------------------------
// Leave Team / Group Logic
// -------------------------------
fun confirmLeaveTeam(
    vm: TeamSettingsViewModel,
    navController: NavHostController
) {
    // Returns without an alert when no team is selected. The team captured here is what the submit
    // action passes on, so the confirmed call gets the team as it was when the alert opened.
    val team = vm.selectedTeam ?: return
    val teamType = team.teamType == Team.TeamType.team
    val name = if (teamType) "team" else "group"

    // Work starts only on submit. The launch uses viewModelScope, so the leave call is tied to the
    // view model's lifetime rather than the composable's.
    AlertViewService.shared.open(
        SYAlertViewConfiguration(
            title = "Leave $name?",
            message = "Are you sure you want to leave the $name?",
            cancelButton = "Cancel",
            submitButton = "Leave",
            cancelAction = LeaveTeamDismissAction,
            submitAction = {
                vm.viewModelScope.launch {
                    leaveTeamConfirmed(vm, name, team, navController)
                }
            }
        )
    )
}

// -------------------------------
// Convert Team Type Logic
// -------------------------------
fun convertTeamType(
    vm: TeamSettingsViewModel,
    navController: NavHostController,
) {
    // No alert is opened when no team is selected.
    val team = vm.selectedTeam ?: return

    // For a team, currentType is "Team" and newType is "Group", so the title asks to convert this
    // Team to a Group and the success text reads "Converted Team to Group". A group gives the
    // reverse.
    val isAlreadyTeam = team.teamType == Team.TeamType.team
    val currentType = if (isAlreadyTeam) "Team" else "Group"
    val newType = if (isAlreadyTeam) "Group" else "Team"
    val message = "Are you sure you want to convert this $currentType to a $newType?"

    // The whole question goes in the title, and the message is empty.
    AlertViewService.shared.open(
        SYAlertViewConfiguration(
            title = message,
            message = "",
            cancelButton = "Cancel",
            submitButton = "Convert",
            cancelAction = ConvertTeamDismissAction,
            submitAction = {
                val successMessage = "Converted $currentType to $newType"
                vm.viewModelScope.launch {
                    // newType is passed as the display word "Team" or "Group", not as a
                    // Team.TeamType value.
                    convertTeamTypeConfirmed(newType, vm, successMessage)
                }
            }
        )
    )
}

// -------------------------------
// Menu Item Selection Logic
// -------------------------------
fun onMenuItemSelect(
    vm: TeamSettingsViewModel,
    menuItem: SettingMenuItem,
    parentNavController: NavHostController,
    teamSettingNavController: NavHostController
) {
    // With no selected team this is false, so only the "Group" variants of the typed titles can
    // match.
    val type = vm.selectedTeam?.teamType == Team.TeamType.team
    val typeString = if (type) "Team" else "Group"

    // Titles must match exactly, including case. The typed entries match only the current type, so
    // "Leave Team" while a group is selected falls through, and titles with no entry do nothing.
    // "Convert Team to Group" and the other fixed-string entries match regardless of type.
    when (menuItem.title) {
        "Add Members" -> teamSettingNavController.navigate("addMember")
        "Regenerate $typeString Signup Code" -> regenerateTeamCode(vm)
        "Convert Team to Group", "Convert Group to Team" -> convertTeamType(
            vm,
            parentNavController,
        )

        "Edit $typeString Info" -> teamSettingNavController.navigate("edit")
        "Change $typeString Avatar Image" -> teamSettingNavController.navigate("image/profile")
        "Change $typeString Cover Image" -> teamSettingNavController.navigate("image/cover")

        "Leave $typeString" -> confirmLeaveTeam(vm, parentNavController)
        "Subscribe to Team Calendar", "Subscribe to Group Calendar" -> teamSettingNavController.navigate(
            "subscribe"
        )
    }
}

// -------------------------------
// Regenerate Team Code Logic
// -------------------------------
private fun regenerateTeamCode(vm: TeamSettingsViewModel) {
    // Returns without an alert when no team is selected. The lowercase name is used only in the
    // alert title.
    val team = vm.selectedTeam ?: return
    val teamType = team.teamType == Team.TeamType.team
    val name = if (teamType) "team" else "group"
    // The submit action launches regenerateTeamCodeConfirmed in viewModelScope. Cancel wraps
    // RegenerateCodeDismissAction in a new lambda, whereas the leave and convert alerts pass their
    // dismiss actions directly.
    AlertViewService.shared.open(
        SYAlertViewConfiguration(
            title = "Regenerate $name signup code?",
            message = "Once you regenerate your code, the old code will no longer be valid. This action cannot be undone",
            cancelButton = "Cancel",
            submitButton = "Regenerate Code",
            cancelAction = {
                RegenerateCodeDismissAction()
            },
            submitAction = {
                vm.viewModelScope.launch {
                    regenerateTeamCodeConfirmed(vm)
                }
            }
        )
    )
}


/**
 * Builds the team settings navigation graph, including handling routes.
 */
fun NavGraphBuilder.teamSettingGraph(
    teamSettingNavController: NavHostController,
    parentNavController: NavHostController,
    vm: TeamSettingsViewModel
) {
    // Nested graph registered under "setting", which TeamSettingsView uses as its start
    // destination. onMenuItemSelect reaches "addMember", "edit", "image/profile", "image/cover"
    // and "subscribe" through the nested controller.
    navigation(startDestination = "teamSetting", route = "setting") {
        syNavGraphComposable(
            route = "teamSetting"
        ) {
            // Re-evaluated whenever this route composes, so the top bar title follows the current
            // team type. With no selected team it reads "Group Settings".
            val isTeam = vm.selectedTeam?.teamType == Team.TeamType.team
            NavigationService.shared.customTopAppBar(null, true, true, title = if (isTeam) "Team Settings" else "Group Settings")
            MainSettingView(vm, parentNavController, teamSettingNavController)
        }

        syNavGraphComposable(
            route = "edit"

        ) {
            editRoute(vm, teamSettingNavController)
        }

        syNavGraphComposable(
            route = "addMember"

        ) {
            addMemberRoute(vm, teamSettingNavController)
        }

        syNavGraphComposable(
            route = "image/profile"
        ) {
            profileImageRoute(teamSettingNavController, vm)
        }

        syNavGraphComposable(
            route = "image/cover"
        ) {
            coverImageRoute(teamSettingNavController, vm)
        }

        syNavGraphComposable(
            route = "subscribe"
        ) {
            subscribeRoute(teamSettingNavController, vm)
        }

        // onMenuItemSelect has no entry for this route; it is reached only by navigating to this
        // exact path.
        syNavGraphComposable(
            route = "subscribe/stepbystep"

        ) {
            subscribeStepByStepRoute(teamSettingNavController)
        }

        // Apart from the main list route, this is the only route whose content receives the parent
        // controller as well as the nested one.
        syNavGraphComposable(
            route = "moreSettings"
        ) {
            moreSettingsRoute(vm, teamSettingNavController, parentNavController)
        }
    }
}

/**
 * Lazy item content that draws only a divider in the primary divider color, the same divider
 * adminSettingsItem draws after its row.
 */
internal val teamSettingViewItem: @Composable() (LazyItemScope.() -> Unit) = {
    Divider(color = CalendarUtils.getDividerPrimaryColor(MaterialTheme))
}
