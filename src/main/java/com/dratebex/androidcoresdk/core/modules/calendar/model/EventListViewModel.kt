/*
 * Keeps one month of events grouped into day sections and builds the filtered, sorted section
 * lists a calendar screen shows. A refresh empties both lists, fetches the month from
 * CalendarService, and passes each event through addEvent, which uses findOrCreateSection to place
 * it in every day it covers. The filter methods then copy sections from a chosen day to the end of
 * that day's month into filteredCollections, narrowed by team and game type if asked. The lists
 * and the didInitialFetch, validated and fetchInProgress flags are inherited from EventListVM and
 * shared by all these steps, so filtering has data only after a refresh has filled
 * eventCollections.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.model

import com.dratebex.androidcoresdk.core.foundation.Event
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.EventListVM
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.calendar.CalendarService
import com.dratebex.androidcoresdk.utils.SYCalendarUtil
import com.dratebex.androidcoresdk.utils.SYMoment
import java.time.LocalDate
import java.time.LocalTime
import java.time.YearMonth
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * yearMonth picks the month to fetch, sectionType goes to every section this class creates,
 * includingLeadTrailingDates widens the fetch to the grid's outer days, and a non-null teamId
 * limits the fetch to that one team.
 */
class EventListViewModel(
    var yearMonth: YearMonth,
    private var sectionType: EventCollection.CollectionType = EventCollection.CollectionType.daily,
    val includingLeadTrailingDates: Boolean = false,
    val teamId: String? = null
) : EventListVM() {
    /**
     * Holds the last day passed to either filteredCollection overload.
     */
    private var selectedDate: LocalDate? = null
    val customScope = CoroutineScope(Job() + Dispatchers.Main)
    /**
     * Deferred of the fetch in flight; it is read and replaced only inside a block synchronized on
     * this object.
     */
    private var running: Deferred<Error?>? = null

    override fun filterCollection(
        selectedDate: LocalDate
    ) {
        // The result is built before the list is cleared, so the clear and the refill happen in
        // consecutive steps.
        val result = filteredCollection(selectedDate)
        filteredCollections.clear()
        filteredCollections.addAll(result)
    }

    override fun filteredCollection(
        selectedDate: LocalDate
    ): List<EventCollection> {
        // The window runs from the chosen day to its month's last day, inclusive: for 2024-02-10
        // it covers 10 to 29 February.
        val endOfMonth = selectedDate.withDayOfMonth(selectedDate.lengthOfMonth());

        val result = ArrayList<EventCollection>()

        eventCollections.forEach {
            if (it.sectionDate >= selectedDate && it.sectionDate <= endOfMonth) {
                result.add(it)
            }
        }

        this.selectedDate = selectedDate
        // The order comes from the sectionId strings, not from sectionDate.
        return result.sortedBy {
            it.sectionId
        }
    }

    override fun refresh(
        completion: (Error?) -> Unit
    ) {
        // The parameterless refresh fetches summaries only.
        this.refresh(true, completion)
    }

    fun refresh(
        summaryOnly: Boolean,
        completion: (Error?) -> Unit
    ) {
        // The scope runs on the main thread, so the lists that Compose reads never change while it measures them;
        // the fetch suspends, and the completion runs on the main thread too.
        customScope.launch {
            // A refresh asked for while one runs waits for it and shares its answer: runs side by side each emptied the
            // lists before the others filled them, so a day listed its events two or three times, or none.
            val run = synchronized(this@EventListViewModel) { running?.takeIf { it.isActive } ?: customScope.async {
            // Both flags are set before the fetch, so needToRefresh returns false from here on,
            // even when the fetch fails.
            if (didInitialFetch == false) {
                didInitialFetch = true
            }

            validated = true
            // Screens see no events until addEvent refills eventCollections, and
            // filteredCollections stays empty until a filter method runs again.
            eventCollections.clear()
            filteredCollections.clear()
            // The fetch is anchored at local midnight on the 1st of yearMonth.
            val date = yearMonth.atDay(1).atStartOfDay(ZoneId.systemDefault());
            val error = this@EventListViewModel.fetchEvents(
                date, summaryOnly = summaryOnly
            )

            // The new Deferred is stored while the lock is still held, so a refresh arriving next
            // finds it active and awaits it.
            error }.also { running = it } }
            // Every caller, including the one that started the run, receives the same Error or
            // null.
            completion(run.await())
        }

    }

    override fun filterCollection(
        selectedDate: LocalDate,
        selectedTeamIds: List<String>,
        gamesOnly: Boolean
    ) {
        val result = filteredCollection(
            selectedDate, selectedTeamIds, gamesOnly
        )
        filteredCollections.clear()
        filteredCollections.addAll(result)
    }

    override fun filteredCollection(
        selectedDate: LocalDate,
        selectedTeamIds: List<String>,
        gamesOnly: Boolean
    ): List<EventCollection> {
        val endOfMonth = selectedDate.withDayOfMonth(selectedDate.lengthOfMonth());
        val result = ArrayList<EventCollection>()

        eventCollections.forEach {
            if (it.sectionDate >= selectedDate && it.sectionDate <= endOfMonth) {
                val viewModels = ArrayList<EventViewModel>()
                it.eventVMs.forEach { vm ->
                    val teamId = vm.event?.teamId ?: "-1"
                    val containsTeam = selectedTeamIds.contains(teamId)
                    // When gamesOnly is false this test always passes; when it is true, only
                    // events whose type is exactly "game" pass.
                    val gameOnly = if (gamesOnly) vm.event?.type == "game" else true

                    if (containsTeam && gameOnly) {
                        viewModels.add(vm)
                    }
                }

                // Kept view models go into a new section, so the section in eventCollections is
                // left unchanged, and a day with no matches adds nothing.
                val replica = if (viewModels.isNotEmpty()) {
                    val newer = EventCollection(it.date, sectionType)
                    newer.eventVMs.addAll(viewModels)
                    newer
                } else {
                    ""
                }

                if (replica is EventCollection) {
                    result.add(replica)
                }
            }
        }

        this.selectedDate = selectedDate
        return result.sortedBy {
            it.sectionId
        }
    }

    /**
     * Caches the event in SYCache and inserts it into each day section it spans, clipped to the
     * fetch window. It returns false when a date is missing or can't be parsed, or when a section
     * can't be made. fetchEvents ignores the result.
     */
    private fun addEvent(
        event: Event,
        startRepeatingDate: ZonedDateTime,
        lastRepeatingDate: ZonedDateTime,
        forAgenda: Boolean = false,
        today: ZonedDateTime? = null
    ): Boolean {
        val evst = event.startDate
        val evet = event.endDate
        if (evst != null && evet != null) {

            val startDate = SYMoment.dateFromUTCString(evst);
            val endDate = SYMoment.dateFromUTCString(evet);
            if (startDate != null && endDate != null) {
                if (!SYMoment.isSameDay(startDate, endDate)) {

                    // handle multi-day events
                    var currentStartDate =
                        if (startDate.isBefore(startRepeatingDate)) startRepeatingDate else startDate
                    val currentEndDate =
                        if (endDate.isAfter(lastRepeatingDate)) lastRepeatingDate else endDate
                    // adjust for end date at midnight
                    var adjustedEndDate = currentEndDate
                    // An end at exactly midnight belongs to the day before. For Monday 10:00 to
                    // Wednesday 00:00, the end becomes Tuesday 23:59 and daysBetween is 1, so the
                    // event appears on Monday and Tuesday only. The window's own end is never
                    // shifted.
                    if (adjustedEndDate != lastRepeatingDate && adjustedEndDate.toLocalTime() == LocalTime.MIDNIGHT) {
                        adjustedEndDate = adjustedEndDate.minusMinutes(1)
                    }
                    val daysBetween = ChronoUnit.DAYS.between(
                        currentStartDate.toLocalDate(), adjustedEndDate.toLocalDate()
                    )

                    val firstSection = findOrCreateSection(currentStartDate) ?: return false
                    SYCache.shared.setEvent(event)
                    firstSection.insertEvent(event)

                    // Each repeat adds the next day. The id check stops an event from being listed
                    // twice on one day.
                    repeat(daysBetween.toInt()) {
                        currentStartDate = currentStartDate.plusDays(1)
                        val daySection = findOrCreateSection(
                            currentStartDate
                        ) ?: return false
                        if (daySection.eventVMs.none { ev -> ev.event?.id == event.id }) {
                            daySection.insertEvent(event)
                        }
                    }
                } else {
                    val section = findOrCreateSection(startDate) ?: return false
                    SYCache.shared.setEvent(event)
                    section.insertEvent(event)
                }

                return true
            }
        }
        return false
    }

    /**
     * Returns null on success, or the caught exception wrapped in an Error. The finally block
     * resets fetchInProgress on both paths.
     */
    private suspend fun fetchEvents(
        date: ZonedDateTime,
        personalCalendarOnly: Boolean = false,
        summaryOnly: Boolean = false
    ): Error? {
        try {
            var leadingDate: ZonedDateTime? = null
            var trailingDate: ZonedDateTime? = null

            // When either lead or trail list is empty, firstOrNull or lastOrNull gives null and
            // that end of the window falls back to the month bound.
            if (includingLeadTrailingDates) {
                val leadingDates = SYCalendarUtil.getLeadingDates(yearMonth)
                val trailingDates = SYCalendarUtil.getTrailingDates(yearMonth)
                leadingDate = leadingDates.firstOrNull()
                trailingDate = trailingDates.lastOrNull()
            }

            val startDateOfMonth = date.toLocalDate().atStartOfDay(ZoneId.systemDefault())
            val startDate = leadingDate ?: startDateOfMonth
            // Without lead or trail dates, the window for June 2024 runs from 1 June to 30 June,
            // both at local midnight.
            val endDate = trailingDate ?: startDateOfMonth.plusMonths(1).minusDays(1)

            // A teamId becomes a one-element filter, and null is passed on as it is.
            val teamfilter = teamId?.let { arrayListOf(it) }

            fetchInProgress.value = true
            val calendarService = CalendarService.shared
            val events = calendarService.fetchEvents(
                startDate,
                endDate,
                teamfilter,
                personalCalendarOnly,
                false,
                summaryOnly
            )
            // A null result adds no events and still counts as success.
            events?.forEach { event ->
                this.addEvent(event, startDate, endDate)
            }

            return null
        } catch (e: Exception) {
            print(e.message.toString())
            return Error(e)
        } finally {
            fetchInProgress.value = false
        }
    }

    /**
     * Looks up the section whose ID SYMoment derives from the date, and appends a new one when
     * none matches. When no ID can be derived, the random UUID matches nothing, so every such call
     * adds a section. A null date or a thrown exception yields null.
     */
    private fun findOrCreateSection(sectionDate: ZonedDateTime?): EventCollection? {
        return try {
            sectionDate?.let {
                val sectionId = SYMoment.eventCollectionIDFromDate(it) ?: UUID.randomUUID().toString()
                val section = eventCollections.firstOrNull {
                    it.sectionId == sectionId
                } ?: EventCollection(sectionDate, sectionType).also { created ->
                    eventCollections.add(created)
                }

                section
            }
        }catch (e: Exception) {
            print(e.message.toString())
            null
        }
    }

    /**
     * Derives the ID from local midnight of date, the same way findOrCreateSection does. A random
     * fallback ID finds no section.
     */
    override fun findCollection(date: LocalDate): EventCollection? {
        val dt = date.atStartOfDay(ZoneId.systemDefault())
        val identifier = SYMoment.eventCollectionIDFromDate(dt) ?: UUID.randomUUID().toString()

        return if (eventCollections.isNotEmpty()) {
            eventCollections.firstOrNull { it.sectionId == identifier }
        } else {
            null
        }
    }

    override fun needToRefresh(): Boolean {
        // True when no fetch has started or validated is false, but never while a fetch is
        // running.
        return (!didInitialFetch || !validated) && !fetchInProgress.value
    }

    override fun yearMonth(): YearMonth {
        return this.yearMonth
    }

}
