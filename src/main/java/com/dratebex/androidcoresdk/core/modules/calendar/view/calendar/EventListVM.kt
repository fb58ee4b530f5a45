/*
 * Base view model for calendar event lists, whose fetch and filter methods are open and have empty
 * defaults. The base refresh completes at once with no error, and every lookup returns null or an
 * empty list. Results are held in Compose snapshot lists and a MutableState flag, so composables
 * that read eventCollections, filteredCollections or fetchInProgress recompose when those values
 * change.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.calendar

import android.annotation.SuppressLint
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.dratebex.androidcoresdk.core.modules.calendar.model.EventCollection
import java.time.LocalDate
import java.time.YearMonth

open class EventListVM: ViewModel() {
    var didInitialFetch = false
    /**
     * Adding or removing items triggers recomposition, but reassigning this var to a new list does
     * not notify readers.
     */
    var eventCollections = mutableStateListOf<EventCollection>()
    var filteredCollections = mutableStateListOf<EventCollection>()

    /**
     * Created outside remember, which is why the lint warning is suppressed; because it lives in
     * the ViewModel, it survives recomposition.
     */
    @SuppressLint("UnrememberedMutableState")
    var fetchInProgress: MutableState<Boolean> = mutableStateOf(false)
    var validated = true

    open fun yearMonth(): YearMonth {
        return YearMonth.now()
    }

    /**
     * The default always returns true, so a caller that checks this before refresh will always
     * refresh.
     */
    open fun needToRefresh(): Boolean {
        return true
    }

    /**
     * Calls completion synchronously with a null error, meaning success with nothing fetched.
     */
    open fun refresh(completion: (Error?) -> Unit) {
        completion(null)
    }

    open fun findCollection(date: LocalDate): EventCollection? {
        return null
    }
    open fun findWeeklyCollection(date: LocalDate): List<EventCollection>? {
        return null
    }

    open fun filterCollection(selectedDate: LocalDate) {
    }

    /**
     * gamesOnly defaults to false; overrides inherit that default because Kotlin overrides cannot
     * redeclare it.
     */
    open fun filterCollection(
        selectedDate: LocalDate,
        selectedTeamIds: List<String>,
        gamesOnly: Boolean = false,
    ) {
        return
    }

    open fun filteredCollection(
        selectedDate: LocalDate,
        selectedTeamIds: List<String>,
        gamesOnly: Boolean = false,
    ): List<EventCollection> {
        return emptyList()
    }

    open fun filteredCollection(selectedDate: LocalDate): List<EventCollection> {
        return emptyList()
    }


    /**
     * Only sets validated to false; nothing here sets it back to true or starts a refetch.
     */
    fun invalidate() {
        validated = false
    }
}
