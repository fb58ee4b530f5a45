/*
 * Shows the add-members flow inside team settings. The public entry composable hosts its own
 * NavHost, whose nested graph starts at a list of add methods and moves to an access-code screen,
 * a QR-code screen, or an email or contacts screen that each lead on to a review step. Every
 * destination gets the same AddTeamMemberViewModel and the same local NavHostController, so
 * choices made on one screen are still there on its review screen. The caller's skip, back and
 * sent-invite callbacks are passed down to the top app bar of each destination. confirmInvited is
 * separate: it opens a modal saying invites were sent.
 */
package com.dratebex.androidcoresdk.core.modules.team.teamSettings.view

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import api.ApiErrorResponse
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.MessageBox
import com.dratebex.androidcoresdk.component.SYAlertViewConfiguration
import com.dratebex.androidcoresdk.component.SYButton
import com.dratebex.androidcoresdk.core.SYStaticApi
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.modules.team.view.components.addTeamMember.AddMembersSkipActions
import com.dratebex.androidcoresdk.core.modules.team.view.components.addTeamMember.AddMembersViaEmailDoneBarActions
import com.dratebex.androidcoresdk.core.modules.team.view.components.addTeamMember.AddMembersViaEmailReviewBarActions
import com.dratebex.androidcoresdk.core.modules.team.view.components.addTeamMember.AddMembersViaFriendDoneBarActions
import com.dratebex.androidcoresdk.core.modules.team.view.components.addTeamMember.AddMembersViaFriendReviewBarActions
import com.dratebex.androidcoresdk.core.modules.team.view.components.addTeamMember.AddTeamMemberViaCodeView
import com.dratebex.androidcoresdk.core.modules.team.view.components.addTeamMember.AddTeamMemberViaEmailReviewView
import com.dratebex.androidcoresdk.core.modules.team.view.components.addTeamMember.AddTeamMemberViaEmailView
import com.dratebex.androidcoresdk.core.modules.team.view.components.addTeamMember.AddTeamMemberViaFriendReviewView
import com.dratebex.androidcoresdk.core.modules.team.view.components.addTeamMember.AddTeamMemberViaFriendView
import com.dratebex.androidcoresdk.core.modules.team.view.components.addTeamMember.AddTeamMemberViaQRCodeView
import com.dratebex.androidcoresdk.core.modules.team.view.components.addTeamMember.AddTeamMemberViewModel
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService
import com.dratebex.androidcoresdk.core.service.modal.open
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.alertTextColor
import com.dratebex.androidcoresdk.theme.color.backgroundColor
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.theme.color.dividerColor
import com.dratebex.androidcoresdk.theme.color.labelTextColor
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.androidcoresdk.utils.syNavGraphComposable
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Entry point for the flow. When model is null it shows an error message instead of the navigation
 * host, and none of the callbacks can fire.
 */
@Composable
fun TeamSettingsAddMemberView(
    model: AddTeamMemberViewModel?,
    disableBackButton: Boolean = false,
    canSkip: Boolean? = true,
    onSentInvite: (() -> Unit)? = null,
    onSkip: (() -> Unit)? = null,
    onBack: (() -> Unit)? = null
) {
    // Created before the null check, so it is remembered on every composition and stays the same
    // controller across recompositions.
    val navController = rememberNavController()
    // Keyed on Unit, so the screen is tracked once each time this composable enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        SYTrack.shared.trackScreen("addTeamMember", null)
    }
    // The "team" start destination is the route of the nested graph built by addMemberGraph, which
    // in turn opens on "addMember".
    model?.let { vm ->
        NavHost(
            navController = navController,
            startDestination = "team",
            modifier = Modifier
                .background(MaterialTheme.backgroundColor),
            builder = { this.addMemberGraph(navController, vm, disableBackButton, canSkip, onSentInvite, onSkip, onBack) }
        )
    } ?: run {
        // Shown only when no view model was supplied.
        val message = "Error: Couldn't find AddTeamMemberViewModel"
        MessageBox(message = message)
    }
}

/**
 * First screen of the flow. It has one row per add method, each pushing a route of the nested
 * graph, plus a button at the bottom that fetches and opens the team's printable invite PDF.
 */
