package com.dratebex.androidcoresdk.core.modules.chat.view.ChatList.chatCreating

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatList.ChatListViewModel
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatUserSelector.ChatGroupSelector
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatUserSelector.ChatUserSelectorAndroidOS
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatUserSelector.ChatUserSelectorViewModel
import com.dratebex.androidcoresdk.core.modules.team.view.TeamMemberSelectorForChat.MemberSelectorForChatAndroidOS
import com.dratebex.androidcoresdk.core.modules.team.view.TeamMemberSelectorForChat.TeamMemberSelectorViewModel
import com.dratebex.androidcoresdk.core.modules.team.view.TeamMemberSelectorForChat.TeamSelectorForChatAndroidOS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The phone's chat creation: pick one user (direct), several users (group), or a team and then
 * its members (team; a given team skips its choice, and back from its members cancels). The
 * created chat is put on top of the list and handed to onCreate.
 */
@Composable
fun ChatCreatingWizardAndroidOS(
    chatListViewModel: ChatListViewModel,
    chatType: Chat.ChatType,
    onCreate: (Chat) -> Unit,
    onCancel: () -> Unit,
    team: Team? = null,
) {
    val scope = rememberCoroutineScope()
    val userSelectorVM = remember { ChatUserSelectorViewModel() }
    val teamSelectorVM = remember { TeamMemberSelectorViewModel().apply { team?.let { selectedTeam = it } } }
    var teamSelected by remember { mutableStateOf(team != null) }

    fun created(chat: Chat) {
        if (chatListViewModel.chats.value.none { it.id == chat.id }) {
            chatListViewModel.addChat(chat, 0)
        }
        onCreate(chat)
    }

    fun create(type: Chat.ChatType, users: List<User>) {
        val selected = users.toList()
        // On the main thread: the created chat is opened (navigated to) when the call returns.
        scope.launch(Dispatchers.Main) {
            if (userSelectorVM.createChat(type, Chat.ChatDirection.bilateral, selected) == null) {
                userSelectorVM.selectedChat?.let { created(it) }
            }
        }
    }

    when (chatType) {
        Chat.ChatType.direct -> ChatUserSelectorAndroidOS(userSelectorVM, onSelectUser = { create(Chat.ChatType.direct, listOf(it)) }, onDismiss = onCancel)
        Chat.ChatType.team -> if (!teamSelected) {
            TeamSelectorForChatAndroidOS(teamSelectorVM, onSelectTeam = { team ->
                teamSelectorVM.selectedTeam = team
                teamSelected = true
            }, onDismiss = onCancel)
        } else {
            MemberSelectorForChatAndroidOS(teamSelectorVM, onCancel = if (team != null) onCancel else { { teamSelectorVM.selectedTeam = null; teamSelected = false } }, onSelectChat = { created(it) })
        }
        else -> ChatGroupSelector(userSelectorVM, onSelectUsers = { create(Chat.ChatType.group, it) }, onDismiss = onCancel)
    }
}

/**
 * The wizard as a team's page opens it, with that team already chosen.
 */
@Composable
fun ChatCreatingWizardAndroidOS(
    vm: ChatListViewModel,
    chatType: Chat.ChatType,
    team: Team?,
    onChatCreated: (Chat) -> Unit,
    dismissChatCreationModal: () -> Unit,
) {
    ChatCreatingWizardAndroidOS(vm, chatType, onChatCreated, dismissChatCreationModal, team)
}
