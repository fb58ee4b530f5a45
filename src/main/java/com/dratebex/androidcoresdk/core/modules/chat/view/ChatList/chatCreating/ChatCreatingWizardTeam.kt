/*
 * Runs a small chat-creation wizard inside its own navigation host. A home screen offers two
 * routes: a user picker for a direct chat, or a team picker followed by a member picker for a team
 * chat. One TeamMemberSelectorViewModel is shared by the team and member screens, so the team
 * picked on the first is read by the second. Cancel on any picker pops back one step. A non-null
 * chat from either final picker is passed to the caller's complete callback.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatList.chatCreating

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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

@Composable
fun ChatCreatingWizardTeam(complete: (Chat) -> Unit) {
    val chatCreatingNavContoller = rememberNavController()
    // remember keeps one view model instance across recompositions, so selectedTeam survives the
    // move from the team picker to the member selector; a fresh instance per recomposition would
    // lose the chosen team.
    var teamChatCreationViewModel: TeamMemberSelectorViewModel = remember { TeamMemberSelectorViewModel() }

    // The host starts at the nested graph "home", which in turn opens at "wizard-home", so all
    // four screens live inside that one nested graph.
    NavHost(chatCreatingNavContoller, startDestination = "home") {
        navigation(startDestination = "wizard-home", route = "home") {

            syNavGraphComposable("wizard-home") {
                Column(
                    modifier = Modifier.background(Color.Transparent).fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Column(
                        modifier = Modifier.padding(all = 20.dp),
                        verticalArrangement = Arrangement.spacedBy(20.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Button(onClick = {
                            chatCreatingNavContoller.navigate("chat-create-direct")
                        }, modifier = Modifier, colors = ButtonDefaults.buttonColors()) {
                            Text("Create chat", modifier = Modifier.padding(5.dp))
                        }
                        Button(onClick = {
                            chatCreatingNavContoller.navigate("chat-create-team")
                        }, modifier = Modifier, colors = ButtonDefaults.buttonColors()) {
                            Text("Create team chat", modifier = Modifier.padding(5.dp))
                        }
                    }
                }
            }

            syNavGraphComposable("chat-create-direct") {
                ChatUserSelectorView(
                    onCancel = {
                        chatCreatingNavContoller.popBackStack()
                    }, { chat ->
                        chat?.let {
                            complete(it)
                        }
                    }
                )
            }

            syNavGraphComposable("chat-create-team") {
                TeamSelectorForChat(vm = teamChatCreationViewModel, onCancel = {
                    chatCreatingNavContoller.popBackStack()
                }) { team ->
                    team?.let {
                        // The team is stored before navigating so the member screen's guard finds
                        // it set when it composes.
                        teamChatCreationViewModel.selectedTeam = it
                        chatCreatingNavContoller.navigate("team-member-selector")
                    }
                }
            }

            syNavGraphComposable("team-member-selector") {
                // If no team was stored, this destination renders nothing instead of opening the
                // member selector without a team.
                teamChatCreationViewModel.selectedTeam ?: return@syNavGraphComposable
                MemberSelectorForChat(vm = teamChatCreationViewModel, onCancel = {
                    chatCreatingNavContoller.popBackStack()
                }, complete = { chat ->
                    chat?.let {
                        // The wizard does not navigate after handing the chat over, so what
                        // happens next is left to the caller.
                        complete(it)
                    }
                })
            }
        }
    }
}
