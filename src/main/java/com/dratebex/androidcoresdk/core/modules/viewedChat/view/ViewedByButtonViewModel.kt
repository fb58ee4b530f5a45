/*
 * Keeps Compose-observable lists of the chat participants who have and have not viewed a chat,
 * along with a count label and a total, for a viewed-by button. onChangeViewedBySize recomputes
 * these from the held chat. refreshViewedBy first fetches fresh viewed data through ChatService,
 * merges it into chat and then recomputes. Failures come back as Error values rather than being
 * thrown.
 */
package com.dratebex.androidcoresdk.core.modules.viewedChat.view

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.foundation.ChatParticipant
import com.dratebex.androidcoresdk.core.service.chat.ChatService

class ViewedByButtonViewModel(var chat: Chat) : ViewModel() {
    var message by mutableStateOf("Viewed By ${0}")
    val viewedMembers = mutableStateListOf<ChatParticipant>()
    val notViewedMembers = mutableStateListOf<ChatParticipant>()
    var totalValidMemberNum by mutableIntStateOf(0)
    var selected by mutableIntStateOf(0)
    /**
     * Rebuilds both lists from scratch on each call, leaving out the current user and keeping only
     * participants with no deletedAt and isActive true. Example: viewedBy [me, A, B with deletedAt
     * set] and participants [me, A, B, C] give viewed [A], message "Viewed by 1", notViewed [C]
     * and total 2.
     */
    private fun updateViewedMembers(updateChat: Chat): Error? {
        try {
            val currentUser = Session.shared.currentUser
            val userId = currentUser?.userId
            // Without a logged-in user, nothing is changed and an error is returned.
            if (userId != null) {
                val filteredViewedBy = mutableListOf<ChatParticipant>().apply {
                    addAll(updateChat.chatViewedBy)
                    removeAll { it.id == userId }
                }
                viewedMembers.clear()
                viewedMembers.addAll(filteredViewedBy.filter { it.deletedAt == null && it.isActive == true })
                message = "Viewed by ${viewedMembers.size}"

                // Active participants, other than the current user, who have not viewed the chat
                notViewedMembers.clear()
                // This reads the held chat's participants, not updateChat's; refreshViewedBy
                // merges the fetched data into chat before this runs.
                notViewedMembers.addAll(chat.participants.filter { it.deletedAt == null && it.isActive == true && it.id != userId && !viewedMembers.any { vm -> vm.id == it.id } })

                totalValidMemberNum = viewedMembers.size + notViewedMembers.size
            } else {
                return Error("User not logged in")
            }
            return null
        } catch (e: Exception) {
            print(e.message)
            return Error(e.message)
        }
    }

    fun onChangeViewedBySize() {
        updateViewedMembers(chat)
    }

    suspend fun refreshViewedBy(): Error? {
        try {
            // A null result is reported as "Chat not found", and any exception from the fetch
            // becomes an Error that carries its message.
            val updateChat = ChatService.shared.getChatViewed(chat.id, chat.token)
            if (updateChat != null) {
                chat.update(updateChat)
                return updateViewedMembers(updateChat)

            } else {
                return Error("Chat not found")
            }
        } catch (e: Exception) {
            return Error(e.message)
        }
    }
}
