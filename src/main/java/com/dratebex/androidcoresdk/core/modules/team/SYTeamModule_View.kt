/*
 * Adds a composable to the team module that lets the user pick team members, reusing the chat
 * module's creation wizard with the team chat type and handing the created chat to onSelect.
 */
package com.dratebex.androidcoresdk.core.modules.team

import androidx.compose.runtime.Composable

import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.modules.chat.SYChatModule
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatList.chatCreating.ChatCreatingWizardAndroidOS
import com.dratebex.androidcoresdk.core.modules.team.chat.view.team.SYTeamModule
import com.dratebex.androidcoresdk.core.modules.team.view.TeamMemberSelectorForChat.TeamMemberSelectorViewModel

@Composable
fun SYTeamModule.TeamMemberSelector(
    exclude: List<String>? = null,
    onSelect: (Chat) -> Unit,
    onDismiss: () -> Unit
) {
    // The selector view model is created only once, with the exclude list of the first call; later
    // calls keep it even if exclude changes.
    if (teamMemberSelectorVM == null) {
        teamMemberSelectorVM = TeamMemberSelectorViewModel(null, exclude)
    }

    val chatModule = SYModuleManager.shared.findModule("SYChatModule") as? SYChatModule
    // If the chat module or its chat list view model is missing, nothing is drawn.
    chatModule?.let {
        val chatListVM = it.chatListViewModel
        chatListVM?.let { listVM ->
            ChatCreatingWizardAndroidOS(chatListViewModel = listVM, chatType = Chat.ChatType.team, onCreate = { chat -> onSelect(chat) }, onCancel = { onDismiss() })
        }
    }




}
