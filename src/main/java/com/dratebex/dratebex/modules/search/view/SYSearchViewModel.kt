/*
 * Holds the state of a multi-type search as Compose-observable values. Each result type gets its
 * own SearchResultSection in sections, and search() fetches one page per type, appending the
 * results to that section. Private mutableStateOf holders sit behind plain properties, so any
 * assignment recomposes the readers. fetchingInProgress stops a new search from starting while one
 * is running. reset() clears the query and the contents of each section, but keeps the map
 * entries.
 */
package com.dratebex.dratebex.modules.search.view

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.core.service.role.SYRoleService
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.dratebex.modules.search.SYEnhancedSearchPermission
import com.dratebex.dratebex.modules.search.SYSearchModuleAPI
import kotlinx.coroutines.launch

class SYSearchViewModel : ViewModel() {
    /**
     * Keyed by type string; entries are created on demand by search(), and because the map is
     * observable, adding one also triggers recomposition.
     */
    val sections = mutableStateMapOf<String, SearchResultSection>()
    private val showSearchGuideState = mutableStateOf(true)
    private val searchResultMessageState = mutableStateOf("")
    private val fetchingInProgressState = mutableStateOf(false)
    private val searchStringState = mutableStateOf("")
    /**
     * Set only on refresh searches and compared with searchString to detect a refined query.
     */
    private val previousSearchStringState = mutableStateOf("")
    private val detailViewTypeState = mutableStateOf("")
    private val hasAutoFocusedState = mutableStateOf(false)
    private val errorMessageState = mutableStateOf<Error?>(null)

    var showSearchGuide: Boolean
        get() = showSearchGuideState.value
        set(value) {
            showSearchGuideState.value = value
        }

    var searchResultMessage: String
        get() = searchResultMessageState.value
        set(value) {
            searchResultMessageState.value = value
        }

    var fetchingInProgress: Boolean
        get() = fetchingInProgressState.value
        set(value) {
            fetchingInProgressState.value = value
        }

    var searchString: String
        get() = searchStringState.value
        set(value) {
            searchStringState.value = value
        }

    var previousSearchString: String
        get() = previousSearchStringState.value
        set(value) {
            previousSearchStringState.value = value
        }

    var detailViewType: String
        get() = detailViewTypeState.value
        set(value) {
            detailViewTypeState.value = value
        }

    var hasAutoFocused: Boolean
        get() = hasAutoFocusedState.value
        set(value) {
            hasAutoFocusedState.value = value
        }

    var errorMessage: Error?
        get() = errorMessageState.value
        set(value) {
            errorMessageState.value = value
        }

    /**
     * Sections are emptied in place, not removed, and previousSearchString, detailViewType and
     * errorMessage are left as they are.
     */
    fun reset() {
        fetchingInProgress = false
        showSearchGuide = true
        searchString = ""
        searchResultMessage = ""
        hasAutoFocused = false
        sections.forEach { (_, value) ->
            value.reset()
        }
    }

    /**
     * The default types is a fresh copy because the non-refresh path removes entries from it, so a
     * list passed in by a caller is modified.
     */
    fun search(refresh: Boolean = false, types: ArrayList<String> = ArrayList(SearchResultTypes)) {
        // Do not run concurrent search
        if (fetchingInProgress) return

        // Refinement is tracked only for users with enhanced search, and only when an earlier
        // refresh query exists and differs, e.g. "cat" followed by "cats".
        if (SYRoleService.shared.hasPermission(SYEnhancedSearchPermission.ENHANCED_SEARCH)) {
            // if previous search string is different, send a track call
            if ((previousSearchString.isNotEmpty()) && previousSearchString != searchString) {
                SYTrack.shared.trackFeatureUsage("pro_search", "pro_search_refined", null)
            }
        }
        viewModelScope.launch {
            showSearchGuide = false
            searchResultMessage = ""
            fetchingInProgress = true
            errorMessage = null

            // A refresh resets all four known types, even when types lists fewer, but only the
            // listed types are fetched afterwards.
            if (refresh) {
                previousSearchString = searchString
                // Reset all sections when searching on refresh
                SearchResultTypes.forEach {
                    sections[it]?.reset() ?: run { sections[it] = SearchResultSection() }
                }
            } else {
                // Drop the types whose sections have nothing more to load
                types.toList().forEach {
                    // Entries are removed from types while the loop walks its toList() copy, which
                    // avoids a ConcurrentModificationException; a type with no section gets a new
                    // one and stays in the list.
                    sections[it]?.let { section ->
                        if (!section.canGetMoreData) types.remove(it)
                    } ?: run { sections[it] = SearchResultSection() }
                }
            }

            try {
                types.forEach {
                    // Needed for types outside SearchResultTypes on a refresh, which the reset
                    // loop does not create.
                    val section = sections[it] ?: run {
                        val newSection = SearchResultSection()
                        sections[it] = newSection
                        newSection
                    }

                    // page starts at 0, so the first request asks for page 1.
                    section.page += 1
                    // The last item already loaded is passed along, or null when the section is
                    // empty.
                    val result = SYSearchModuleAPI.shared.searchByType(
                        it,
                        searchString,
                        section.perPage,
                        section.page,
                        section.dataSource.lastOrNull()
                    )
                    section.dataSource.addAll(result)

                    // A full page means more may exist: with perPage 100, a result of 100 items
                    // keeps paging on, while 37 items stops it for that type.
                    section.canGetMoreData = result.size >= section.perPage
                }

                // All sections are checked, not only the ones fetched now, so results from earlier
                // pages count.
                val hasAnyResult = sections.any { it.value.dataSource.isNotEmpty() }
                if (!hasAnyResult) {
                    searchResultMessage = "No results found"
                    SYTrack.shared.trackFeatureUsage("pro_search", "pro_search_no_result", null)
                }
            } catch (e: Exception) {
                // A failure skips the remaining types, while types fetched before it keep their
                // appended results.
                errorMessage = Error(e.localizedMessage)
            } finally {
                // Cleared on every outcome so the next search is not blocked.
                fetchingInProgress = false
            }
        }
    }

    fun showDetailView(type: String) {
        detailViewType = type
    }

    fun toggleCollapse(type: String) {
        // A missing section reads as not collapsed, and the safe call below then does nothing.
        val currentIsCollapse = sections[type]?.isCollapsed ?: false
        sections[type]?.isCollapsed = !currentIsCollapse
    }

    /**
     * For example, ("post", 1) gives "1 Post", ("upload", 250) gives "99+ Files", and an unknown
     * "Note" with count 2 gives "2 notes".
     */
    fun typeCountString(type: String, count: Int): String {
        val name = when (type) {
            "chatMessage" -> "Messages"
            "upload" -> "Files"
            "post" -> "Posts"
            "event" -> "Events"
            else -> "${type.replaceFirstChar { it.lowercase() }}s"
        }
        // dropLast(1) removes the plural "s" when the count is 1; a count of 0 stays plural.
        return "${if (count < 100) count else "99+"} ${if (count == 1) name.dropLast(1) else name}"
    }

    /**
     * Unknown types get an empty title.
     */
    fun typeTitleString(type: String): String {
        return when (type) {
            "chatMessage" -> "Chat"
            "upload" -> "Files"
            "post" -> "Posts"
            "event" -> "Events"
            else -> ""
        }
    }
}