@Composable
private fun MainListView(
    model: AddTeamMemberViewModel,
    navController: NavHostController
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    val team = model.team

    // Any team type other than Team.TeamType.team, including null, reads as "Group". For example,
    // a team of type team shows "Add Members via Team Access Code".
    val label = if (team.teamType == Team.TeamType.team) "Team" else "Group"

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.backgroundColor)
    ) {
        Column (
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            // Each route string here must match a syNavGraphComposable route in addMemberGraph
            // exactly, because navigation is by string.
            ListItem(text = "Add Members via $label Access Code") {
                navController.navigate("viaAccessCode")
            }

            HorizontalDivider(color = MaterialTheme.dividerColor)
            ListItem(text = "Add Members via QR Code") {
                navController.navigate("viaQRCode")
            }

            HorizontalDivider(color = MaterialTheme.dividerColor)
            ListItem(text = "Add Members via Email") {
                navController.navigate("viaEmail")
            }

            HorizontalDivider(color = MaterialTheme.dividerColor)

            ListItem(text = "Add Members from drateBex Contacts") {
                navController.navigate("viaFriend")
            }

            HorizontalDivider(color = MaterialTheme.dividerColor)
        }

        // Weighted filler that pushes the invite-kit image and button to the bottom of the screen.
        Spacer(modifier = Modifier.weight(1f, true))

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(modifier = Modifier.padding(vertical = 25.dp)) {
                Image(
                    painter = painterResource(R.drawable.invite_kit_example_small),
                    contentDescription = null,
                    modifier = Modifier.size(200.dp, 100.dp)
                )
            }

            // The request runs in a scope tied to this composable, so it is cancelled if the
            // screen leaves composition before the PDF arrives.
            SYButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp)
                    .padding(20.dp),
                text = "Print your personalized team invite kit",
                onClick = {
                    scope.launch {
                        // Nothing happens when the team has no id. A Uri result is opened as a PDF
                        // from its path. An error response or Error is only printed, and any other
                        // result type falls through the when without action.
                        team.id?.let { teamId ->
                            when (val result = SYStaticApi.getTeamSignupPDF(teamId)) {
                                is Uri -> NavigationService.shared.openFile(context = context, file = File(result.path!!), mimeType = "application/pdf")
                                is ApiErrorResponse -> print("${result.code}, ${result.message}")
                                is Error -> print(result.message)
                            }
                        }
                    }
                }
            )
        }
    }
}

/**
 * Builds the nested graph that every destination of the flow shares. All screens receive the same
 * vm and the controller passed in as addMemberNavController, and back navigation inside the flow
 * goes through that controller, not an outer one.
 */
private fun NavGraphBuilder.addMemberGraph(
    addMemberNavController: NavHostController,
    vm: AddTeamMemberViewModel,
    disableBackButton: Boolean = false,
    canSkip: Boolean? = true,
    onSentInvite: (() -> Unit)? = null,
    onSkip: (() -> Unit)? = null,
    onBack: (() -> Unit)? = null
) {
    // The route "team" is what TeamSettingsAddMemberView uses as its startDestination, and
    // "addMember" is the first screen shown inside it.
    navigation(startDestination = "addMember", route = "team") {

        syNavGraphComposable("addMember") {

            // Only canSkip == true shows the skip action here. Both null and false leave the bar
            // without actions.
            val topActions = canSkip.let { sk ->
                if (sk == true) {
                    AddMembersSkipActions(
                        onSkip = { onSkip?.invoke() }
                    )
                } else null
            }

            // On the first screen, back goes to the caller's onBack and not to the local
            // controller, because there is no earlier destination in this graph. disableBackButton
            // is passed only here.
            NavigationService.shared.customTopAppBar(
                appBarActions = topActions,
                centerAligned = true,
                showBackButton = true,
                backButtonAction = { onBack?.invoke() },
                disableBackButton = disableBackButton,
                title = "Add Members"
            )
            MainListView(vm, addMemberNavController)
        }

        syNavGraphComposable("viaAccessCode") {

            // Unlike the other routes, this one treats a null canSkip as true, so the Skip button
            // appears unless canSkip is exactly false.
            val topActions = canSkip.let { sk ->
                if (sk ?: true) {
                    AddMembersSkipActions(
                        buttonText = "Skip",
                        onSkip = { onSkip?.invoke() }
                    )
                } else null
            }


            // Passing the local controller here lets back return to the "addMember" list instead
            // of calling onBack.
            NavigationService.shared.customTopAppBar(
                appBarActions = topActions,
                centerAligned = true,
                showBackButton = true,
                title = "Team Access Code",
                navController = addMemberNavController
            )
            AddTeamMemberViaCodeView(vm, addMemberNavController)
        }

        syNavGraphComposable("viaQRCode") {

            // As on the first screen, the skip action appears only when canSkip is exactly true.
            val topActions = canSkip.let { sk ->
                if (sk == true) {
                    AddMembersSkipActions(
                        buttonText = "Skip",
                        onSkip = { onSkip?.invoke() }
                    )
                } else null
            }

            NavigationService.shared.customTopAppBar(
                appBarActions = topActions,
                centerAligned = true,
                showBackButton = true,
                title = "Invite via QR Code",
                navController = addMemberNavController
            )
            AddTeamMemberViaQRCodeView(vm, addMemberNavController)
        }

        // The email and contacts screens have no skip action. Their bar shows the view model's
        // review actions instead, using the local controller.
        syNavGraphComposable("viaEmail") {
            NavigationService.shared.customTopAppBar(
                appBarActions = AddMembersViaEmailReviewBarActions(
                    vm = vm,
                    navController = addMemberNavController,
                ),
                centerAligned = true,
                showBackButton = true,
                title = "Add Members",
                navController = addMemberNavController
            )
            AddTeamMemberViaEmailView(
                vm = vm,
                navController = addMemberNavController,
            )
        }

        // Review step for email invites. Its done action calls onSentInvite, which is the only way
        // this route reports a finished invite to the caller.
        syNavGraphComposable("viaEmail/review") {
            NavigationService.shared.customTopAppBar(
                appBarActions = AddMembersViaEmailDoneBarActions(
                    vm = vm,
                    onDone = {
                        onSentInvite?.invoke()
                    }
                ),
                centerAligned = true,
                showBackButton = true,
                title = "Review",
                navController = addMemberNavController
            )
            AddTeamMemberViaEmailReviewView(
                vm = vm,
                navController = addMemberNavController,
            )
        }

        // AddTeamMemberViaFriendView receives only the view model. Its top bar actions get the
        // controller, along with the shared vm that holds the selection.
        syNavGraphComposable("viaFriend") {

            NavigationService.shared.customTopAppBar(
                appBarActions = AddMembersViaFriendReviewBarActions(
                    vm = vm,
                    navController = addMemberNavController,
                ),
                centerAligned = true,
                showBackButton = true,
                title = "Add Members",
                navController = addMemberNavController
            )
            AddTeamMemberViaFriendView(vm)
        }

        // Review step for contacts invites. As with email, done goes to onSentInvite, and back
        // returns through the local controller.
        syNavGraphComposable("viaFriend/review") {
            NavigationService.shared.customTopAppBar(
                appBarActions = AddMembersViaFriendDoneBarActions(
                    vm = vm,
                    onDone = {
                        onSentInvite?.invoke()
                    }
                ),
                centerAligned = true,
                showBackButton = true,
                title = "Review",
                navController = addMemberNavController
            )
            AddTeamMemberViaFriendReviewView(vm, addMemberNavController)
        }
    }
}

