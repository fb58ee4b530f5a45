/*
 * Keeps a Compose-observable list of scheduled messages fetched from the GraphQL API for all
 * chats. refreshList replaces both this list and the SYCache copy, drops messages whose time has
 * passed, then writes a per-chat count into each cached chat. onViewAppear triggers that fetch
 * only until one fetch has succeeded. reset clears the list and the flags, so the next appearance
 * fetches again.
 */
package com.dratebex.dratebex.modules.scheduledmessages.view.scheduledMessagesList

import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.utils.SYMoment
import com.dratebex.androidcoresdk.core.SYAPI
import com.dratebex.api.graphql.GetScheduledMessagesQuery
import com.dratebex.dratebex.modules.scheduledmessages.ScheduledChatExtension
import com.dratebex.dratebex.modules.scheduledmessages.model.ScheduledMessage
import com.dratebex.dratebex.modules.scheduledmessages.setScheduledMessages
import kotlinx.coroutines.launch
import java.time.ZonedDateTime

/**
 * Every scheduled message of the user, across chats, for the list screen, the chat footers and the
 * chat list counts.
 */
class ScheduledMessagesListViewModel : ViewModel() {
    /**
     * This is a snapshot list, so composables that read it recompose when refreshList or
     * removeExpiredScheduledMessage changes it.
     */
    val scheduledMessages = mutableStateListOf<ScheduledMessage>()
    var fetchingInProgress by mutableStateOf(false)
    /**
     * Set only after a successful fetch, so a failed fetch leaves onViewAppear free to try again.
     */
    private var didInitialFetch = false

    fun onViewAppear() {
        if (!didInitialFetch) refreshList()
    }

    /**
     * Fetches all scheduled messages (no chat given) and replaces the list and the chats' counts.
     */
    fun refreshList() {
        // Set before the launch, so the UI sees the fetch as running at once. The finally block
        // clears it on success and failure alike.
        fetchingInProgress = true
        viewModelScope.launch {
            try {
                val response = SYAPI.apolloClient.query(GetScheduledMessagesQuery(chatId = Optional.Absent)).execute()
                // Any GraphQL error aborts the update. Only the first error's message is kept and
                // logged by the catch, and the list, the cache and the counts stay as they were.
                response.errors?.firstOrNull()?.let { throw IllegalArgumentException(it.message) }
                // Null entries and entries without the fragment are dropped. Missing data gives an
                // empty list, which empties both the cache and the list below.
                val messages = response.data?.scheduledMessages.orEmpty().mapNotNull { it?.scheduledMessageFragment?.let { fragment -> ScheduledMessage(fragment) } }
                // The cache receives the full fetched list, expired messages included, because the
                // pruning below touches only this view model's list.
                SYCache.shared.setScheduledMessages(messages)
                scheduledMessages.clear()
                scheduledMessages.addAll(messages)
                didInitialFetch = true
                // Pruning runs before counting, so expired messages add nothing to any chat's
                // count.
                removeExpiredScheduledMessage()
                updateAllChatScheduledCounts()
            } catch (e: Exception) {
                Log.e("ScheduledMessagesListViewModel", e.localizedMessage ?: "Unknown error")
            } finally {
                fetchingInProgress = false
            }
        }
    }

    /**
     * Messages whose time has passed have been sent and leave the list.
     */
    fun removeExpiredScheduledMessage() {
        val now = ZonedDateTime.now()
        // A message with no time, or one for which SYMoment returns null, compares as null ==
        // true, which is false. Such messages stay in the list.
        scheduledMessages.removeAll { message ->
            message.scheduledTime?.let { SYMoment.dateFromUTCString(it) }?.isBefore(now) == true
        }
    }

    /**
     * Each cached chat's scheduled-message count follows the list.
     */
    fun updateAllChatScheduledCounts() {
        // Only chats held in the cache are updated. If getChats() returns null, nothing happens.
        SYCache.shared.getChats()?.forEach { chat ->
            val count = scheduledMessages.count { it.chatId == chat.id }
            val extension = chat.extensions.firstOrNull { it is ScheduledChatExtension } as? ScheduledChatExtension
            // An existing extension is updated even when the count is zero. A chat without one
            // gets a new extension only for a positive count: count 0 adds nothing, count 2 adds
            // ScheduledChatExtension(2).
            if (extension != null) {
                extension.updateNumberScheduledMessages(count)
            } else if (count > 0) {
                chat.extensions.add(ScheduledChatExtension(count))
            }
            // The observable count is set on every cached chat, including 0, whichever branch ran
            // above.
            chat.numberScheduledMessages.value = count
        }
    }

    /**
     * Clears this view model's state only; the SYCache copy and the chats' counts keep their last
     * values.
     */
    fun reset() {
        scheduledMessages.clear()
        fetchingInProgress = false
        didInitialFetch = false
    }
}
