package com.dratebex.androidcoresdk.core.modules.sypost.view.posting.poll

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import java.time.LocalDateTime
import java.time.ZoneOffset

/**
 * A poll ends two hours from now at the earliest, so its end date is that day or later. The date
 * picker hands over the start of each day in UTC milliseconds.
 */
@OptIn(ExperimentalMaterial3Api::class)
class CustomSelectableDateForPollPost : SelectableDates {
    override fun isSelectableDate(utcTimeMillis: Long): Boolean {
        val firstDay = LocalDateTime.now().plusHours(2).toLocalDate().atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()
        return utcTimeMillis >= firstDay
    }

    override fun isSelectableYear(year: Int): Boolean {
        return year >= LocalDateTime.now().plusHours(2).year
    }
}