/**
 * A full-width tappable row with a label on the left and a trailing arrow, 60dp tall.
 */
@Composable
private fun ListItem(
    modifier: Modifier = Modifier,
    text: String,
    completion:() -> Unit,
) {
    // The click handler comes before the padding, so the whole padded 60dp row responds to taps.
    // The caller's modifier is applied last, after the built-in height, padding and width.
    Row(
        modifier = Modifier
            .clickableWithoutRipple {
                completion.invoke()
            }
            .height(60.dp)
            .padding(horizontal = 20.dp)
            .fillMaxWidth()
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = text,
            style = SYTextStyle.syTextStyleLabel(),
            color = MaterialTheme.labelTextColor
        )

        // The empty contentDescription stops the arrow from being announced separately from the
        // row's text.
        Icon(
            Icons.Filled.KeyboardArrowRight,
            contentDescription = "",
            modifier = Modifier.size(28.dp),
            tint = MaterialTheme.customColorScheme.icon.secondary
        )
    }
}

/**
 * Not a composable. It builds the dialog body as a composable lambda and hands it to
 * AlertViewService, so it can be called from ordinary code such as an onDone callback.
 */
fun confirmInvited(team: Team) {
    // Horizontal inset of the alert's outer modifier. The top and bottom values are 0dp on
    // purpose.
    val modifier = Modifier.padding(start = 10.dp, top = 0.dp, end = 10.dp, bottom = 0.dp)
    // The content is a check mark inside a filled circle, a title and a description, followed by a
    // Done button that closes the alert through AlertViewService.
    val conf: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    MaterialTheme.customColorScheme.surface.secondary,
                    RoundedCornerShape(10.dp)
                )
                .padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(MaterialTheme.customColorScheme.interactive.primary)
                    .size(100.dp)
                    .padding(10.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.checkmark),
                    contentDescription = null,
                    modifier = Modifier.size(45.dp),
                    colorFilter = ColorFilter.tint(MaterialTheme.customColorScheme.interactive.onPrimary)
                )
            }
            Text(
                text = "INVITES SENT",
                style = SYTextStyle.syTextStyleModalAlertTitle(),
                color = MaterialTheme.alertTextColor,
                modifier = Modifier.padding(top = 30.dp, bottom = 10.dp)
            )
            // The team type's enum name is lowercased with Locale.ROOT so the result does not
            // depend on the device language. For example, a teamType of team reads as "team", and
            // a null teamType falls back to "group".
            Text(
                text = "All your invitations have been sent. You can add more members to this ${team.teamType?.name?.lowercase(Locale.ROOT) ?: "group"} at any time.",
                style = SYTextStyle.syTextStyleModalAlertDesc(),
                color = MaterialTheme.alertTextColor,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(bottom = 20.dp)
            )
        }
        SYButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp),
            text = "Done",
            onClick = {
                AlertViewService.shared.close()
            }
        )
    }
    // The actions slot is empty because the Done button is drawn inside the content lambda.
    val configuration = SYAlertViewConfiguration(
        modifier = modifier,
        content = conf,
        actions = {})
    AlertViewService.shared.open(configuration = configuration)
}
