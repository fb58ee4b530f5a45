/*
 * Compose UI for inviting team members by email in two steps, driven by one shared
 * AddTeamMemberViewModel. On the entry screen, each text field tells the view model to parse
 * emails for a role key. Teams of type `team` get player, coach and family fields, and other teams
 * get a single "other" field. The Review button opens "viaEmail/review" only once
 * `selectedEmailNumber` is above zero. That screen reads the view model's email lists back,
 * grouped by role with Edit links that pop back, and adds a note field and a total. The Done
 * button calls `sendInviteViaEmail` and either shows the error as a toast or calls `onDone`.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.components.addTeamMember

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.SYTextField
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import androidx.navigation.NavHostController

/**
 * Entry screen where emails are typed per role; `navController` is accepted but not used in the
 * body.
 */
@Composable
fun AddTeamMemberViaEmailView(
    vm: AddTeamMemberViewModel,
    navController: NavHostController
) {
    val listState = rememberLazyListState()
    // Keyed on Unit, so the screen is tracked once each time it enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        SYTrack.shared.trackScreen("addTeamMemberByEmail", null)
    }
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.customColorScheme.surface.page, RectangleShape),
        state = listState,
        contentPadding = PaddingValues(20.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Same team-type check as SelectedEmails, so the review screen lists exactly the roles
        // that had fields here.
        if (vm.team.teamType == Team.TeamType.team) {
            item {
                // The lambda ignores the new text and only passes a role key, so which list
                // `parseEmail` updates rests on that string ("player", "coaches", "family" or
                // "other").
                SYTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(160.dp),
                    conf = vm.playersField,
                    onValueChange = { vm.parseEmail("player") }
                )
            }
            item {
                SYTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(160.dp),
                    conf = vm.coachesField,
                    onValueChange = { vm.parseEmail("coaches") }
                )
            }
            item {
                SYTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(160.dp),
                    conf = vm.familyField,
                    onValueChange = { vm.parseEmail("family") }
                )
            }
        } else {
            // Non-team teams have one field, and its emails are listed under OTHER on review.
            item {
                SYTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(160.dp),
                    conf = vm.otherField,
                    onValueChange = { vm.parseEmail("other") }
                )
            }
        }
    }
}

/**
 * Review screen showing the parsed recipients, a note field and a pinned total.
 */
@Composable
fun AddTeamMemberViaEmailReviewView(
    vm: AddTeamMemberViewModel,
    navController: NavHostController
) {
    val listState = rememberLazyListState()
    LaunchedEffect(Unit) {
        SYTrack.shared.trackScreen("addTeamMemberByEmailReview", null)
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.customColorScheme.surface.page, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Weight 1f with fill takes all height left after the divider and the 60dp total row, so
        // the list scrolls while the footer stays at the bottom.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, fill = true),
            state = listState,
            contentPadding = PaddingValues(20.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item { Spacer(Modifier.size(32.dp)) }
            item {
                Text(
                    text = "Review your recipient list and send out invitations to add members",
                    style = SYTextStyle.syTextStyleLabel(MaterialTheme.customColorScheme.text.primary)
                )
            }
            item {
                SYTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(164.dp),
                    conf = vm.noteField,
                    onValueChange = { vm.parseEmail("other") },
                )
            }
            // All role groups are composed inside a single lazy item, so they are not laid out
            // lazily one by one.
            item {
                SelectedEmails(
                    vm = vm,
                    onEdit = { navController.popBackStack() }
                )
            }
            item { }
        }
        Divider(color = MaterialTheme.customColorScheme.divider.primary)
        // The footer reads `selectedEmailNumber` from the view model rather than summing the lists
        // shown above.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .wrapContentHeight(align = Alignment.CenterVertically),
            text = "TOTAL: ${vm.selectedEmailNumber}",
            style = SYTextStyle.syTextStyleLabel(MaterialTheme.customColorScheme.text.tertiary)
        )
    }
}
/**
 * Lists every parsed email grouped by role, each group under a header with its count and an Edit
 * action.
 */
