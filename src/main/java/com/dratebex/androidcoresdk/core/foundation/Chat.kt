/*
 * Builds a chat model from a GraphQL ChatFragment and keeps the values views observe in Compose
 * state. The init block copies the scalar fields and converts the nested message and participant
 * fragments. It then resolves the team through SYCache and collects one extension from each
 * ChatExtensionProvider module. update copies a newer Chat into this instance, so code that holds
 * this object sees the current data. titleByTeamType derives the display title from the chat type,
 * the custom title and the participants.
 */
package com.dratebex.androidcoresdk.core.foundation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.api.graphql.fragment.ChatFragment

class Chat(fragment: ChatFragment) {

    var id: String? = null
    var userId: String? = null
    var token: String? = null
    var chatType: ChatType
    var chatTitle: String? = null
    /**
     * Delegated to mutableStateOf, so composables that read it recompose when update assigns it,
     * while chatTitle is a plain field.
     */
    var customChatTitle: String? by mutableStateOf(null)
    var createdAt: String? = null
    var createdById: String? = null
    var deletedAt: String? = null
    var modifiedAt: String? = null
    /**
     * Held as a state holder so update can write value in place and readers of this same holder
     * see the new text.
     */
    var lastMessage: MutableState<String?>
    var lastMessages: MutableList<ChatMessage>
    var unreadMessageCount: MutableState<Int?>
    var viewedAt: String? = null
    var isFullTeam: Boolean? = null
    var chatDirection: ChatDirection
    var participants: SnapshotStateList<ChatParticipant>
    var chatViewedBy: SnapshotStateList<ChatParticipant>

    var isMuted: MutableState<Boolean?>
    var isPinned: MutableState<Boolean>
    var numberScheduledMessages: MutableState<Int?>
    var extensions: MutableList<com.dratebex.androidcoresdk.core.foundation.ChatExtension>

    var team: Team? = null

    var chatTeamInfo: ChatTeamInfo? = null

    fun titleByTeamType(): String {
        // With no signed-in user this returns a fixed error string rather than throwing, so
        // callers always get text.
        val currentUserId = Session.shared.currentUser?.userId ?: return "Error: User not logged in"

        return when {
            // A custom title wins over the team name, for example null custom title and team name
            // T gives T.
            chatType == ChatType.team -> customChatTitle ?: chatTeamInfo?.teamName ?: "Unknown team"

            // Direct chats ignore customChatTitle and show the first participant who is not
            // deleted and is not the current user, or an empty string if there is none.
            chatType == ChatType.direct -> {
                val filteredParticipants = participants.filter { it.deletedAt == null && it.id != currentUserId }
                val participantNames = filteredParticipants.map { it.fullName ?: "Unknown" }
                participantNames.firstOrNull() ?: ""
            }

            // Only group chats reach this branch, because team and direct are handled above.
            customChatTitle != null -> customChatTitle.orEmpty()

            else -> {
                // First names are joined in list order, so others named A and one with no first
                // name give "A, Unknown".
                val filteredParticipants = participants.filter { it.deletedAt == null && it.id != currentUserId }
                val participantNames = filteredParticipants.map { it.firstName ?: "Unknown" }
                if (participantNames.isNotEmpty()) {
                    participantNames.joinToString(", ")
                } else {
                    "Unknown chat group"
                }
            }
        }
    }

    fun findParticipant(userId: String): ChatParticipant? {
        // Returns the first participant with this id, or null if none matches.
        val participant = participants.filter { it.id == userId }

        return participant.firstOrNull()
    }

