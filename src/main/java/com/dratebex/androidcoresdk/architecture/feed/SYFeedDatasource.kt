/*
 * Serves as an open ViewModel base for a paged feed whose subclasses supply the real loading. It
 * keeps the item list, paging counters, loading flags and optional composables keyed by post id.
 * The defaults load nothing: fetch completes at once, reloadData does nothing and hasNewPost
 * returns false.
 */
package com.dratebex.androidcoresdk.architecture.feed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.ViewModel

open class SYFeedDatasource : ViewModel() {
    var items: SnapshotStateList<Any> = SnapshotStateList()
    var page: Int = 0
    var perPage: Int = 10
    var fetchInProgress by mutableStateOf(false)
    var didInitialFetch by mutableStateOf(false)
    var showEmptyStateTopView by mutableStateOf(false)
    var customTopViews = SnapshotStateMap<String, (@Composable () -> Unit)?>()
    var customBottomViews = SnapshotStateMap<String, (@Composable () -> Unit)?>()
    var canGetMoreData: Boolean = true
    var emptyStateTopView: (@Composable () -> Unit)? = null

    open fun fetch(
        refresh: Boolean? = false,
        completion: (Error?) -> Unit
    ) {
        // The default fetch calls completion at once with no error and leaves items and page
        // unchanged.
        completion(null)
    }

    open fun reloadData() {}

    /**
     * reset leaves perPage, canGetMoreData, showEmptyStateTopView and both custom view maps as
     * they are.
     */
    open fun reset() {
        page = 0
        fetchInProgress = false
        items.clear()
        didInitialFetch = false
    }

    open suspend fun hasNewPost(): Boolean {
        return false
    }

    /**
     * Passing null stores a null entry under postId instead of removing the key.
     */
    fun setCustomTopView(postId: String, view: (@Composable () -> Unit)?) {
        customTopViews.put(postId, view)
    }

    fun setCustomBottomView(postId: String, view: (@Composable () -> Unit)?) {
        customBottomViews.put(postId, view)
    }
}
