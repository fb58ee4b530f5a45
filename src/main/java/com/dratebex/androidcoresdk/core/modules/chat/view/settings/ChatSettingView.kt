/*
 * Renders the chat settings screen, showing a loading box until a friend-list refresh has been
 * tried and then the settings menu with the member list below it. The flag created in
 * ChatSettingView is set only by Body's launched effect, which fetches friends through
 * SYFriendModule when that module is registered and then calls vm.onViewAppear. The menu's buttons
 * depend on whether the chat's team is found in SYCache and on the team's admin flag. Member-list
 * actions and mute changes run as coroutines in the view model's scope.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.settings

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope

import com.dratebex.androidcoresdk.component.MessageBox
import com.dratebex.androidcoresdk.component.SYCheckBox
import com.dratebex.androidcoresdk.component.SYCheckboxStatus
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.modules.chat.view.components.ChatMemberList
import com.dratebex.androidcoresdk.core.modules.friend.SYFriendModule
import com.dratebex.androidcoresdk.core.service.FriendService
import com.dratebex.androidcoresdk.core.service.SYCache

import kotlinx.coroutines.launch

@Composable
fun ChatSettingView(vm: ChatSettingViewModel) {
    // remember keeps the flag across recompositions only; if the screen leaves composition and
    // returns, the flag starts false again and the fetch repeats.
    val didRefreshFriends = remember { mutableStateOf(false) }
    Body(vm, didRefreshFriends)
}

@Composable
private fun Body(vm: ChatSettingViewModel, didRefreshFriends: MutableState<Boolean>) {
    // The Unit key makes this effect run once each time Body enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        val module = SYModuleManager.shared.findModule("SYFriendModule")
        // Without a SYFriendModule no fetch happens, so the flag is set without one.
        val friendModule = module as? SYFriendModule ?: run {
            didRefreshFriends.value = true
            vm.onViewAppear()
            return@LaunchedEffect
        }
        val friendVM = friendModule.friendVM
        friendVM.getFriends()
        // The flag is set once getFriends finishes, whether or not it returned an error, so the
        // settings body shows after the fetch attempt.
        didRefreshFriends.value = true
        vm.onViewAppear()
    }

    // While the flag is false, only the loading box is drawn and the early return skips the whole
    // settings layout.
    if (!didRefreshFriends.value) {
        MessageBox("Loading...")
        return
    }

    val backgroundColor = MaterialTheme.colorScheme.background
    val modifier = Modifier.fillMaxSize().background(backgroundColor, RectangleShape)
    Column(modifier) {
        DisplayMenu(vm)
        // Each action launches in viewModelScope, so the work follows the view model's lifetime
        // rather than this composable's; action strings not matched below do nothing.
        ChatMemberList(vm.chat) { (action, member) ->
            vm.viewModelScope.launch {
                when (action) {
                    "add contact" -> member.id?.let { uid ->
                        FriendService.shared.sendFriendRequest(uid) ?: run {
                            // Successfully sent friend request
                            Toast.makeText(SYApplication.shared.appContext, "Sent contact request", Toast.LENGTH_SHORT).show()
                        }
                    }
                    "block user" -> vm.handleBlockUserRequest(member)
                    "report user" -> vm.handleReportUser(member)
                }
            }
        }
    }
}

@Composable
private fun DisplayMenu(vm: ChatSettingViewModel) {
    // With no team id, or no cached team for that id, team is null and the plain non-team menu is
    // used.
    val teamId = vm.chat.team?.id
    val team = teamId?.let { SYCache.shared.getTeam(it) }
    val modifier = Modifier.fillMaxWidth()
    Column(modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
        team?.also {
            // A null isAdmin counts as not admin, so only an explicit true shows the admin menu.
            if (it.isAdmin == true) {
                TeamAdminMenu(vm, it)
            } else {
                if (vm.canChatAddPeople()) {
                    // Passing the team here makes the button call handleAddPeopleToTeam instead of
                    // handleAddPeopleButton.
                    AddPeopleButton(vm, team)
                    Divider(color = MaterialTheme.colorScheme.outline)
                }
                LeaveChatButton(vm)
                Divider(color = MaterialTheme.colorScheme.outline)
            }
        } ?: run {
            if (vm.canChatAddPeople()) {
                AddPeopleButton(vm)
                Divider(color = MaterialTheme.colorScheme.outline)
            }
            LeaveChatButton(vm)
            Divider(color = MaterialTheme.colorScheme.outline)
        }
        // The mute checkbox sits after every menu variant, so it appears for admins, team members
        // and non-team chats alike.
        MuteNotificationButton(vm)
        Divider(color = MaterialTheme.colorScheme.outline)
    }
}

@Composable
private fun MuteNotificationButton(vm: ChatSettingViewModel) {
    val modifier = Modifier.fillMaxWidth()
    // The status is read from the view model on each composition, so the box reflects whatever the
    // view model holds.
    val status = vm.muteStatus
    SYCheckBox(
        modifier.height(60.dp).padding(start = 20.dp, end = 20.dp),
        status,
        "Mute Notifications",
        onCheckChanged = { boxStatus ->
            val isMuted = boxStatus == SYCheckboxStatus.Selected
            vm.viewModelScope.launch {
                vm.setChatMute(vm.chat, isMuted)
            }
        }
    )
}

@Composable
private fun TeamAdminMenu(vm: ChatSettingViewModel, team: Team) {
    // The add-people button is hidden from admins when canAdminAddPeopleToTeamChat is false, while
    // leave and delete are always shown.
    if (vm.canAdminAddPeopleToTeamChat(team)) {
        AddPeopleButton(vm, team)
        Divider(color = MaterialTheme.colorScheme.outline)
    }
    LeaveChatButton(vm)
    Divider(color = MaterialTheme.colorScheme.outline)
    DeleteChatButton(vm)
    Divider(color = MaterialTheme.colorScheme.outline)
}

@Composable
private fun AddPeopleButton(vm: ChatSettingViewModel, team: Team? = null) {
    val modifier = Modifier.height(60.dp)
    Button(
        onClick = {
            if (team == null) {
                vm.handleAddPeopleButton()
            } else {
                vm.handleAddPeopleToTeam()
            }
        },
        modifier,
        shape = RectangleShape
    ) {
        Text("Add People")
    }
}

@Composable
private fun LeaveChatButton(vm: ChatSettingViewModel) {
    val modifier = Modifier.height(60.dp)
    Button(
        onClick = { vm.handleLeaveChatButton() },
        modifier,
        shape = RectangleShape
    ) {
        Text("Leave Conversation")
    }
}

@Composable
private fun DeleteChatButton(vm: ChatSettingViewModel) {
    val modifier = Modifier.height(60.dp)
    Button(
        onClick = { vm.handleDeleteChatButton() },
        modifier,
        shape = RectangleShape
    ) {
        Text("Delete Chat")
    }
}