    /**
     * Scalar fields, lastMessages and the mute and pin state holders take fromChat's references;
     * lastMessage, unreadMessageCount and numberScheduledMessages are written in place.
     */
    fun update(fromChat: Chat) {
        id = fromChat.id
        userId = fromChat.userId
        token = fromChat.token
        chatType = fromChat.chatType
        chatTitle = fromChat.chatTitle
        customChatTitle = fromChat.customChatTitle
        createdAt = fromChat.createdAt
        createdById = fromChat.createdById
        deletedAt = fromChat.deletedAt
        modifiedAt = fromChat.modifiedAt
        lastMessage.value = fromChat.lastMessage.value
        lastMessages = fromChat.lastMessages
        unreadMessageCount.value = fromChat.unreadMessageCount.value
        viewedAt = fromChat.viewedAt
        chatTeamInfo = fromChat.chatTeamInfo
        isFullTeam = fromChat.isFullTeam
        chatDirection = fromChat.chatDirection
        // The same SnapshotStateList is cleared and refilled rather than replaced, so observers of
        // this list are notified.
        participants.clear()
        for (p in fromChat.participants) {
            participants.add(p)
        }
        chatViewedBy.clear()
        for (p in fromChat.chatViewedBy) {
            chatViewedBy.add(p)
        }
        isMuted = fromChat.isMuted
        isPinned = fromChat.isPinned
        numberScheduledMessages.value = fromChat.numberScheduledMessages.value
        team = fromChat.team

        // The incoming chat's extensions are notified with the incoming chat, and this chat's own
        // extensions list is left unchanged.
        fromChat.extensions.forEach {
            it.onUpdate(fromChat)
        }
    }

    enum class ChatType {
        direct, team, group
    }

    enum class ChatDirection {
        bilateral, unilateral
    }

    init {
        id = fragment.id
        userId = fragment.userId
        token = fragment.token
        // Defaults to direct and is overridden below when the fragment has a type, which must
        // match a constant name exactly or valueOf throws.
        chatType = ChatType.direct
        chatTitle = fragment.chatTitle
        customChatTitle = fragment.customChatTitle
        createdAt = fragment.createdAt
        createdById = fragment.createdById
        deletedAt = fragment.deletedAt
        modifiedAt = fragment.modifiedAt
        lastMessage = mutableStateOf(fragment.lastMessage)
        lastMessages = mutableListOf<ChatMessage>()
        // Starts at 0 whatever the fragment holds.
        unreadMessageCount = mutableStateOf(0)
        viewedAt = fragment.viewedAt
        isFullTeam = fragment.fullTeam
        chatDirection = ChatDirection.bilateral
        participants = SnapshotStateList()
        chatViewedBy = SnapshotStateList()
        // A missing mute flag becomes false, and pinning always starts false.
        isMuted = mutableStateOf<Boolean?>(fragment.isMuted ?: false)
        isPinned = mutableStateOf<Boolean>(false)
        numberScheduledMessages =  mutableStateOf(fragment.numberScheduledMessages)
        extensions = mutableListOf()

        fragment.chatType?.let {
            chatType = ChatType.valueOf(it)
        }

        fragment.team?.let {
            chatTeamInfo = ChatTeamInfo(it.chatTeamInfoFragment)
        }

        fragment.chatDirection?.let {
            // Like chatType, an unmatched direction string makes valueOf throw
            // IllegalArgumentException.
            chatDirection = ChatDirection.valueOf(it)
        }

        // Null entries and entries without a message fragment are skipped.
        fragment.lastMessages?.forEach {
            it?.chatMessageFragment?.let { chatMessageFragment ->
                lastMessages.add(ChatMessage(chatMessageFragment))
            }
        }

        fragment.participants?.forEach {
            it?.chatParticipantFragment?.let { chatParticipantFragment ->
                participants.add(ChatParticipant(chatParticipantFragment))
            }
        }

        fragment.chatViewedBy?.forEach {
            it?.chatParticipantFragment?.let { chatParticipantFragment ->
                chatViewedBy.add(ChatParticipant(chatParticipantFragment))
            }
        }

        // The team is only looked up when the fragment carries team details, otherwise it stays
        // null.
        fragment.team?.chatTeamInfoFragment?.let { teamDetails ->
            team = SYCache.shared.getTeamFrom(teamDetails)
        }

        // Let every module that provides chat extensions attach one to this chat
        SYModuleManager.shared.modules.forEach {
            // Modules that return null add nothing, and extensions keep the order of the modules.
            if (it is ChatExtensionProvider) {
                it.chatExtension(fragment)?.let { ext ->
                    extensions.add(ext)
                }
            }
        }
    }
}
