package com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.model

import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * The selected range of a calendar; a single-day selection has no end date.
 */
data class CalendarUiState(
    val selectedStartDate: LocalDate? = null,
    val selectedEndDate: LocalDate? = null,
    val animateDirection: AnimationDirection? = null
) {
    val numberSelectedDays: Float
        get() {
            if (selectedStartDate == null) return 0f
            if (selectedEndDate == null) return 1f
            return ChronoUnit.DAYS.between(selectedStartDate, selectedEndDate.plusDays(1)).toFloat()
        }
}