@Composable
fun SelectedEmails(
    vm: AddTeamMemberViewModel,
    onEdit: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Each header count is its list size: with 3 player emails it shows "PLAYERS 3" followed
        // by 3 cells, and an empty role still shows its header with 0.
        if (vm.team.teamType == Team.TeamType.team) {
            RoleHeader("PLAYERS", vm.playerEmails.size, onEdit)
            vm.playerEmails.forEach { email -> TeamMemberCell(email) }
            RoleHeader("COACHES", vm.coachesEmails.size, onEdit)
            vm.coachesEmails.forEach { email -> TeamMemberCell(email) }
            RoleHeader("FAMILY", vm.familyEmails.size, onEdit)
            vm.familyEmails.forEach { email -> TeamMemberCell(email) }
        } else {
            RoleHeader("OTHER", vm.otherEmails.size, onEdit)
            vm.otherEmails.forEach { email -> TeamMemberCell(email) }
        }
    }
}

/**
 * One role's header row, holding the label, the count and an Edit button, with a divider
 * underneath.
 */
@Composable
fun RoleHeader(role: String, count: Int, onEdit: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = role,
                style = SYTextStyle.syTextStyleTeamSection(MaterialTheme.customColorScheme.text.tertiary)
            )
            Text(
                text = count.toString(),
                style = SYTextStyle.syTextStyleSizeSXL(MaterialTheme.customColorScheme.text.tertiary)
            )
            // Weighted spacer takes the leftover width, pushing Edit to the right edge whatever
            // the label and count lengths.
            Spacer(modifier = Modifier.weight(1f))
            TextButton(onClick = onEdit) {
                Text(
                    text = "Edit",
                    style = SYTextStyle.syTextStylePlainTextLinkLarge(color = MaterialTheme.customColorScheme.text.action)
                )
            }
        }
        Divider(color = MaterialTheme.customColorScheme.divider.primary)
    }
}

/**
 * A single email row, left-aligned with 20dp vertical padding and a divider beneath.
 */
@Composable
fun TeamMemberCell(email: String) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = email,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 20.dp),
            color = MaterialTheme.customColorScheme.text.primary,
            textAlign = TextAlign.Start,
            style = SYTextStyle.syTextStyleListItemText()
        )
        Divider(
            color = MaterialTheme.customColorScheme.divider.primary
        )
    }
}

/**
 * Done action that sends the invitations and only finishes when the send reports no error.
 */
@Composable
internal fun AddTeamMemberEmailDoneButton(
    model: AddTeamMemberViewModel,
    onDone: () -> Unit
) {
    // The callback gets a nullable error: non-null shows its `localizedMessage` as a short toast
    // and stays on screen, null calls `onDone`.
    TextButton(onClick = {
        model.sendInviteViaEmail { error ->
            if (error != null) {
                Toast.makeText(
                    SYApplication.shared.appContext,
                    error.localizedMessage,
                    Toast.LENGTH_SHORT
                ).show()
            } else onDone()
        }
    }) {
        Text(
            text = "Done",
            style = SYTextStyle.syTextStylePlainTextLinkLarge()
        )
    }
}

/**
 * Opens the review screen; it is disabled until at least one email has been parsed.
 */
@Composable
internal fun AddTeamMemberEmailReviewButton(
    model: AddTeamMemberViewModel,
    navController: NavHostController
) {
    TextButton(
        onClick = { navController.navigate(route = "viaEmail/review") },
        enabled = model.selectedEmailNumber > 0
    ) {
        // Text is given an explicit color, so the disabled look is chosen here by hand with the
        // same `selectedEmailNumber` > 0 test as `enabled`.
        Text(
            text = "Review",
            color = if (model.selectedEmailNumber > 0) MaterialTheme.customColorScheme.text.action
            else MaterialTheme.customColorScheme.text.disabled,
            style = SYTextStyle.syTextStylePlainTextLinkLarge()
        )
    }
}
