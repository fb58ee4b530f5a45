/*
 * Supplies the "Start" action for a bottom sheet's top bar. Tapping it launches a coroutine in the
 * view model's scope, which builds team chat options from the view model's current selection, asks
 * the registered chat module to create the chat, and passes the result to the callback. The button
 * is enabled only while at least one member is selected.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.TeamMemberSelectorForChat

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.component.SYCheckboxStatus
import com.dratebex.androidcoresdk.component.SYTextButton
import com.dratebex.androidcoresdk.core.architecture.BottomSheetTopBarActions
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.modules.chat.SYChatModule
import com.dratebex.androidcoresdk.core.service.chat.TeamChatOptions
import kotlinx.coroutines.launch

class TeamChatStartBarActions(
    private val vm: TeamMemberSelectorViewModel,
    private val onComplete: (Chat) -> Unit
) : BottomSheetTopBarActions {
    @Composable
    override fun Actions() {
        StartButton(vm, onComplete)
    }

    @Composable
    fun StartButton(vm: TeamMemberSelectorViewModel, onComplete: (Chat) -> Unit) = SYTextButton(
        text = "Start",
        onClick = {
            vm.viewModelScope.launch {
                // When no chat module is found or the call yields null, onComplete is not called.
                onCompleteMemberSelector()?.let { chat -> onComplete(chat) }
            }
        },
        enabled = vm.selectedMembers.isNotEmpty()
    )

    suspend fun onCompleteMemberSelector(): Chat? {
        // selectedTeam must be set before this runs, or the !! throws. Replies are disabled only
        // when the view model allows it and the checkbox is selected.
        val options = TeamChatOptions(
            team = vm.selectedTeam!!,
            teamMembers = vm.selectedMembers,
            repliesDisabled = vm.canDisableReply() && vm.disableRepliesStatus.value == SYCheckboxStatus.Selected,
            includeAllMembers = vm.isFullTeamChat.value == SYCheckboxStatus.Selected,
            chatTitle = vm.newChatTitle
        )

        val module = SYModuleManager.shared.findModule("SYChatModule") ?: return null

        // A module found under that name that is not an SYChatModule also yields null.
        return if (module is SYChatModule) {
            module.createTeamChat(options)
        } else null
    }
}
