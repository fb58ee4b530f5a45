/*
 * Holds the poll vote results for one post's detail screen and exposes the voters for each option
 * index. fetchPollDetail loads the results from the feed service on an IO coroutine, serialized by
 * a mutex, and reports back through a callback. voters reads the same list under its lock, while
 * Compose state tracks whether a fetch is running.
 */
package com.dratebex.androidcoresdk.core.modules.poll.view

import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.core.foundation.PollOption
import com.dratebex.androidcoresdk.core.foundation.Post
import com.dratebex.androidcoresdk.core.foundation.Poster
import com.dratebex.androidcoresdk.core.service.feed.FeedService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Collections

class PollDetailViewModel constructor(val post: Post) : ViewModel() {
    /**
     * IO coroutines write this list while voters reads it, so it is wrapped as synchronized and
     * voters locks it to keep its size check and get consistent.
     */
    var pollVotes: MutableList<PollOption> = Collections.synchronizedList(ArrayList())
    private val fetchMutex = Mutex()
    var fetchingInProgress by mutableStateOf(false)
    private var _didInitialFetch = false
    var listRefreshing = false
    fun didInitialFetch(): Boolean {
        return _didInitialFetch
    }

    /**
     * With refresh true, the list is cleared before the load; otherwise new results are appended
     * to the existing ones. complete is invoked on the IO coroutine.
     */
    fun fetchPollDetail(refresh: Boolean = false, complete: (Error?) -> Unit) {
        fetchingInProgress = true
        if (!_didInitialFetch) {
            _didInitialFetch = true
        }
        post?.id?.let { id ->
            viewModelScope.launch(Dispatchers.IO) {
                // The mutex stops one fetch's clear and append from interleaving with another
                // fetch.
                fetchMutex.withLock {

                if (refresh) {
                    pollVotes.clear()
                    listRefreshing = true
                }

                try {
                    val votes = FeedService.shared.fetchVoteResult(id)

                    // When the service returns null, complete is not called.
                    votes?.let {
                        pollVotes.addAll(it)
                        complete(null)
                    }

                    fetchingInProgress = false
                    if (refresh) {
                        listRefreshing = false
                    }
                } catch (error: Exception) {
                    Log.e(
                        "PollDetailViewModel", "${error.localizedMessage}"
                    )
                    fetchingInProgress = false
                    if (refresh) {
                        listRefreshing = false
                    }
                    complete(Error(error.message))
                }
                }
            }
        }

    }

    var initialOption: Int = 0
    fun initializePage(optionIndex: Int) {
        initialOption = optionIndex
    }

    /**
     * Returns null when index is outside the loaded options; for example, index 2 with two options
     * loaded gives null.
     */
    fun voters(index: Int): List<Poster>? {
        synchronized(pollVotes) {
        if ((pollVotes?.size ?: 0) > index) {
            return pollVotes?.get(index)?.votes
        }
        }
        return null
    }

}
