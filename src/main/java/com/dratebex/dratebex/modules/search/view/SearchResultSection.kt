/*
 * Tracks one result type's paging: the loaded strings, the last page requested and the page size,
 * plus observable flags for whether more pages exist and whether the section is collapsed.
 */
package com.dratebex.dratebex.modules.search.view

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf

class SearchResultSection {
    var dataSource = mutableStateListOf<String>()
    private val canGetMoreDataState = mutableStateOf(true)
    private val isCollapsedState = mutableStateOf(false)
    var page = 0
    var perPage = 100

    var canGetMoreData: Boolean
        get() = canGetMoreDataState.value
        set(value) {
            canGetMoreDataState.value = value
        }

    var isCollapsed: Boolean
        get() = isCollapsedState.value
        set(value) {
            isCollapsedState.value = value
        }

    fun reset() {
        dataSource.clear()
        canGetMoreData = true
        page = 0
        isCollapsed = false
    }
}
