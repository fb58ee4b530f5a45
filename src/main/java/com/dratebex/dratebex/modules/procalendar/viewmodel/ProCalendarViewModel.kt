/*
 * Turns the events of the current month into positioned slots for monthly and weekly calendar
 * grids, and filters them by selected calendars and a games-only switch.
 * groupEventCollectionsByWeek splits each event into one cell per week it touches, allocateSlots
 * packs those cells into rows, and refreshMonthlyEventsCache stores the result per month and per
 * week start date. fetchCalendars loads the team order and seeds the calendar id lists; toggleTeam
 * and setCalendarFilterGamesOnly change the filters and pass them to the module. The filtered*
 * methods apply the filters when read, reusing cached slots when nothing is hidden. Lists, maps
 * and flags are Compose snapshot state, so changing them recomposes readers.
 */
package com.dratebex.dratebex.modules.procalendar.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Event
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.modules.calendar.model.EventListViewModel
import com.dratebex.androidcoresdk.core.modules.calendar.view.CalendarColor
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.EventListVM
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.TeamService
import com.dratebex.androidcoresdk.core.service.role.SYRoleService
import com.dratebex.androidcoresdk.utils.SYMoment
import com.dratebex.dratebex.modules.procalendar.ProCalendarModule
import com.dratebex.dratebex.modules.procalendar.ProCalendarPermission
import com.dratebex.dratebex.modules.procalendar.components.monthlyCalendar.CalendarDetailEventCell
import com.dratebex.dratebex.modules.procalendar.components.monthlyCalendar.CalendarEventSlot
import com.dratebex.dratebex.modules.procalendar.model.getFirstDayOfWeek
import com.dratebex.dratebex.modules.procalendar.model.getLastDayOfWeek

import androidx.compose.runtime.MutableState

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.temporal.WeekFields

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap

