/*
 * Gson maps the JSON key selectedCalendarIdsByUserId onto selectedCalendarIds, an empty list by
 * default.
 */
package com.dratebex.dratebex.modules.procalendar

import com.google.gson.annotations.SerializedName

data class CalendarIdsSelection(
    @SerializedName("selectedCalendarIdsByUserId")
    val selectedCalendarIds: List<String> = emptyList()
)
