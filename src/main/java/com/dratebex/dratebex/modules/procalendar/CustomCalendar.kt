/*
 * Serves the calendar view as its data source, its event delegate and the holder of its UI
 * provider, all at once. It keeps the selected day and the event list model for the month in view.
 * Day, week and month changes swap in a model fetched from the module. Create, update and delete
 * callbacks refresh the current model, filter it to the selected day, have the module invalidate
 * every event list model and rebuild the monthly events cache.
 */
package com.dratebex.dratebex.modules.procalendar

import com.dratebex.androidcoresdk.core.modules.calendar.model.EventListViewModel
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.CalendarDataSource
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.CalendarEventDelegate
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.CustomCalendarInterface
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.CustomUIProvider
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.EventListVM
import com.dratebex.dratebex.modules.procalendar.model.ProCalendarState

import java.time.LocalDate
import java.time.YearMonth

class CustomCalendar(module: ProCalendarModule) : CustomCalendarInterface, CalendarDataSource, CalendarEventDelegate{
    var theModule: ProCalendarModule = module
    /**
     * This is built during construction with this. That works because dataSource and eventDelegate
     * below are getters that return this, not fields that are still unset.
     */
    private val customUIProvider = CustomCalendarUIProvider(customCalendar = this)

    override var selectedDate: LocalDate = LocalDate.now()
        private set
    private val yearMonth: YearMonth = YearMonth.now()
    /**
     * Starts as a direct EventListViewModel for the current month, not one obtained from the
     * module; the first day, week or month change replaces it.
     */
    private var selectedEventListVM: EventListVM = EventListViewModel(yearMonth)

    override fun eventListVM(yearMonth: YearMonth, includingLeadTrailingDates: Boolean): EventListVM {
        return theModule.getEventListVM(yearMonth, includingLeadTrailingDates)
    }

    override val calendarType: String
        get() = "myCalendar"

    /**
     * These setters discard any assigned value, so the properties always resolve to this instance
     * and its own UI provider.
     */
    override var dataSource: CalendarDataSource
        get() = this
        set(_) {}

    override var eventDelegate: CalendarEventDelegate?
        get() = this
        set(_) {}

    override var uiProvider: CustomUIProvider?
        get() = customUIProvider
        set(_) {}

    override fun isSelectedDay(date: LocalDate): Boolean {
        return selectedDate == date
    }
    
    override fun onCreateEvent(eventId: String) {
        // The follow-up steps run only when refresh reports no error. The filter uses selectedDate
        // as it stands when the callback fires.
        selectedEventListVM.refresh { error ->
            if (error == null) {
                selectedEventListVM.filterCollection(selectedDate)
                theModule.inValidateAllEventListVMs()
                theModule.getCalendarVM().refreshMonthlyEventsCache()
            }
        }
    }

    /**
     * Only the date's month matters, so any two days in the same month request the same model. The
     * lead/trailing flag comes from the current calendar state.
     */
    override fun onDayChange(date: LocalDate) {
        val calendarState: ProCalendarState = theModule.getCalendar()
        val month = YearMonth.from(date)
        selectedEventListVM = eventListVM(month, calendarState.displayLeadingTrailingDates.value)
    }

    override fun onDeleteEvent(eventId: String) {
        selectedEventListVM.refresh { error ->
            if (error == null) {
                selectedEventListVM.filterCollection(selectedDate)
                theModule.inValidateAllEventListVMs()
                theModule.getCalendarVM().refreshMonthlyEventsCache()
            }
        }
    }

    override fun onMonthChange(yearMonth: YearMonth) {
        selectedEventListVM = eventListVM(yearMonth, theModule.getCalendar().displayLeadingTrailingDates.value)
    }
    
    override fun onSelectDay(date: LocalDate) {
        // Leaves the event list model unchanged; the new date takes effect at the next
        // filterCollection call after a refresh.
        selectedDate = date
    }

    override fun onUpdateEvent(eventId: String) {
        selectedEventListVM.refresh { error ->
            if (error == null) {
                selectedEventListVM.filterCollection(selectedDate)
                theModule.inValidateAllEventListVMs()
                theModule.getCalendarVM().refreshMonthlyEventsCache()
            }
        }
    }

    override fun onWeekChange(date: LocalDate) {
        val calendarState: ProCalendarState = theModule.getCalendar()
        val month = YearMonth.from(date)
        selectedEventListVM = eventListVM(month, calendarState.displayLeadingTrailingDates.value)
    }

    /**
     * Unlike the event callbacks, this leaves the module's other event list models valid.
     */
    override fun refresh() {
        selectedEventListVM.refresh { error ->
            if (error == null) {
                selectedEventListVM.filterCollection(selectedDate)
                theModule.getCalendarVM().refreshMonthlyEventsCache()
            }
        }
    }
}
