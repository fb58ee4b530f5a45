/*
 * Names the four layouts the calendar can be shown in.
 */
package com.dratebex.dratebex.modules.procalendar.model

enum class CalendarViewMode {
    SIMPLE,
    DETAIL,
    WEEK,
    DAY
}
