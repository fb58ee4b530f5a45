package com.dratebex.androidcoresdk.core.modules.sypost.view.posting

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import com.dratebex.androidcoresdk.utils.ScheduleDateUtils
import java.time.ZoneOffset

/**
 * A post can be scheduled from the day of the earliest time the pickers offer on. The date
 * picker hands over the start of each day in UTC milliseconds.
 */
@OptIn(ExperimentalMaterial3Api::class)
class CustomSelectableDateForScheduledPost : SelectableDates {
    override fun isSelectableDate(utcTimeMillis: Long): Boolean {
        val firstDay = ScheduleDateUtils.clientMinimum().toLocalDate().atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()
        return utcTimeMillis >= firstDay
    }

    override fun isSelectableYear(year: Int): Boolean {
        return year >= ScheduleDateUtils.clientMinimum().year
    }
}
