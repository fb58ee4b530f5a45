package com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.model

import java.time.YearMonth

data class Month(
    val yearMonth: YearMonth,
    val weeks: List<Week>
)

/**
 * Week number `number` (0-based) of the grid of `yearMonth`.
 */
data class Week(
    val number: Int,
    val yearMonth: YearMonth
)
