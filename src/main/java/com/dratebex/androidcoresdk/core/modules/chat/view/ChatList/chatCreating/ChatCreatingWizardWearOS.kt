/*
 * Composable Wear OS wizard that lets the user start either a direct chat or a team chat and
 * passes the finished Chat to the caller's complete callback. A nested navigation graph opens on a
 * menu with two chips: one leads to a user selector, the other to a team picker followed by a
 * member picker. A single TeamMemberSelectorViewModel is shared by the team and member screens, so
 * the team screen stores the chosen team in selectedTeam before navigating, and the member screen
 * reads it. Cancel actions step back one screen, and null results leave the wizard where it is.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatList.chatCreating

import androidx.wear.compose.material.Chip
import androidx.wear.compose.material.ChipDefaults
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatUserSelector.ChatUserSelectorView
import com.dratebex.androidcoresdk.core.modules.team.view.TeamMemberSelectorForChat.MemberSelectorForChat
import com.dratebex.androidcoresdk.core.modules.team.view.TeamMemberSelectorForChat.TeamMemberSelectorViewModel
import com.dratebex.androidcoresdk.core.modules.team.view.TeamMemberSelectorForChat.TeamSelectorForChat
import com.dratebex.androidcoresdk.utils.syNavGraphComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

@Composable
fun ChatCreatingWizardWearOS(complete: (Chat) -> Unit) {
    // The controller is remembered so the back stack survives recomposition.
    val navigationController = rememberNavController()
    // remember keeps this one instance for the composition's lifetime, so the team written by the
    // team screen is still present when the member screen composes.
    val teamChatCreationViewModel = remember { TeamMemberSelectorViewModel() }

    // "home" is the nested graph below, whose own start is "wizard-home", so the menu is the first
    // screen shown.
    NavHost(navController = navigationController, startDestination = "home") {
        navigation(startDestination = "wizard-home", route = "home") {

            syNavGraphComposable(route = "wizard-home") {
                // The outer column fills the screen with black and centers the inner chip column
                // both ways.
                Column(
                    modifier = Modifier
                        .background(Color.Black, RectangleShape)
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Column(
                        modifier = Modifier.padding(20.dp),
                        verticalArrangement = Arrangement.spacedBy(20.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Arguments are label, onClick and modifier in order, and navigating
                        // pushes the direct selector so navigateUp returns to this menu.
                        Chip(
                            { Text("Select chat") },
                            { navigationController.navigate("chat-create-direct") },
                            Modifier,
                            colors = ChipDefaults.primaryChipColors()
                        )
                        Chip(
                            { Text("Team chat") },
                            { navigationController.navigate("chat-create-team") },
                            Modifier,
                            colors = ChipDefaults.primaryChipColors()
                        )
                    }
                }
            }

            syNavGraphComposable(route = "chat-create-direct") {
                // A null chat does nothing, and a non-null one goes straight to the caller's
                // complete.
                ChatUserSelectorView(
                    onCancel = { navigationController.navigateUp() },
                    complete = { chat -> chat?.let { complete(it) } }
                )
            }

            syNavGraphComposable(route = "chat-create-team") {
                TeamSelectorForChat(
                    vm = teamChatCreationViewModel,
                    onCancel = { navigationController.navigateUp() },
                    complete = { team ->
                        team?.let { res ->
                            teamChatCreationViewModel.selectedTeam = res
                            // selectedTeam is set before navigating because the member screen
                            // reads it as soon as it composes.
                            navigationController.navigate("team-member-selector")
                        }
                    }
                )
            }
            syNavGraphComposable(route = "team-member-selector") {
                // If no team is stored, this destination composes no content.
                teamChatCreationViewModel.selectedTeam?.let {
                    MemberSelectorForChat(
                        vm = teamChatCreationViewModel,
                        onCancel = { navigationController.navigateUp() },
                        complete = { chat -> chat?.let { complete(it) } }
                    )
                }
            }
        }
    }
}