class ProCalendarViewModel(
    date: LocalDate,
    eventListVM: EventListViewModel,
    team: Team? = null
) : ViewModel() {
    /**
     * Snapshot-backed so that assigning currentMonthEventListVM notifies Compose readers.
     */
    private val currentMonthEventListVMState: MutableState<EventListVM> = mutableStateOf(eventListVM)
    var currentMonthEventListVM: EventListVM
        get() = currentMonthEventListVMState.value
        set(value) { currentMonthEventListVMState.value = value }
    /**
     * Unfiltered slots per month, continuation cells included, written by
     * refreshMonthlyEventsCache.
     */
    var monthlyEvents = mutableStateMapOf<YearMonth, List<CalendarEventSlot>>()
    /**
     * Keyed by the date getFirstDayOfWeek gives for each week index, holding that week's slice of
     * the month's slots.
     */
    var weeklyEvents: SnapshotStateMap<LocalDate, List<CalendarEventSlot>> =
        mutableStateMapOf()

    /**
     * Filled by fetchCalendars with "-1" first, then team ids in sorted order.
     */
    val allTeamIds = mutableStateListOf<String>()
    val selectedTeamIds = mutableStateListOf<String>()
    /**
     * Null when the module is absent or of another type; then stored selection and toggle are
     * neither read nor saved.
     */
    val module = SYModuleManager.shared.findModule("ProCalendarModule") as? ProCalendarModule
    private val _gamesOnlyState = mutableStateOf(module?.calendarFilterGamesOnly ?: false)
    val gamesOnlyToggle: MutableState<Boolean> get() = _gamesOnlyState
    /**
     * The effective filter needs both the switch and ENHANCED_CALENDAR, so a true switch has no
     * effect without the permission.
     */
    val gamesOnly: Boolean get() = _gamesOnlyState.value && SYRoleService.shared.hasPermission(
        ProCalendarPermission.ENHANCED_CALENDAR
    )

    /**
     * Without the permission, or with no stored selection, every calendar is selected; an empty
     * stored list selects none; otherwise stored ids are kept in stored order if still present,
     * e.g. stored ["b","x"] with all ["-1","a","b"] gives ["b"].
     */
    private fun getCalendarSelection(allCalendarIds: List<String>): List<String> {
        if (!SYRoleService.shared.hasPermission(ProCalendarPermission.ENHANCED_CALENDAR)) {
            return allCalendarIds
        }
        val selected = module?.selectedCalendarIds
            ?: return allCalendarIds
        if (selected.isEmpty()) return emptyList()
        return selected.filter { allCalendarIds.contains(it) }
    }

    /**
     * Puts the user's order first, dropping ids not among cached teams, then appends the rest
     * sorted case-insensitively by name. Example: teams Zed(z), alpha(a), Beta(b) and
     * userSortedIds ["b","q"] give ["b","a","z"]; with no valid ids all teams go by name.
     */
    fun buildSortedCalendarIds(userSortedIds: List<String>): List<String> {
        val teams = SYCache.shared.getTeams() ?: emptyList()
        val cachedIds = teams.mapNotNull { it.id }.toSet()
        val validSorted = userSortedIds.filter { cachedIds.contains(it) }
        return if (validSorted.isEmpty()) {
            teams.sortedBy { it.name.value.lowercase() }.mapNotNull { it.id }
        } else {
            val submittedSet = validSorted.toSet()
            val unsorted = teams.filter { it.id != null && it.id !in submittedSet }.sortedBy { it.name.value.lowercase() }.mapNotNull { it.id }
            validSorted + unsorted
        }
    }

    suspend fun fetchCalendars() {
        // Any exception during the fetch falls back to an empty list, which means purely
        // alphabetical order.
        val userSortedIds = withContext(Dispatchers.IO) {
            try {
                TeamService.shared.getTeamSort()
            } catch (e: Exception) {
                print(e.message)
                emptyList()
            }
        }
        val myCalendarId = "-1"
        // "-1" leads the list and is the id matchesFilters gives to events without a teamId.
        val allCalendarIds = listOf(myCalendarId) + buildSortedCalendarIds(userSortedIds)
        val selectedIds = getCalendarSelection(allCalendarIds)

        // Both lists are refilled only after all ids are computed, so readers never see a
        // half-built selection.
        allTeamIds.clear()
        allTeamIds.addAll(allCalendarIds)
        selectedTeamIds.clear()
        selectedTeamIds.addAll(selectedIds)
    }

    companion object {
        /**
         * Greedy row packing: week by week, day 0 to 6, each starting cell takes the lowest
         * cellIndex free on its first day, and a multi-day cell then claims that index on its
         * following days. Example: A starts Sunday for 3 days and fills index 0 on days 0–2; B
         * starting Monday finds index 0 taken and gets index 1. If indices 0 to 100 are all taken
         * the cell is not placed.
         */
        internal fun allocateSlots(
            eventCellsByWeek: Map<Int, List<CalendarDetailEventCell>>,
            weeks: List<Int>
        ): List<CalendarEventSlot> {
            val slots = mutableListOf<CalendarEventSlot>()
            for (weekIndex in weeks) {
                for (day in 0..6) {
                    // Only cells whose firstDay equals this day are taken, in input order, so
                    // earlier events in sortEvents order get lower rows.
                    val events = eventCellsByWeek[weekIndex]?.filter { it.firstDay == day } ?: continue
                    for (event in events) {
                        for (cellIndex in 0..100) {
                            val isOccupied = slots.any {
                                it.weekIndex == weekIndex &&
                                        it.dayOfWeek == day &&
                                        it.cellIndex == cellIndex
                            }
                            if (!isOccupied) {
                                slots.add(CalendarEventSlot(weekIndex, day, cellIndex, event))

                                if (event.daysWithinThisWeek > 1) {
                                    // Day 2 with 3 days in this week gives endDay 4, filling days
                                    // 3 and 4.
                                    val endDay = day + event.daysWithinThisWeek - 1
                                    // Continuation cells carry no first day so they are not treated as event starts
                                    for (fillDay in (day + 1)..endDay) {
                                        slots.add(
                                            CalendarEventSlot(
                                                weekIndex = weekIndex,
                                                dayOfWeek = fillDay,
                                                cellIndex = cellIndex,
                                                eventCell = CalendarDetailEventCell(
                                                    event = event.event,
                                                    eventId = event.eventId,
                                                    firstDay = null,
                                                    startDate = event.startDate,
                                                )
                                            )
                                        )
                                    }
                                }
                                // Stops at the first free index so each starting cell is placed
                                // once.
                                break
                            }
                        }
                    }
                }
            }
            return slots
        }

    }

    /**
     * Filters only starting cells; if none are hidden the cached slots are returned as they are,
     * otherwise the remaining cells are repacked so hidden events leave no gaps and continuation
     * cells are rebuilt from daysWithinThisWeek.
     */
    fun filteredMonthlyEvents(yearMonth: YearMonth): List<CalendarEventSlot> {
        val allSlots = monthlyEvents.get(yearMonth) ?: return emptyList()
        val startingCells = allSlots.filter { it.eventCell.firstDay != null }
        val filtered = startingCells.filter { matchesFilters(it.eventCell.event) }
        if (filtered.size == startingCells.size) return allSlots
        val grouped = filtered.groupBy { it.weekIndex }
            .mapValues { (_, slots) -> slots.map { it.eventCell } }
        return allocateSlots(grouped, grouped.keys.sorted())
    }

    /**
     * Same as filteredMonthlyEvents but for the slots cached under one week's start date.
     */
    fun filteredWeeklyEvents(startOfWeek: LocalDate): List<CalendarEventSlot> {
        val allSlots = weeklyEvents.get(startOfWeek) ?: return emptyList()
        val startingCells = allSlots.filter { it.eventCell.firstDay != null }
        val filtered = startingCells.filter { matchesFilters(it.eventCell.event) }
        if (filtered.size == startingCells.size) return allSlots
        val grouped = filtered.groupBy { it.weekIndex }
            .mapValues { (_, slots) -> slots.map { it.eventCell } }
        return allocateSlots(grouped, grouped.keys.sorted())
    }

    fun groupEventCollectionsByWeek(): Map<Int, List<CalendarDetailEventCell>> {
        val month = YearMonth.from(currentMonthEventListVM.yearMonth())
        val groupedByWeek = mutableMapOf<Int, MutableList<CalendarDetailEventCell>>()
        val eventCollections = currentMonthEventListVM.eventCollections
        // Events in several collections are kept once by id, then sorted to fix row priority.
        val events = eventCollections
            .flatMap { it.eventVMs }
            .mapNotNull { it.event }
            .distinctBy { it.id }

        for (event in sortEvents(events)) {
            val startDate =
                SYMoment.dateFromUTCString(event.startDate.toString()) ?: continue  // skip malformed
            val endDate = SYMoment.dateFromUTCString(event.endDate.toString()) ?: continue

            var startLocalDate = startDate.toLocalDate()
            var endLocalDate = endDate.toLocalDate()

            // A timed event ending exactly at midnight does not occupy the next day: 22:00 Monday
            // to 00:00 Tuesday shows only on Monday.
            if (event.allDay != true && endDate.toLocalTime() == LocalTime.MIDNIGHT) {
                endLocalDate = endLocalDate.minusDays(1)
            }

            // One cell per week of the month the event overlaps after clamping to the month.
            for (weekIndex in weeksOfMonthContainingEvent(month, startLocalDate, endLocalDate)) {
                val list = groupedByWeek.getOrPut(weekIndex) { mutableListOf() }

                val firstDayOfWeek = month.getFirstDayOfWeek(weekIndex)
                val lastDayOfWeek = month.getLastDayOfWeek(weekIndex)
                val startsBeforeWeek = startLocalDate.isBefore(firstDayOfWeek)
                val endsAfterWeek = endLocalDate.isAfter(lastDayOfWeek)

                // DayOfWeek.value runs 1 (Monday) to 7 (Sunday); % 7 yields 0 for Sunday through 6
                // for Saturday, so Wednesday is 3.
                val firstDay = when {
                    startsBeforeWeek -> 0 // Clip to Sunday
                    else -> startLocalDate.dayOfWeek.value % 7
                }

                val lastDayOfWeekIndex = when {
                    endsAfterWeek -> 6 // Clip to Saturday
                    else -> endLocalDate.dayOfWeek.value % 7
                }

                // Start Tuesday (2) and continuing past the week gives 6 - 2 + 1 = 5 days.
                val daysInThisWeek = lastDayOfWeekIndex - firstDay + 1

                list.add(
                    CalendarDetailEventCell(
                        event = event,
                        eventId = event.id.toString(),
                        color =  CalendarColor.shared.eventColor(event),
                        daysWithinThisWeek = daysInThisWeek,
                        endsLater = endsAfterWeek,
                        firstDay = firstDay,
                        startDate = startLocalDate,
                        startedEarlier = startsBeforeWeek,
                        title = event.title ?: ""
                    )
                )
            }
        }
        return groupedByWeek
    }

    fun matchesFilters(event: Event): Boolean {
        // A null teamId counts as "-1"; both conditions must hold.
        val teamMatches = selectedTeamIds.contains(event.teamId ?: "-1")
        val typeMatches = !gamesOnly || event.type == "game"
        return teamMatches && typeMatches
    }

    /**
     * With refresh false nothing changes. Otherwise every week of the month is listed, all cells
     * are packed once, and the result is stored for the month and sliced by weekIndex for each
     * week.
     */
    fun refreshMonthlyEventsCache(refresh: Boolean = true) {
        if (!refresh) return
        val yearMonth = currentMonthEventListVM.yearMonth()

        val groupedByWeek = groupEventCollectionsByWeek()
        val monthStartDate = yearMonth.atDay(1)
        val monthEndDate = yearMonth.atEndOfMonth()
        val weeks = weeksOfMonthContainingEvent(yearMonth, monthStartDate, monthEndDate)
        val allSlots = allocateSlots(groupedByWeek, weeks)

        weeks.forEach { weekIndex ->
            val firstDayOfWeek = yearMonth.getFirstDayOfWeek(weekIndex)
            weeklyEvents.put(firstDayOfWeek, allSlots.filter { it.weekIndex == weekIndex })
        }

        monthlyEvents.put(yearMonth, allSlots)
    }

    /**
     * Updates the state immediately, then saves through the module when present.
     */
    fun setCalendarFilterGamesOnly(value: Boolean) {
        _gamesOnlyState.value = value
        module?.updateCalendarFilterGamesOnly(value)
    }

    /**
     * Orders by parsed start, with unparseable starts as null, which compareBy puts first; title
     * and then id break ties so the order is stable.
     */
    fun sortEvents(events: List<Event>): List<Event> {
        val formatter = DateTimeFormatter.ISO_DATE_TIME

        return events.sortedWith(
            compareBy<Event> { runCatching { LocalDateTime.parse(it.startDate, formatter) }.getOrNull() }
                .thenBy { it.title }
                .thenBy { it.id }
        )
    }

    /**
     * Adds or removes the id, then hands the whole selection to the module; cached slots stay as
     * they are since filtering happens when read.
     */
    fun toggleTeam(teamId: String) {
        if (selectedTeamIds.contains(teamId)) {
            selectedTeamIds.remove(teamId)
        } else {
            selectedTeamIds.add(teamId)
        }
        module?.updateSelectedCalendarIds(selectedTeamIds)
    }

    /**
     * Clamps both dates into the month and reads week-of-month with Sunday start and one minimal
     * day, so the week holding day 1 is week 1. Example: in a month starting Wednesday, day 5
     * (Sunday) is week 2. An event wholly outside the month clamps to the first or last day and
     * gives that one week.
     */
    fun weeksOfMonthContainingEvent(
        yearMonth: YearMonth,
        startDate: LocalDate,
        endDate: LocalDate,
    ): List<Int> {
        val weekFieldHelper: WeekFields =
            WeekFields.of(DayOfWeek.SUNDAY, 1)
        val weeks = mutableListOf<Int>()

        val firstDayOfMonth = yearMonth.atDay(1)
        val lastDayOfMonth = yearMonth.atEndOfMonth()

        val adjustedStart = when {
            startDate.isBefore(firstDayOfMonth) -> firstDayOfMonth
            startDate.isAfter(lastDayOfMonth) -> lastDayOfMonth
            else -> startDate
        }

        val adjustedEnd = when {
            endDate.isBefore(firstDayOfMonth) -> firstDayOfMonth
            endDate.isAfter(lastDayOfMonth) -> lastDayOfMonth
            else -> endDate
        }

        val startWeek = adjustedStart.get(weekFieldHelper.weekOfMonth())
        val endWeek = adjustedEnd.get(weekFieldHelper.weekOfMonth())

        // If the clamped start falls in a later week than the end, the list stays empty.
        if (startWeek <= endWeek) {
            weeks.addAll(startWeek..endWeek)
        }

        return weeks.sorted()
    }

    fun scrollToDate(
        date: LocalDate,
        refresh: Boolean = true,
        onComplete: () -> Unit) {
    }
}
