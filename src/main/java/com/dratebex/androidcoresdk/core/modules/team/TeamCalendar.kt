/*
 * Backs a calendar view for one team, acting as its own data source and event delegate. A month
 * change replaces the current event list view model with one from a store keyed by month and team.
 * Event create, update and delete callbacks, and refresh, reload that view model and, only on
 * success, filter it to the selected day. Selecting a day just stores the date.
 */
package com.dratebex.androidcoresdk.core.modules.team

import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.modules.calendar.CustomCalendarUIProvider
import com.dratebex.androidcoresdk.core.modules.calendar.model.EventListVMStore
import com.dratebex.androidcoresdk.core.modules.calendar.model.EventListViewModel
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.CalendarDataSource
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.CalendarEventDelegate
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.CustomCalendarInterface
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.CustomUIProvider
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.EventListVM
import com.dratebex.androidcoresdk.core.service.SYCache
import java.time.LocalDate
import java.time.YearMonth

class TeamCalendar(val teamId: String): CustomCalendarInterface, CalendarDataSource, CalendarEventDelegate {
    private val customUIProvider = CustomCalendarUIProvider(this)
    override var selectedDate: LocalDate = LocalDate.now()
        private set

    /**
     * Fixed at construction, so the initial view model covers the month the object was created in,
     * even if it is used later.
     */
    private val yearMonth: YearMonth = YearMonth.now()

    /**
     * The setter ignores its argument, so the delegate is always this object; dataSource and
     * uiProvider below work the same way.
     */
    override var eventDelegate: CalendarEventDelegate?
        get() = this
        set(value) {}

    override fun eventListVM(yearMonth: YearMonth, includingLeadTrailingDates: Boolean): EventListVM {
        return eventListVMStore.eventListVM(yearMonth, teamId, includingLeadTrailingDates)
    }

    override var dataSource: CalendarDataSource
        get() = this
        set(value) {}
    override var uiProvider: CustomUIProvider?
        get() = customUIProvider
        set(value) {}

    /**
     * Looks the team up in the cache on every read; an uncached team (null) gives teamCalendar, as
     * does any type other than group.
     */
    override val calendarType: String
        get() {
            val team = SYCache.shared.getTeam(teamId)
            return if (team?.teamType == Team.TeamType.group) "groupCalendar" else "teamCalendar"
        }
    override fun isSelectedDay(date: LocalDate): Boolean = selectedDate == date

    override fun onCreateEvent(eventId: String) {
        // The lambda reads selectedEventListVM when the callback runs, so a month change before
        // then filters the newer view model.
        selectedEventListVM.refresh { error ->
            if (error == null) {
                selectedEventListVM.filteredCollection(selectedDate)
            }
        }
    }

    override fun onDeleteEvent(eventId: String) {
        selectedEventListVM.refresh { error ->
            if (error == null) {
                selectedEventListVM.filteredCollection(selectedDate)
            }
        }
    }

    override fun onMonthChange(yearMonth: YearMonth) {
        // With one argument, includingLeadTrailingDates takes the interface's default value.
        selectedEventListVM = eventListVM(yearMonth)
    }

    override fun onSelectDay(date: LocalDate) {
        // Does not refresh; the new date is used by the next refresh or event callback.
        selectedDate = date
    }

    override fun onUpdateEvent(eventId: String) {
        selectedEventListVM.refresh { error ->
            if (error == null) {
                selectedEventListVM.filteredCollection(selectedDate)
            }
        }
    }

    override fun refresh() {
        selectedEventListVM.refresh() { error ->
            if (error == null) {
                selectedEventListVM.filteredCollection(selectedDate)
            }
        }
    }

    private var selectedEventListVM: EventListVM = EventListViewModel(this.yearMonth, teamId = teamId)
    private var eventListVMStore: EventListVMStore = EventListVMStore()
}
