/*
 * Backs the chat settings screen: it holds the current chat in Compose state and turns button taps
 * into alerts, bottom sheets and calls to the chat and user services. Three selector view models
 * are built on first access from the chat's participant ids and cached. The add methods send the
 * selection to the chat service, store the returned chat in `chat` and in the cache, and then
 * clear the matching cached selector so that the next sheet is rebuilt from the new participant
 * list. Delete, leave and block run in `viewModelScope` and report success to the owner through
 * `onDeleteChat`.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.settings

import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.SYAlertViewConfiguration
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.component.SYCheckboxStatus
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.architecture.SYBottomSheetTopBar
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.foundation.Chat.ChatType
import com.dratebex.androidcoresdk.core.foundation.ChatParticipant
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.foundation.Team.TeamType
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatUserSelector.ChatUserSelectorViewModel
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatUserSelector.FriendSelector
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatUserSelector.FriendSelectorViewModel
import com.dratebex.androidcoresdk.core.modules.friend.SYFriendModule
import com.dratebex.androidcoresdk.core.modules.singlepost.ReportUser.ReportUserViewHelper
import com.dratebex.androidcoresdk.core.modules.team.view.TeamMemberSelectorForChat.TeamMemberSelectorViewModel
import com.dratebex.androidcoresdk.core.modules.team.view.components.TeamMemberSelector
import com.dratebex.androidcoresdk.core.modules.team.view.components.TeamMemberSelectorBarActions
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.User.UserService
import com.dratebex.androidcoresdk.core.service.User.createComplaint
import com.dratebex.androidcoresdk.core.service.chat.ChatService
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import kotlinx.coroutines.launch

class ChatSettingViewModel(
    chat: Chat,
    onDeleteChat: ((Chat) -> Unit)? = null,
) : ViewModel() {
    /**
     * Held in Compose state so that replacing `chat` after an add-member call recomposes any UI
     * that reads it.
     */
    private val chatState = mutableStateOf(chat)
    var chat: Chat
        get() = chatState.value
        set(value) {
            chatState.value = value
        }

    var chatUserSelectorVM: ChatUserSelectorViewModel? = null
    var chatFriendSelectorVM: FriendSelectorViewModel? = null
    var teamMemberSelectVM: TeamMemberSelectorViewModel? = null
    /**
     * Seeded in `init` from `chat.isMuted`; `setChatMute` does not change it.
     */
    var muteStatus = mutableStateOf<SYCheckboxStatus>(SYCheckboxStatus.NotSelected)
    /**
     * Built on first access and then reused until `onSelectFriends` succeeds and sets it back to
     * null. Its list holds the current user's id followed by the ids of participants with no
     * `deletedAt`. For example, with current user A and participants B (active) and C (left), the
     * list is [A, B]. Every active participant needs an id, because each one is unwrapped with
     * `!!`.
     */
    val friendSelectorVM
        get() =
            chatFriendSelectorVM ?: run {
                val paticipantIds = mutableListOf<String>()
                Session.shared.currentUser?.userId?.let { paticipantIds.add(it) }
                paticipantIds.addAll(
                    this.chat.participants
                        .filter { it.deletedAt == null }
                        .map { it.id!! },
                )
                chatFriendSelectorVM = FriendSelectorViewModel(paticipantIds)
                chatFriendSelectorVM!!
            }
    private val didInitiateLeavingChatState = mutableStateOf(false)
    var didInitiateLeavingChat: Boolean
        get() = didInitiateLeavingChatState.value
        set(value) {
            didInitiateLeavingChatState.value = value
        }

    /**
     * Each tap on a friend adds that friend to the selection and runs `onSelectFriends` at once,
     * so one tap adds one person. The sheet closes only when no error comes back; otherwise the
     * error is only printed and the sheet stays open.
     */
    fun handleAddPeopleButton() {
        BottomSheetService.shared.show(
            SYBottomSheetConfiguration(
                customTitleView = {
                    SYBottomSheetTopBar()
                },
                customView = {
                    FriendSelector(
                        vm = friendSelectorVM,
                        customTitle = "Add People",
                        onSelectFriend = { friendSelectorVM.selectedFriends.add(it)
                            viewModelScope.launch {
                                val error: Error? = onSelectFriends()
                                if (error == null) {
                                    BottomSheetService.shared.closeLastSheet()
                                } else {
                                    print(error.message)
                                }
                            }
                        },
                    )
                },
                buttons = listOf(),
                isFullScreen = true,
                onDismiss = {
                    BottomSheetService.shared.closeLastSheet()
                },
            ),
        )
        SYTrack.shared.trackScreen("addPeopleScreen", null)
    }

    fun handleAddPeopleToTeam() {
        // Read once so that the bar action and the selector share one instance. After a successful
        // add the cached field is cleared, but this sheet keeps the old instance.
        val teamMemberSelectorVM = teamMemberSelectorVM
        BottomSheetService.shared.show(
            SYBottomSheetConfiguration(
                customTitleView = {
                    NavigationService.shared.customBottomSheetTopBar(
                        showBackButton = false,
                        showCloseButton = true,
                        backButtonAction = {
                            BottomSheetService.shared.closeLastSheet()
                        },
                        title = "Team Members",
                        customBarButtons =
                            TeamMemberSelectorBarActions(
                                vm = teamMemberSelectorVM,
                                complete = {
                                    teamMemberSelectorVM.viewModelScope.launch {
                                        // Launched in the selector's own scope instead of this
                                        // view model's scope.
                                        val error: Error? = onSelectMembersFromTeam()
                                        if (error == null) {
                                            BottomSheetService.shared.closeLastSheet()
                                        } else {
                                            print(error.message)
                                        }
                                    }
                                },
                            ),
                    )
                    SYBottomSheetTopBar()
                },
                customView = {
                    TeamMemberSelector(
                        vm = teamMemberSelectorVM,
                    )
                },
                buttons = listOf(),
                isFullScreen = true,
                onDismiss = {
                    BottomSheetService.shared.closeLastSheet()
                },
            ),
        )
        SYTrack.shared.trackScreen("addPeopleScreen", null)
    }

    /**
     * Shows a confirmation alert. On "Block", the user is blocked and then the chat is deleted,
     * whatever the block result was. The toast needs the block to succeed, while `onDeleteChat`
     * and closing the alert need the delete to succeed, so a failed delete leaves the alert open.
     */
    fun handleBlockUserRequest(user: ChatParticipant) {
        AlertViewService.shared.open(
            SYAlertViewConfiguration(
                title = "BLOCK USER",
                message = "Are you sure you want to block this user? The user will no longer be able to send you individual chat messages.",
                primaryButtonLabel = "Cancel",
                primaryButtonHandler = { AlertViewService.shared.close() },
                secondaryButtonLabel = "Block",
                secondaryButtonHandler = {
                    viewModelScope.launch {
                        val errorBlock: Error? = blockUser(user)
                        if (errorBlock == null) {
                            Toast.makeText(SYApplication.shared.appContext, "User is blocked", Toast.LENGTH_SHORT).show()
                        }

                        // Runs even when `errorBlock` is not null.
                        val errorDeleteChat: Error? = deleteChat()
                        if (errorDeleteChat == null) {
                            onDeleteChat?.invoke(chat)
                            AlertViewService.shared.close()
                        }
                    }
                },
            ),
        )
    }

    /**
     * The message says "team" only when the chat's team has `TeamType.team`; any other type, or a
     * chat with no team, says "group".
     */
    fun handleDeleteChatButton() {
        AlertViewService.shared.open(
            SYAlertViewConfiguration(
                title = "DELETE CHAT",
                message =
                    "Are you sure you want to delete this conversation? It will be deleted for all members of the " +
                        "${
                            if (chat.team?.teamType ==
                                TeamType.team
                            ) {
                                "team"
                            } else {
                                "group"
                            }
                        }" +
                        '.',
                primaryButtonLabel = "Cancel",
                primaryButtonHandler = { AlertViewService.shared.close() },
                secondaryButtonLabel = "Delete",
                secondaryButtonHandler = {
                    viewModelScope.launch {
                        val error: Error? = deleteChat()
                        if (error == null) {
                            onDeleteChat?.invoke(chat)
                            AlertViewService.shared.close()
                        }
                    }
                },
            ),
        )
    }

    /**
     * Uses the same team/group wording rule as the delete alert. After a successful leave it also
     * calls `onDeleteChat`, so the owner handles leaving and deleting the same way.
     */
    fun handleLeaveChatButton() {
        AlertViewService.shared.open(
            SYAlertViewConfiguration(
                title = "LEAVE CHAT",
                message =
                    "Are you sure you want to leave this conversation? You will no longer be able to read or send messages to this " +
                        "${
                            if (chat.team?.teamType ==
                                TeamType.team
                            ) {
                                "team"
                            } else {
                                "group"
                            }
                        }" +
                        '.',
                primaryButtonLabel = "Cancel",
                primaryButtonHandler = { AlertViewService.shared.close() },
                secondaryButtonLabel = "Leave",
                secondaryButtonHandler = {
                    viewModelScope.launch {
                        val error: Error? = leaveChat()
                        if (error == null) {
                            onDeleteChat?.invoke(chat)
                            AlertViewService.shared.close()
                        }
                    }
                },
            ),
        )
    }

    /**
     * The reason picked in the report view is sent as a complaint tagged with the chat's token.
     * The result of `createComplaint` is not checked.
     */
    fun handleReportUser(user: ChatParticipant) {
        ReportUserViewHelper.shared.open(type = "CHAT") { submissionValue ->
            viewModelScope.launch {
                UserService.shared.createComplaint(
                    targetId = user.id!!,
                    reason = submissionValue,
                    token = chat.token,
                )
            }
        }
    }

    /**
     * Built the same way as `friendSelectorVM` (current user first, then active participants) and
     * cleared by `onSelectUsers` after a successful add.
     */
    val userSelectorVM
        get() =
            chatUserSelectorVM ?: run {
                val paticipantIds = mutableListOf<String>()
                Session.shared.currentUser?.userId?.let { paticipantIds.add(it) }
                paticipantIds.addAll(
                    this.chat.participants
                        .filter { it.deletedAt == null }
                        .map { it.id!! },
                )
                chatUserSelectorVM = ChatUserSelectorViewModel(paticipantIds)
                chatUserSelectorVM!!
            }
    /**
     * Unlike the other selectors, the order here is: current user, then participants who left,
     * then active ones. The chat's team is passed along, and the instance is cleared by
     * `onSelectMembersFromTeam` after a successful add.
     */
    val teamMemberSelectorVM
        get() =
            teamMemberSelectVM ?: run {
                val paticipantIds = mutableListOf<String>()
                Session.shared.currentUser?.userId?.let { paticipantIds.add(it) }
                // Participants who left the chat are listed as well as the active ones
                paticipantIds.addAll(
                    this.chat.participants
                        .filter { it.deletedAt != null }
                        .map { it.id!! },
                )
                paticipantIds.addAll(
                    this.chat.participants
                        .filter { it.deletedAt == null }
                        .map { it.id!! },
                )
                teamMemberSelectVM = TeamMemberSelectorViewModel(this.chat.team, paticipantIds)
                teamMemberSelectVM!!
            }

    /**
     * Declared before `init` on purpose, because property initializers and `init` blocks run in
     * source order. If `init` came first, this `null` initializer would overwrite the callback it
     * assigned.
     */
    var onDeleteChat: ((Chat) -> Unit)? = null

    init {
        this.chat = chat
        this.onDeleteChat = onDeleteChat
        // A null `isMuted` value counts as not muted.
        muteStatus.value = if (chat.isMuted.value == true) SYCheckboxStatus.Selected else SYCheckboxStatus.NotSelected
    }

    suspend fun blockUser(user: ChatParticipant): Error? {
        // Returns an error without calling the service when the participant has no id.
        user.id ?: return Error("Couldn't find participant Id")
        return UserService.shared.setBlockUser(userId = user.id!!)
    }

    /**
     * True only when `canTeamChat` is exactly true and `isFullTeam` is not true, so a null
     * `isFullTeam` counts as not full.
     */
    fun canAdminAddPeopleToTeamChat(team: Team): Boolean = team.canTeamChat == true && chat.isFullTeam != true

    /**
     * Team chats look the team up in `SYCache` by id, and a missing id, team or flag gives false.
     * Other chat types allow adding unless `isDirectChatWithMate` is true.
     */
    fun canChatAddPeople(): Boolean =
        if (chat.chatType == ChatType.team) {
            chat.team
                ?.id
                ?.let { SYCache.shared.getTeam(it) }
                ?.canTeamChat ?: false
        } else {
            !isDirectChatWithMate()
        }

    /**
     * Counts participants whose `deletedAt` is null. For example, three participants of whom one
     * has left gives 2.
     */
    fun countActiveParticipants(): Int {
        var count = 0
        chat.participants.forEach { participant ->
            if (participant.deletedAt == null) {
                count++
            }
        }
        return count
    }

    /**
     * The second argument tells the service whether the chat belongs to a team.
     */
    suspend fun deleteChat(): Error? = ChatService.shared.deleteChat(chat, chat.team != null)

    /**
     * True only for a direct chat with exactly two active participants where either the friend
     * module is not registered or the other participant is not a friend. If no participant differs
     * from the current user, the result is false.
     */
    fun isDirectChatWithMate(): Boolean {
        if (chat.chatType != ChatType.direct) {
            return false
        }
        if (countActiveParticipants() != 2) {
            return false
        }
        val friendModule = SYModuleManager.shared.findModule("SYFriendModule") as? SYFriendModule ?: return true
        val otherParticipant =
            chat.participants.firstOrNull {
                it.id != Session.shared.currentUser?.userId
            }
        return otherParticipant
            ?.let { !friendModule.isFriend(userId = it.id!!) }
            ?: false
    }

    suspend fun leaveChat(): Error? {
        // Set before the service call, so the flag stays true even when leaving fails.
        didInitiateLeavingChat = true
        return ChatService.shared.leaveChat(chat)
    }

    suspend fun onSelectFriends(): Error? {
        // A missing selector and an empty selection both return the same "no selection" error.
        val peopleAdd =
            chatFriendSelectorVM
                ?.selectedFriends
                ?.map {
                    it.id!!
                }?.toMutableList() ?: return Error("There's no selection")
        if (peopleAdd.isEmpty()) {
            return Error("There's no selection")
        }
        try {
            chat =
                ChatService.shared.setChatAddMember(
                    chat = chat,
                    participantIds = peopleAdd,
                ) ?: return null
            SYCache.shared.setChat(chat)
            // Cleared so that the next `friendSelectorVM` access rebuilds its list from the
            // updated participants.
            chatFriendSelectorVM = null
        } catch (ex: Exception) {
            Log.e("ChatSettingViewModel", ex.localizedMessage)
            // Thrown failures are logged and wrapped, so callers only ever see a returned `Error`.
            return Error(ex)
        }
        return null
    }

    /**
     * Same flow as `onSelectFriends`, but it reads `userId` from the selected team members and
     * clears `teamMemberSelectVM` on success.
     */
    suspend fun onSelectMembersFromTeam(): Error? {
        val peopleAdd =
            teamMemberSelectVM
                ?.selectedMembers
                ?.map {
                    it.userId!!
                }?.toMutableList()
        if (peopleAdd == null || peopleAdd.isEmpty()) {
            return Error("There's no selection")
        }
        try {
            chat =
                ChatService.shared.setChatAddMember(
                    chat = chat,
                    participantIds = peopleAdd,
                ) ?: return null
            SYCache.shared.setChat(chat)
            teamMemberSelectVM = null
        } catch (ex: Exception) {
            Log.e("ChatSettingViewModel", ex.localizedMessage)
            return Error(ex)
        }
        return null
    }

    /**
     * Same flow as `onSelectFriends`, but it uses the chat user selector's `selectedUsers` and
     * clears `chatUserSelectorVM` on success.
     */
    suspend fun onSelectUsers(): Error? {
        val peopleAdd =
            chatUserSelectorVM
                ?.selectedUsers
                ?.map {
                    it.userId!!
                }?.toMutableList() ?: return Error("There's no selection")
        if (peopleAdd.isEmpty()) {
            return Error("There's no selection")
        }
        try {
            chat =
                ChatService.shared.setChatAddMember(
                    chat = chat,
                    participantIds = peopleAdd,
                ) ?: return null
            SYCache.shared.setChat(chat)
            chatUserSelectorVM = null
        } catch (ex: Exception) {
            Log.e("ChatSettingViewModel", ex.localizedMessage)
            return Error(ex)
        }
        return null
    }

    fun onViewAppear() {
        SYTrack.shared.trackScreen("chatRoomSettingsScreen", null)
    }

    /**
     * Works on the chat passed in, which need not be `this.chat`. A chat with no id returns an
     * error before any call is made.
     */
    suspend fun setChatMute(
        chat: Chat,
        isMuted: Boolean,
    ): Error? {
        if (chat.id == null) return Error("Invalid Chat ID - $chat")
        val error = ChatService.shared.setChatMute(chatId = chat.id!!, isMuted = isMuted)
        if (error == null) {
            // The local mute flag is updated only after the service reports success, so a failed
            // call leaves it as it was.
            chat.isMuted.value = isMuted
        }
        return error
    }
}
