/*
 * Builds the actions offered for one chat participant and shows them in a bottom sheet on request.
 * The list is filled once in the constructor from friendship, the current role's permission and
 * the chat type, and showOptions only displays it. Each button passes a fixed lowercase label with
 * the participant to onOptionSelected, which the caller must match.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.components

import com.dratebex.androidcoresdk.component.SYActionButton
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.foundation.ChatParticipant
import com.dratebex.androidcoresdk.core.modules.friend.SYFriendModule
import com.dratebex.androidcoresdk.core.modules.friend.SYFriendPermission
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.role.SYRoleService
import kotlin.Pair

class ChatMemberOptionHandler(
    val chat: Chat,
    val chatMember: ChatParticipant,
    val onOptionSelected: (Pair<String, ChatParticipant>) -> Unit,
) {

    /**
     * Stays empty when no rule applies; callers check isNotEmpty before offering showOptions.
     */
    var buttons: MutableList<SYActionButton> = mutableListOf()

    init {
        buildActions()
    }

    private fun buildActions() {
        // A member with no id, or a missing friend module, yields no buttons at all, even for
        // Block and Report.
        val chatMemberId = chatMember.id ?: return
        val friendModule = SYModuleManager.shared.findModule("SYFriendModule") as? SYFriendModule ?: return

        if (!friendModule.isFriend(chatMemberId) && SYRoleService.shared.hasPermission(SYFriendPermission.ADD_CONTACT)) {
            buttons.add(SYActionButton("Add Contact", {
                onOptionSelected("add contact" to chatMember)
            }))
        }

        // A direct chat ends up with Block and Report; a team chat gets neither.
        if (chat.chatType == Chat.ChatType.direct) {
            buttons.add(SYActionButton("Block User", {
                onOptionSelected("block user" to chatMember)
            }))
        }

        // Any non-team type gets Report, so group-like types get Report without Block.
        if (chat.chatType != Chat.ChatType.team) {
            buttons.add(SYActionButton("Report User", {
                onOptionSelected("report user" to chatMember)
            }))
        }
    }

    /**
     * Dismissing closes the most recent sheet through the same shared service that opened it.
     */
    fun showOptions() {
        val config = SYBottomSheetConfiguration(
            titleText = "Option",
            buttons = buttons,
            onDismiss = {
                BottomSheetService.shared.closeLastSheet()
            }
        )
        BottomSheetService.shared.show(config)
    }
}
