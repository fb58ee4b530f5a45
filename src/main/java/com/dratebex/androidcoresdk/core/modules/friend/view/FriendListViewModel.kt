/*
 * Friend list screen state as Compose state: getFriends loads through FriendService, and reset
 * empties it for reuse.
 */
package com.dratebex.androidcoresdk.core.modules.friend.view

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.dratebex.androidcoresdk.core.foundation.Friend
import com.dratebex.androidcoresdk.core.service.FriendService
import com.dratebex.androidcoresdk.core.service.track.SYTrack

/**
 * Friends of the user viewKey (null: the signed-in user); viewId names the screen for tracking.
 */
class FriendListViewModel(val viewKey: String?, val viewId: String) : ViewModel() {
    var friends by mutableStateOf<List<Friend>>(listOf())
    var fetchingInProgress by mutableStateOf(false)
    var errorMessage by mutableStateOf<String?>(null)
    /**
     * A plain field, not Compose state: changing it causes no recomposition.
     */
    var didInitialFetch = false

    private var searchStringState = mutableStateOf("")
    val searchString: String get() = searchStringState.value

    fun setSearchString(value: String) {
        searchStringState.value = value
    }

    suspend fun getFriends(): Error? {
        // The spinner shows only while nothing is loaded yet; a refresh keeps the old list
        // visible.
        fetchingInProgress = friends.isEmpty()
        try {
            // The list is replaced only on success; a failure keeps it and sets errorMessage.
            friends = FriendService.shared.getFriends(userId = viewKey)
            errorMessage = null
            didInitialFetch = true
        } catch (e: Exception) {
            errorMessage = e.localizedMessage
            // The caller gets the error too; finally clears the spinner on both paths, and success
            // returns null.
            return Error(e.message)
        } finally {
            fetchingInProgress = false
        }
        return null
    }

    fun onAppear() {
        SYTrack.shared.trackScreen(viewId, null)
    }

    /**
     * Linear scan by id over the loaded list.
     */
    fun isFriend(userId: String): Boolean = friends.any { it.id == userId }

    /**
     * fetchingInProgress is left as it is.
     */
    fun reset() {
        friends = listOf()
        searchStringState.value = ""
        errorMessage = null
        didInitialFetch = false
    }
}
