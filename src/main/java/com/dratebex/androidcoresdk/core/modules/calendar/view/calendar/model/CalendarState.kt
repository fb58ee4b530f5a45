package com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.model

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import java.time.LocalDate
import java.time.YearMonth

/**
 * Extension function for YearMonth to calculate the number of calendar grid weeks.
 * This function calculates the number of weeks required to display the month in a calendar grid,
 * with weeks starting on Sunday.
 *
 * @receiver YearMonth - The month for which to calculate the number of calendar grid weeks.
 * @return Int - The number of calendar grid weeks required to display the month.
 */
fun YearMonth.getNumberOfCalendarGridWeeks(): Int {
    // The first day of the month
    val firstDayOfMonth = atDay(1)
    // The day of the week for the first day of the month
    val firstDayOfMonthDayOfWeek = firstDayOfMonth.dayOfWeek
    // Number of days in the month
    val daysInMonth = lengthOfMonth()

    // Calculate the number of days that need to be displayed before the first day of the month
    // in order to align the first day of the month with the start of the week (Sunday maps to 0)
    val daysBeforeFirst = firstDayOfMonthDayOfWeek.value % 7

    // Calculate the number of weeks needed to display the month
    return kotlin.math.ceil((daysBeforeFirst + daysInMonth) / 7.0).toInt()
}

/**
 * Selection and month list of one calendar (a team's, or the personal one for a null teamId).
 */
open class CalendarState(val teamId: String? = null) {

    val calendarUiState = mutableStateOf(CalendarUiState(selectedStartDate = LocalDate.now()))
    val selectedDay = mutableStateOf(LocalDate.now())
    val displayDate = mutableStateOf(LocalDate.now())
    var showTodayButton by mutableStateOf(false)

    val listMonths: List<Month>

    init {
        val current = YearMonth.now()
        listMonths = (-MONTHS_AROUND..MONTHS_AROUND).map { offset ->
            val yearMonth = current.plusMonths(offset.toLong())
            Month(yearMonth, (0 until yearMonth.getNumberOfCalendarGridWeeks()).map { Week(it, yearMonth) })
        }
    }

    fun selectSingleDay(newDate: LocalDate) {
        val previous = selectedDay.value
        selectedDay.value = newDate
        calendarUiState.value = CalendarUiState(
            selectedStartDate = newDate,
            animateDirection = if (newDate.isBefore(previous)) AnimationDirection.BACKWARDS else AnimationDirection.FORWARDS
        )
    }

    fun setSelectedDay(newDate: LocalDate) = selectSingleDay(newDate)

    fun setDisplayDate(newDate: LocalDate) {
        displayDate.value = newDate
    }

    companion object {
        const val MONTHS_AROUND = 24
    }
}
