package com.dratebex.androidcoresdk.component.SYDateTimePicker

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset

/**
 * Picker for a post's scheduled date: [onDoneSelectedDate] gets the confirmed date and time. Without
 * [selectableDates], the two flags limit the days to today onwards / up to today.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SYDateTimePicker(
    isOpen: MutableState<Boolean>,
    selectedDate: LocalDateTime?,
    onDoneSelectedDate: (LocalDateTime) -> Unit,
    canSelectFutureDate: Boolean = true,
    canSelectPreviousDate: Boolean = true,
    selectableDates: SelectableDates? = null,
) {
    val today = LocalDate.now().atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()
    SYDateTimePicker(
        isOpen = isOpen,
        dateTime = selectedDate,
        setDateTime = onDoneSelectedDate,
        selectableDates = selectableDates ?: object : SelectableDates {
            override fun isSelectableDate(utcTimeMillis: Long): Boolean =
                (canSelectFutureDate || utcTimeMillis <= today) && (canSelectPreviousDate || utcTimeMillis >= today)
        },
    )
}

