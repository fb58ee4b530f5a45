/*
 * Text buttons for the add-team-member flow: one forwards taps to a skip callback, one asks the
 * view model to send a friend invite and then finishes, and one opens the friend review route once
 * friends are selected.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.components.addTeamMember

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme

// MARK: - Components (Button)

@Composable
fun AddTeamMemberCodeSkipButton(
    buttonText: String,
    onSkip: () -> Unit,
) {
    TextButton(onClick = { onSkip() }) {
        Text(
            text = buttonText,
            style = SYTextStyle.syTextStylePlainTextLinkLarge(),
        )
    }
}

@Composable
fun AddTeamMemberFriendDoneButton(
    vm: AddTeamMemberViewModel,
    onDone: () -> Unit,
) {
    // onDone runs only when the invite callback reports a null error, so a failed send keeps the
    // user on this screen.
    TextButton(
        onClick = {
            vm.sendInviteViaFriend { error ->
                if (error == null) onDone()
            }
        },
        content = { Text("Done") }
    )
}

@Composable
fun AddTeamMemberFriendReviewButton(
    vm: AddTeamMemberViewModel,
    navController: NavHostController,
) {
    // Colour and enabled state use the same check; with 0 friends selected the text is
    // disabled-coloured and taps are ignored.
    val textColor = if (vm.selectedFriendNumber > 0) MaterialTheme.customColorScheme.text.action
    else MaterialTheme.customColorScheme.text.disabled
    TextButton(
        onClick = { navController.navigate("viaFriend/review") },
        enabled = vm.selectedFriendNumber > 0,
        content = {
            Text(
                text = "Review",
                color = textColor,
                style = SYTextStyle.syTextStylePlainTextLinkLarge(),
            )
        }
    )
}
