/*
 * Backs the personal calendar screen by answering as its data source, event delegate and UI
 * provider all at once, while handing navigation to a delegate. Event lists come from the
 * registered SYCalendarModule, looked up by name on each use. The module tracks the selected day
 * and month. When an event is created, updated or deleted, through either the service callbacks or
 * the screen's delegate callbacks, it reloads the list for the tracked month and narrows it to the
 * selected day.
 */
package com.dratebex.dratebex.modules.calendarUI

import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions
import com.dratebex.androidcoresdk.core.modules.calendar.CalendarScreenTopAppBarActionProvider
import com.dratebex.androidcoresdk.core.modules.calendar.CustomCalendarUIProvider
import com.dratebex.androidcoresdk.core.modules.calendar.SYCalendarModule
import com.dratebex.androidcoresdk.core.modules.calendar.model.EventViewModel
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.CalendarDataSource
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.CalendarEventDelegate
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.CustomCalendarInterface
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.CustomUIProvider
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.EventListVM
import com.dratebex.androidcoresdk.core.service.calendar.CalendarServiceEventHandler
import com.dratebex.androidcoresdk.core.service.navigation.CustomNavigationProvider
import java.time.LocalDate
import java.time.YearMonth

/**
 * The user's own calendar (`calendar`) with the event routes; its events come from SYCalendarModule.
 */
class SYCalendarUIModule(
    private val navDelegate: SYCalendarUIModuleNavDelegate = SYCalendarUIModuleNavDelegate()
) : SYModule(),
    CustomNavigationProvider by navDelegate,
    CustomCalendarInterface,
    CalendarDataSource,
    CalendarEventDelegate,
    CalendarServiceEventHandler {

    init {
        // The delegate gets a reference back to this module here, before any navigation call can
        // reach it.
        navDelegate.theModule = this
    }

    /**
     * Looked up anew on every access, so this is null while no module named "SYCalendarModule" is
     * registered or when the one registered has another type.
     */
    private val calendarModule: SYCalendarModule?
        get() = SYModuleManager.shared.findModule("SYCalendarModule") as? SYCalendarModule

    /**
     * Built on first use of uiProvider and reused after that.
     */
    private val customUIProvider by lazy { CustomCalendarUIProvider(this) }
    /**
     * Starts at the current month and changes only through onMonthChange. refresh() reads it to
     * pick which month to reload.
     */
    private var selectedYearMonth: YearMonth = YearMonth.now()

    /**
     * Changes only through onSelectDay and starts as today.
     */
    override var selectedDate: LocalDate = LocalDate.now()
        private set
    override val calendarType: String = "personalCalendar"

    /**
     * The setter ignores its argument: this property and the two below always return the module's
     * own provider or the module itself.
     */
    override var uiProvider: CustomUIProvider?
        get() = customUIProvider
        set(_) {}
    override var dataSource: CalendarDataSource
        get() = this
        set(_) {}
    override var eventDelegate: CalendarEventDelegate?
        get() = this
        set(_) {}

    /**
     * Returns null when the calendar module is absent, rather than failing.
     */
    fun getEventVM(eventId: String): EventViewModel? = calendarModule?.getEventVM(eventId)

    /** The top bar actions of the first module that provides some for the calendar screen. */
    fun findCustomAppBarActions(): TopAppBarActions? = SYModuleManager.shared
        .findModulesConforms<CalendarScreenTopAppBarActionProvider>().firstNotNullOfOrNull { it.calendarTopBarActions() }

    /**
     * The !! throws if SYCalendarModule is not registered when the screen asks for events.
     */
    override fun eventListVM(yearMonth: YearMonth, includingLeadTrailingDates: Boolean): EventListVM =
        calendarModule!!.getEventListVM(yearMonth, includingLeadTrailingDates)

    override fun refresh() {
        // Reloads the tracked month, not necessarily the one holding the selected day.
        // onMonthChange does not trigger a refresh by itself.
        val listVM = eventListVM(selectedYearMonth)
        // The day filter runs only after a successful reload. On error the list is left
        // unfiltered.
        listVM.refresh { error -> if (error == null) listVM.filterCollection(selectedDate) }
    }

    /**
     * All three service events lead to the same full reload of the tracked month.
     */
    override fun onCreateEvent(eventId: String) = refresh()
    override fun onUpdateEvent(eventId: String) = refresh()
    override fun onDeleteEvent(eventId: String) = refresh()

    /**
     * The delegate callbacks forward to the service handlers, so both paths end in refresh().
     */
    override fun didEventCreate(eventId: String) = onCreateEvent(eventId)
    override fun didEventUpdate(eventId: String) = onUpdateEvent(eventId)
    override fun didEventDelete(eventId: String) = onDeleteEvent(eventId)

    override fun onSelectDay(date: LocalDate) {
        selectedDate = date
    }

    /**
     * Compares by date value, so any LocalDate equal to the selected one matches.
     */
    override fun isSelectedDay(date: LocalDate): Boolean = selectedDate == date

    override fun onMonthChange(yearMonth: YearMonth) {
        selectedYearMonth = yearMonth
    }
}
