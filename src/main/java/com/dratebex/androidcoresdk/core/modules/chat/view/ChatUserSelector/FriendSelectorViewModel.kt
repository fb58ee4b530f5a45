/*
 * Holds Compose-observable friend lists for a selector screen: fetchFriends fills the recent list
 * (favFriends) and the full list (friends) from FriendService.shared. initialFetchIfNeeded runs
 * that fetch only while both lists are empty and then strips excluded ids. reset empties the lists
 * so the next initial fetch loads again.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatUserSelector

import android.util.Log

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

import com.dratebex.androidcoresdk.core.foundation.Friend
import com.dratebex.androidcoresdk.core.service.FriendService

import androidx.compose.runtime.snapshots.SnapshotStateList

class FriendSelectorViewModel(var exclude: List<String>? = null) : ViewModel() {
    val filteredFriends: SnapshotStateList<Friend> = SnapshotStateList()
    var selectedFriends: SnapshotStateList<Friend> = SnapshotStateList()
    var favFriends: SnapshotStateList<Friend> = SnapshotStateList()
    var friends: SnapshotStateList<Friend> = SnapshotStateList()

    /**
     * Set for the duration of fetchFriends and cleared on both success and exception.
     */
    var fetchInProgress by mutableStateOf(false)

    // Drops every friend whose id is in the exclude list.
    fun excludeMembers() {
        exclude?.let { exclude ->
            friends.removeAll { it.id in exclude }
            favFriends.removeAll { it.id in exclude }
        }
    }

    /**
     * Loads recent friends first, then all friends; an empty response keeps that list's previous
     * contents instead of clearing it. On an exception the flag is cleared and the message is
     * wrapped in an Error, so a failure in getFriends leaves favFriends already replaced.
     */
    suspend fun fetchFriends(): Error? {
        fetchInProgress = true
        try {
            val recentFriends = FriendService.shared.getRecentFriends()
            if (recentFriends.isNotEmpty()) {
                favFriends.clear()
                favFriends.addAll(recentFriends)
            }
            val allFriends = FriendService.shared.getFriends()
            if (allFriends.isNotEmpty()) {
                friends.clear()
                friends.addAll(allFriends)
            }
            fetchInProgress = false
        } catch (error: Exception) {
            Log.e("FriendSelectorViewModel", error.localizedMessage ?: error.toString())
            fetchInProgress = false
            return Error(error.message)
        }
        return null
    }

    suspend fun initialFetchIfNeeded() {
        if (favFriends.isNotEmpty() || friends.isNotEmpty()) {
            return
        }
        fetchFriends()
        // Exclusion runs after every fetch, including one that failed partway.
        excludeMembers()
    }

    fun reset() {
        favFriends.clear()
        friends.clear()
        selectedFriends.clear()
    }
}
