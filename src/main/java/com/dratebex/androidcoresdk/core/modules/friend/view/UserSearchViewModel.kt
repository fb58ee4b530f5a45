/*
 * User search state: searchUsers reads the current searchString, and a generation counter lets
 * only the newest call clear the spinner.
 */
package com.dratebex.androidcoresdk.core.modules.friend.view

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.dratebex.androidcoresdk.architecture.model.SYUser
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.service.FriendService

class UserSearchViewModel : ViewModel() {
    var searchString by mutableStateOf("")
    var searchResults by mutableStateOf<List<SYUser>>(listOf())
    var fetchingInProgress by mutableStateOf(false)
    var errorMessage by mutableStateOf<String?>(null)
    var selectedUser by mutableStateOf<User?>(null)
    private var searchGeneration = 0

    suspend fun searchUsers(searchAll: Boolean) {
        val keyword = searchString
        // A call gets generation 1, a second call gets 2; the first call's finally sees 2 and
        // leaves the spinner on for the second.
        val generation = ++searchGeneration
        fetchingInProgress = true
        errorMessage = null
        try {
            val users = FriendService.shared.searchUser(keyword, searchAll)
            // A result for a query that has changed meanwhile is dropped.
            if (keyword != searchString) return
            // A null result counts as failure; an empty list replaces the results.
            if (users == null) errorMessage = "Search failed" else searchResults = users
        } catch (e: Exception) {
            errorMessage = e.localizedMessage
        } finally {
            if (generation == searchGeneration) fetchingInProgress = false
        }
    }

    /**
     * Leaves the spinner and generation untouched.
     */
    fun clearSearchResult() {
        searchString = ""
        searchResults = listOf()
        errorMessage = null
    }

    fun reset() {
        clearSearchResult()
        selectedUser = null
    }
}
