/*
 * Loads the upcoming week of events into Compose-observable lists for an agenda screen and tracks
 * the selected date and loading state. loadEvents fetches from CalendarService on an IO coroutine
 * under a mutex, fills a flat list and a list of (startDate, event) pairs, then sorts the flat
 * list. The UI uses the sorted flat list with sameDateEventWithPrevious to decide where a new day
 * begins.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.agenda

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dratebex.androidcoresdk.core.foundation.Event
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.model.CalendarState
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.model.CalendarUiState
import com.dratebex.androidcoresdk.core.service.calendar.CalendarService
import com.dratebex.androidcoresdk.utils.SYEventUtil

import androidx.compose.runtime.mutableStateListOf

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AgendaViewModel : ViewModel() {

    var listRefreshing = false
    var upcomingEvents = mutableStateListOf<Event>()
    var upcomingEventsByDate = mutableStateListOf<Pair<String?, Event>>()

    var selectedDate = mutableStateOf<LocalDate?>(null)
    private val initialLaunchState = mutableStateOf(false)
    var initialLaunch: Boolean
        get() {
            return initialLaunchState.value
        }
        set(value) {
            initialLaunchState.value = value
        }

    private val loadMutex = Mutex()

    /**
     * Backed by Compose state so a spinner recomposes when loading starts or ends.
     */
    private val fetchInProgressState = mutableStateOf(false)
    var fetchInProgress: Boolean
        get() { return fetchInProgressState.value }
        set(value) { fetchInProgressState.value = value }

    val calendarState = CalendarState()
    /**
     * Cast once at construction, so it refers to whichever object calendarUiState held at that
     * moment.
     */
    val calendarUiState = calendarState.calendarUiState.value as CalendarUiState

    fun setSelectedDate(date: LocalDate) {
        selectedDate.value = date
    }

    fun addEventsFrom(event: Event) {
        loadEvents()
    }

    fun isSelectedDate(date: LocalDate) : Boolean {
        return selectedDate.value == date
    }

    // Loads the events of the seven days starting at today's midnight, sorted by start date
    fun loadEvents() {

        // Set before the coroutine starts, so the UI shows loading even while a call waits for the
        // mutex.
        fetchInProgress = true

        // The mutex makes overlapping calls run one after another, so one load's clear cannot
        // interleave with another load's adds.
        this.viewModelScope.launch(Dispatchers.IO) { loadMutex.withLock {
            try {

                upcomingEvents.clear()
                upcomingEventsByDate.clear()

                val zLocalDateTime = ZonedDateTime.of(LocalDateTime.now(), ZoneId.systemDefault())
                // Rebuilds today at 00:00 in the system zone, so a call at 14:30 on a Tuesday
                // fetches Tuesday 00:00 through the next Tuesday 00:00.
                val zStartDate = ZonedDateTime.of(
                    LocalDateTime.of(
                        zLocalDateTime.year,
                        zLocalDateTime.month,
                        zLocalDateTime.dayOfMonth,
                        0,
                        0,
                        0
                    ), ZoneId.systemDefault()
                )
                val zEndDate = zStartDate.plusDays(7)

                CalendarService.shared.fetchEvents(
                    startDate = zStartDate,
                    endDate = zEndDate,
                    teamIDs = null,
                ).let { events ->

                    events?.let { list ->
                        upcomingEvents.addAll(list)
                        // These pairs keep the fetch order, because only upcomingEvents is sorted
                        // below.
                        list.forEach { event ->
                            upcomingEventsByDate.add(Pair(event.startDate, event))
                        }
                    }

                }
                fetchInProgress = false

            } catch (exception: Exception) {
                print(exception.message)
                // After a failure both lists stay cleared, so the agenda shows no events.
                fetchInProgress = false
            }

            if (upcomingEvents.size > 1) {
                // Sorts by the startDate string, with a null startDate treated as an empty string
                // so it comes first.
                upcomingEvents.sortBy { value ->
                    value.startDate ?: ""
                }
            }

        } }

    }

    fun onDayPeriodSelected(daySelected: LocalDate) {
        // Runs on the ViewModel's default dispatcher, unlike loadEvents, which runs on IO.
        this.viewModelScope.launch {
            calendarState.setSelectedDay(daySelected)
        }
    }

    fun reset() {
        initialLaunch = false
        upcomingEvents.clear()
    }

    fun sameDateEventWithPrevious(event: Event) : Boolean {
        // indexOf matches by equality, so a duplicate event is compared from its first position.
        // The first event or one not in the list returns false.
        upcomingEvents.indexOf(event).let { indexOf ->
            if (indexOf != -1 && indexOf > 0 && upcomingEvents[indexOf -1] != null) {
                SYEventUtil.isSameDay(event, upcomingEvents[indexOf - 1]!!).let { bool ->
                    return bool
                }
            } else {
                return false
            }
        }
    }

}
