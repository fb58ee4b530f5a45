/*
 * Extends CalendarState with Compose-observable UI state: view mode, drag-driven scroll flags,
 * leading/trailing date display and the base date used to fetch events, each held in a
 * mutableStateOf so reads during composition recompose on change. Top-level extensions do
 * Sunday-start week arithmetic on the month grid, where week indexes are 1-based and agree between
 * getFirstDayOfWeek, getWeekIndexOfMonth and numberOfCalendarGridWeeks.
 */
package com.dratebex.dratebex.modules.procalendar.model

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.mutableStateOf
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.model.CalendarState
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters

class ProCalendarState(teamId: String? = null) : CalendarState(teamId) {

    val displayLeadingTrailingDates = mutableStateOf(true)
    /**
     * Starts in DETAIL and is read and written only through calendarViewMode.
     */
    private val calendarViewModeState = mutableStateOf(CalendarViewMode.DETAIL)
    private val isScrollingState = mutableStateOf(false)
    /**
     * Starts at today; isCalendarAtCurrentDate compares it against LocalDate.now() on each read,
     * so it turns false at midnight without any write.
     */
    private var baseDateToFetchEvents = mutableStateOf(LocalDate.now())

    // Computed property for view mode
    var calendarViewMode: CalendarViewMode
        get() = calendarViewModeState.value
        set(value) {
            calendarViewModeState.value = value
        }

    // Computed property for scrolling state
    var isScrolling: Boolean
        get() = isScrollingState.value
        set(value) {
            isScrollingState.value = value
        }

    // Check if calendar is at current date
    val isCalendarAtCurrentDate: Boolean
        get() = baseDateToFetchEvents.value == LocalDate.now()

    // Set base date
    fun setBaseDate(newDate: LocalDate) {
        baseDateToFetchEvents.value = newDate
    }

    var baseDate: LocalDate
        get() = baseDateToFetchEvents.value
        /**
         * The JvmName keeps this setter from clashing on the JVM with the setBaseDate(LocalDate)
         * function above.
         */
        @JvmName("assignBaseDate") set(value) = setBaseDate(value)

    private val userScrolledState = mutableStateOf(false)

    // Whether the user has dragged a scroll area of the calendar by hand
    val userScrolled: Boolean
        get() = userScrolledState.value

    fun setUserScrolled(value: Boolean) {
        userScrolledState.value = value
    }

    // A drag marks the calendar as scrolling until it stops or is cancelled
    fun onScrollInteraction(interaction: Interaction) {
        // Other interaction types, such as presses, leave isScrolling unchanged.
        when (interaction) {
            is DragInteraction.Start -> isScrolling = true
            is DragInteraction.Stop, is DragInteraction.Cancel -> isScrolling = false
        }
    }

    companion object {
        const val DAYS_IN_WEEK = 7
    }
}

// Extensions
fun YearMonth.getFirstDayOfWeek(weekIndex: Int): LocalDate {
    // weekIndex is 1-based: week 1 starts on the Sunday on or before the 1st, so if the 1st is a
    // Wednesday it begins three days earlier.
    return this.atDay(1)
        .with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
        .plusWeeks((weekIndex - 1).toLong())
}

fun YearMonth.getLastDayOfWeek(weekIndex: Int): LocalDate {
    return getFirstDayOfWeek(weekIndex)
        .with(TemporalAdjusters.nextOrSame(DayOfWeek.SATURDAY))
}

val YearMonth.numberOfCalendarGridWeeks: Int
    get() {
        val firstDayOfMonth = this.atDay(1)
        val startDayOfWeek = firstDayOfMonth.dayOfWeek
        val totalDays = this.lengthOfMonth()
        // value % 7 turns Sunday into 0 leading cells and Saturday into 6; a 31-day month starting
        // on Saturday needs ceil(37 / 7) = 6 rows, and a 28-day month starting on Sunday exactly
        // 4.
        return kotlin.math.ceil(
            (startDayOfWeek.value % 7 + totalDays).toDouble() /
                    ProCalendarState.DAYS_IN_WEEK
        ).toInt()
    }

fun LocalDate.getWeekDates(startOfWeek: DayOfWeek = DayOfWeek.SUNDAY): List<LocalDate> {
    val startDate = this.with(TemporalAdjusters.previousOrSame(startOfWeek))
    return (0L..6L).map { startDate.plusDays(it) }
}

fun LocalDate.getWeekIndexOfMonth(): Int {
    val firstDayOfMonth = this.withDayOfMonth(1)

    val startOfFirstWeek = firstDayOfMonth.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))

    val startOfCurrentWeek = this.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))

    val weeksBetween = ChronoUnit.WEEKS.between(startOfFirstWeek, startOfCurrentWeek)

    // ChronoUnit.WEEKS between two Sundays is exact, and adding 1 matches the 1-based index taken
    // by getFirstDayOfWeek.
    return (weeksBetween + 1).toInt()
}

fun LocalDate.startOfWeek(): LocalDate {
    val dayOfWeekValue = dayOfWeek.value
    // Same result as previousOrSame(SUNDAY): Sunday's value 7 steps back 0 days, Monday's value 1
    // steps back 1.
    val daysToSubtract = dayOfWeekValue % 7

    return minusDays(daysToSubtract.toLong())
}
