/*
 * Runs the join-a-team flow inside a bottom sheet as a two-screen nested navigation graph. The
 * "teamcode" screen takes an access code and, for teams of type team, a role picked from a bottom
 * sheet. Its Join button either joins at once or, when the role is "Family", moves to the "player"
 * screen. From there the join runs and is then followed by saving player info. Both join paths
 * share one in-progress flag, reset the view model after success and write failures to its
 * errorMessage.
 */
package com.dratebex.androidcoresdk.core.modules.team.teamJoin.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYActionButton
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.component.SYTextField
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.modules.onboarding.view.SYFixedBottomButton
import com.dratebex.androidcoresdk.core.modules.team.view.teamMember.playerInfoView.PlayerInfoView
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.SYAnnotatedString
import com.dratebex.androidcoresdk.utils.SYErrorHelper
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.androidcoresdk.utils.syNavGraphComposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Builds the navigation host whose two destinations both report a joined team through
 * onTeamJoinComplete.
 */
@Composable
fun TeamJoinView(vm: TeamJoinViewModel, onTeamJoinComplete: (Team) -> Unit) {

    // Remembered once here, above the NavHost, so one flag covers both screens: while a join
    // started from either screen is running, further taps on Join or Next return immediately.
    val joiningInProgress = remember { mutableStateOf(false) }
    val navController = rememberNavController()
    // The host's start route "join" is a nested graph whose own start destination is "teamcode",
    // so the code screen is shown first.
    NavHost(navController, "join") {
        navigation(
            startDestination = "teamcode",
            route = "join"
        ) {
            syNavGraphComposable(route = "teamcode") {
                LaunchedEffect(Unit) {
                    // Back on the code screen resets the view model before closing the sheet, so
                    // reopening the flow does not show the previous code or role.
                    NavigationService.shared.customBottomSheetTopBar(
                        false,
                        true,
                        backButtonAction = {
                            vm.reset()
                            BottomSheetService.shared.closeLastSheet()
                        },
                        title = "Join Team",
                        null
                    )
                }
                // The Team passed to complete is ignored; the handler reads model.team instead.
                TeamJoinCodeView(vm, navController, complete = { _ ->
                    handleJoinTeamForOtherTeamAndGroups(
                        model = vm,
                        onTeamJoinComplete = { team ->
                            onTeamJoinComplete(team)
                        },
                        joiningInProgress = joiningInProgress
                    )
                })
            }

            syNavGraphComposable(route = "player") {
                LaunchedEffect(Unit) {
                    // Back on the player screen only pops to the code screen, leaving the entered
                    // code and chosen role in place.
                    NavigationService.shared.customBottomSheetTopBar(
                        true,
                        false,
                        backButtonAction = {
                            navController.popBackStack()
                        },
                        title = "Player Info",
                        null
                    )
                }
                // If the view model has no team or the team has no id, Next does nothing.
                PlayerInfoView(
                    vm = vm.playerInfoViewModel,
                    onTouchNext = {
                        vm.team?.id?.let { teamId ->
                            handleJoinTeamForTeamWithFamilyRole(
                                model = vm,
                                teamId = teamId,
                                onTeamJoinComplete = { team ->
                                    onTeamJoinComplete(team)
                                },
                                joiningInProgress = joiningInProgress
                            )
                        }
                    }
                )
            }
        }
    }
}

/**
 * onAppear runs each time this screen enters composition, which includes coming back from the
 * "player" screen.
 */
@Composable fun TeamJoinCodeView(vm: TeamJoinViewModel, navController: NavHostController, complete: (Team) -> Unit) {
    LaunchedEffect(Unit) { vm.onAppear() }
    TeamJoinCodeViewBody(model = vm, function = { complete(it) }, navController = navController)
}

@Composable
private fun TeamJoinCodeViewBody(model: TeamJoinViewModel, navController: NavHostController, function: (Team) -> Unit) {
    Column(
        modifier = Modifier
            .padding(start = 20.dp, end = 20.dp)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.team_join_accesscodequestion),
            style = SYTextStyle.syTextStyleScreenHeadline(),
            color = MaterialTheme.customColorScheme.text.primary,
            maxLines = 2
        )

        SYTextField(
            model.accessCodeField,
            onValueChange = { model.onInputCodeChange() },
            modifier = Modifier.fillMaxWidth()
        )

        model.team?.let { team ->
            if (team.teamType == Team.TeamType.team) {
                TeamJoinCodeViewTeamRoleSelector(model)
            }
        }


        // The weighted spacer takes the leftover height, pushing the Join button to the bottom
        // when the content is short.
        Spacer(Modifier.fillMaxSize().weight(1f, fill = true))

        SYFixedBottomButton(
            text = "Join",
            enabled = model.isFormValid,
            paddingValues = PaddingValues(bottom = 20.dp, start = 0.dp, end = 0.dp),
            onClick = {
                when(model.teamMemberRoleField.inputText.value.text){
                    "Family" -> { navController.navigate("player") }
                    else -> { model.team?.let{ function(it) } }
                } }
        )
    }
}

