/*
 * Holds the state for a screen that picks users to start a chat with. It loads recent friends and
 * chatable users from the shared services into Compose snapshot lists, removes excluded user ids,
 * tracks the selection and search text, and creates the chat. The fetch and create methods set
 * fetchingInProgress to true when they start and back to false when they finish or throw, so the
 * UI can show progress. Failures come back as Error values, either returned or passed to a
 * callback.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatUserSelector

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.service.FriendService
import com.dratebex.androidcoresdk.core.service.chat.ChatService
import com.dratebex.androidcoresdk.core.service.chat.TeamChatOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * exclude holds user ids that excludeMembers removes from both lists; when it is null, nothing is
 * removed.
 */
class ChatUserSelectorViewModel (var exclude: List<String>? = null): ViewModel() {
    var selectedChat: Chat? = null

    // Users available for chat
    var fetchedUsers = SnapshotStateList<User>()
    /**
     * Only getChatableUsers sets this flag, and nothing resets it; fetchChatableUsers leaves it
     * untouched.
     */
    private var _didInitialFetch: Boolean = false

    // Indicates if the list is being refreshed
    var listRefreshing = false

    // Indicates if a fetch or chat creation is currently being done
    private val fetchingInProgressState = mutableStateOf(false)
    /**
     * Backed by mutableStateOf so Compose readers recompose on change, whereas listRefreshing is a
     * plain field and does not trigger recomposition.
     */
    var fetchingInProgress: Boolean
        get() = fetchingInProgressState.value
        set(newValue) {
            fetchingInProgressState.value = newValue
        }

    // Recently contacted users
    var favUsers = SnapshotStateList<User>()

    // Selected users
    var selectedUsers = SnapshotStateList<User>()

    // Filter text for user search
    private val searchStringState = mutableStateOf(value = "");
    var searchString: String
        get() = searchStringState.value
        set(newValue) {
            searchStringState.value = newValue
        }
    val filteredUsers = SnapshotStateList<User>()

    var createdChatId = ""

    fun didInitialFetch(): Boolean {
        return _didInitialFetch
    }
    suspend fun fetchChatableUsers(): Error? {
        fetchingInProgress = true
        try {

            val friends = FriendService.shared.getRecentFriends()

            // An empty friends result keeps the previous favUsers, and a null users result below
            // keeps the previous fetchedUsers.
            if (friends.isNotEmpty()) {
                favUsers.clear()

                for (friend in friends) {
                    val favUser = User(friend)
                    favUsers.add(favUser)
                }
            }

            val users = ChatService.shared.getChatableUsers()

            if (users != null) {
                // Clear previous data
                fetchedUsers.clear()

                // Fill
                fetchedUsers.addAll(users)
            }

            fetchingInProgress = false
            return null
        } catch(ex: Exception) {
            fetchingInProgress = false
            return Error(ex.message)
        }
    }

    fun excludeMembers() {
        val exclude = this.exclude
        if (exclude != null) {
            // Matching is by userId, so exclude = ["a"] drops every user whose userId is "a" from
            // both lists.
            fetchedUsers.removeAll { it.userId in exclude }
            favUsers.removeAll { it.userId in exclude }
        }
    }

    /**
     * Without refresh, results are appended to the current fetchedUsers instead of replacing them,
     * and complete is invoked on the IO dispatcher.
     */
    fun getChatableUsers(
        refresh: Boolean = false,
        complete: (Error?) -> Unit) {

        fetchingInProgress = true

        if (!_didInitialFetch) {
            _didInitialFetch = true
        }

        viewModelScope.launch(Dispatchers.IO) {

            if (refresh) {
                fetchedUsers.clear()
                listRefreshing = true
            }

            try {
                val users = ChatService.shared.getChatableUsers()

                if (users != null) {
                    fetchedUsers.addAll(users)
                }
                // On success the callback runs before fetchingInProgress and listRefreshing are
                // cleared, so it still reads them as true; on failure they are cleared first.
                complete(null)

                fetchingInProgress = false

                if (refresh) {
                    listRefreshing = false
                }
            } catch (ex: Exception) {
                fetchingInProgress = false

                if (refresh) {
                    listRefreshing = false
                }

                complete(Error(ex.message))
            }
        }
    }

    suspend fun initialFetchIfNeeded() {
        // Runs only while both lists are empty, so once either list holds data, later calls do
        // nothing.
        if (favUsers.isEmpty()
            && fetchedUsers.isEmpty()) {

            val fetchError = fetchChatableUsers()

            // Exclusions are applied only after a successful fetch.
            if (fetchError == null) {
                excludeMembers()
            }
        }
    }

    suspend fun createChat(chatType: Chat.ChatType,
                   chatDirection: Chat.ChatDirection,
                   selectedUsers: List<User>,
                   announcers: ArrayList<String>? = null,
                   teamChatOptions: TeamChatOptions? = null,): Error? {
        fetchingInProgress = true

        try {
            val chat = ChatService.shared.createChat(chatType, chatDirection, selectedUsers, announcers, teamChatOptions)

            // A null chat or a chat without an id still returns no error but leaves createdChatId
            // and selectedChat unchanged.
            if (chat != null) {
                val id = chat.id
                if (id != null) {
                    createdChatId = id
                    selectedChat = chat
                }
            }

            fetchingInProgress = false
        } catch (ex: Exception) {
            Log.e("ChatUserSelectorViewModel", ex.localizedMessage)
            fetchingInProgress = false

            return Error(ex.message)
        }

        return null
    }

    fun updateSearchString(inputText: String) {
        // Later calls do not cancel earlier coroutines, so every input is written to searchString
        // 500 ms after its own call.
        viewModelScope.launch(Dispatchers.Main) {
            delay(500L)
            searchString = inputText
        }
    }
}
