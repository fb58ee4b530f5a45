/*
 * Shows the settings step of creating a team or group: a headline, a column of communication
 * options, and a bottom button that finishes the step. TeamInitialConfigView builds the screen and
 * embeds InitialCommunicationOptions, passing it the same view model. Each checkbox takes its
 * checked state from a property of that view model. The headline and the button label both branch
 * on vm.isTeamType. The button only calls the caller's onDone callback.
 */
package com.dratebex.androidcoresdk.core.modules.team.teamCreating.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYButton
import com.dratebex.androidcoresdk.component.SYCheckBox
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme

/**
 * Draws four full-width checkbox rows of 60dp each, with shared colour, text padding and label
 * style. Each row pairs one string resource with the matching vm property that gives its checked
 * state.
 */
@Composable
fun InitialCommunicationOptions(
    vm: TeamCreatingViewModel
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        SYCheckBox(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp),
            checked = vm.initialAllowMemberToChatWithAdmins,
            onCheckedChanged = {

            },
            text = stringResource(id = R.string.team_create_allowmemberstochatwithadmins),
            activeColor = MaterialTheme.customColorScheme.interactive.secondary,
            textModifier = Modifier
                .padding(start = 10.dp),
            textStyle = SYTextStyle.syTextStyleLabel()
        )

        SYCheckBox(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp),
            checked = vm.initialAllowMemberToChatWithEachOther,
            onCheckedChanged = {

            },
            text = stringResource(id = R.string.team_create_allowmemberstochatwitheachother),
            activeColor = MaterialTheme.customColorScheme.interactive.secondary,
            textModifier = Modifier
                .padding(start = 10.dp),
            textStyle = SYTextStyle.syTextStyleLabel()
        )

        SYCheckBox(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp),
            checked = vm.initialRequireApprovalOfNonAdminPost,
            onCheckedChanged = {

            },
            text = stringResource(id = R.string.team_create_requreapprovalofnonadminposts),
            activeColor = MaterialTheme.customColorScheme.interactive.secondary,
            textModifier = Modifier
                .padding(start = 10.dp),
            textStyle = SYTextStyle.syTextStyleLabel()
        )

        SYCheckBox(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp),
            checked = vm.initialOnlyAdminCanPost,
            onCheckedChanged = {

            },
            text = stringResource(id = R.string.team_create_onlyadmincanpost),
            activeColor = MaterialTheme.customColorScheme.interactive.secondary,
            textModifier = Modifier
                .padding(start = 10.dp),
            textStyle = SYTextStyle.syTextStyleLabel()
        )
    }
}

/**
 * Screen-level layout for this step; navigation after the button press is left to the onDone
 * lambda the caller passes in.
 */
@Composable
fun TeamInitialConfigView(
    vm: TeamCreatingViewModel,
    onDone: () -> Unit
) {
    // Arrangement.spacedBy puts 15dp between every pair of children, including before and after
    // the Spacer. The headline, options and button therefore never touch.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.customColorScheme.surface.secondary)
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Chooses between the team and group headline strings from the same isTeamType flag that
        // the button label uses below.
        Text(
            text =
                if (vm.isTeamType)
                    stringResource(id = R.string.team_create_communicationsettingteam)
                else
                    stringResource(id = R.string.team_create_communicationsettinggroup)
            ,
            color = MaterialTheme.customColorScheme.text.primary,
            style = SYTextStyle.syTextStyleScreenHeadline()
        )

        InitialCommunicationOptions(vm)

        // With fill set to true, this weighted Spacer takes all remaining height, which pins the
        // button to the bottom of the screen. Without it, the button would sit just under the
        // options.
        Spacer(modifier = Modifier.weight(1f, true))

        // Built from literal text rather than a string resource. For example, isTeamType true
        // gives "Create a Team" and false gives "Create a Group".
        val nextLabel = ("Create a " + if (vm.isTeamType) "Team" else "Group")

        // Always enabled, so onDone fires whatever the checkbox states are.
        SYButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp),
            text = nextLabel,
            enabled = true,
            onClick = {
                onDone()
            }
        )
    }
}