@Composable
private fun TeamJoinCodeViewTeamRoleSelector(model: TeamJoinViewModel) {

    // Keyed on Unit, so it runs on entry to composition and not on later text changes.
    LaunchedEffect(Unit) {
        // Each time the selector enters composition, this shows the placeholder unless a role has
        // already been chosen.
        if (model.teamMemberRoleField.inputText.value.text !in teamRoles) {
            SYAnnotatedString.updateTextFieldValue(model.teamMemberRoleField.inputText, "Choose Team Role")
        }
    }

    // Typing is ignored; the field's text changes only through the buttons built in
    // showBottomSheet, which open on a tap anywhere on the field.
    SYTextField(
        model.teamMemberRoleField,
        onValueChange = { _->  },
        modifier = Modifier.fillMaxWidth().clickableWithoutRipple { showBottomSheet(model) }
    )
}

/**
 * Lets the selector tell a chosen role from the placeholder; these labels must match the button
 * labels below and the "Family" check on the Join button.
 */
private val teamRoles = listOf("Coach", "Player", "Family")

/**
 * Each button writes its own label into the role field; Cancel closes the topmost sheet.
 */
private fun showBottomSheet(model: TeamJoinViewModel) {

    val actionButtons = arrayListOf<SYActionButton>()
    actionButtons.add(SYActionButton("Coach", action = { SYAnnotatedString.updateTextFieldValue(model.teamMemberRoleField.inputText, "Coach") }))
    actionButtons.add(SYActionButton("Player", action = { SYAnnotatedString.updateTextFieldValue(model.teamMemberRoleField.inputText, "Player") }))
    actionButtons.add(SYActionButton("Family", action = { SYAnnotatedString.updateTextFieldValue(model.teamMemberRoleField.inputText, "Family") }))

    val sheet = SYBottomSheetConfiguration(
        titleText = "Choose Role",
        buttons = actionButtons,
        bottomButtonText = "Cancel",
        onDismiss = { BottomSheetService.shared.closeLastSheet() }
    )

    BottomSheetService.shared.show(sheet)
}

/**
 * Joins the team and hands the joined team to the caller, used for every role except "Family".
 */
private fun handleJoinTeamForOtherTeamAndGroups(
    model: TeamJoinViewModel,
    onTeamJoinComplete: (Team) -> Unit,
    joiningInProgress: MutableState<Boolean>
){
    // Guard against a second tap while a join coroutine is still running.
    if (joiningInProgress.value) return
    joiningInProgress.value = true
    model.viewModelScope.launch {
        val error = model.joinTeam()
        if (error == null) {
            // If the join reports no error but the model has no team, no callback is made and only
            // the flag is cleared.
            model.team?.let{ team ->
                onTeamJoinComplete(team)
                // Reset comes after the callback has already received the team object.
                model.reset()
            }
        } else {
            // The raw error is mapped through SYErrorHelper before being shown.
            model.errorMessage = SYErrorHelper.shared.errorFrom(error).message
        }
        // Cleared on both success and failure so Join can be pressed again.
        joiningInProgress.value = false
    }
}

/**
 * Joins and then saves player info, for the "Family" role. teamId is read from the model before
 * the join starts.
 */
private fun handleJoinTeamForTeamWithFamilyRole(
    model: TeamJoinViewModel,
    teamId: String,
    onTeamJoinComplete: (Team) -> Unit,
    joiningInProgress: MutableState<Boolean>
) {
    if (joiningInProgress.value) return
    joiningInProgress.value = true

    model.viewModelScope.launch(Dispatchers.Default) {
        val joinError = model.joinTeam()
        if (joinError != null) {
            // A join failure shows the error's own message, or "Unknown error" when it has none.
            val msg = joinError.message ?: "Unknown error"
            model.errorMessage = msg
            // Each early return clears the flag itself; otherwise the guard at the top would block
            // every later attempt.
            joiningInProgress.value = false
            return@launch
        }

        val joinedTeam = model.team
        if (joinedTeam == null) {
            joiningInProgress.value = false
            return@launch
        }
        val vm = model.playerInfoViewModel
        // Runs only after a successful join. If it fails, the error is shown and the callback is
        // not made, so the caller is not told about the join.
        val infoError = vm.setPlayerInfo(teamId)
        if (infoError == null) {
            onTeamJoinComplete(joinedTeam)
            model.reset()
        } else {
            model.errorMessage = SYErrorHelper.shared.errorFrom(infoError).message
        }
        // Reached after both outcomes of setPlayerInfo, mirroring the early-return paths above.
        joiningInProgress.value = false
    }
}
