/*
 * Shows a date and/or time picker in a full-screen bottom sheet through BottomSheetService and
 * passes the chosen LocalDateTime to setDateTime on confirm. When the caller sets isOpen to true,
 * the LaunchedEffect resets the picker states and shows a sheet built from Header and Body. Body
 * uses isDateOpen to switch between the date panel and the time panel. Header's confirm button
 * joins the selected UTC day with the clock's hour and minute. Every exit path goes through
 * onClose, which sets isOpen back to false so the next open triggers the effect again.
 */
package com.dratebex.androidcoresdk.component.SYDateTimePicker

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerDefaults
import androidx.compose.material3.TimePickerState
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.component.SYTextButton
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * A null dateTime means the sheet opens on today's UTC date and 00:00. A null selectableDates
 * allows every date. confirmButtonText labels the header's confirm action.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SYDateTimePicker(
    isOpen: MutableState<Boolean>,
    dateTime: LocalDateTime? = LocalDateTime.now(),
    setDateTime: (LocalDateTime) -> Unit,
    showTimePicker: Boolean = true,
    showDatePicker: Boolean = true,
    confirmButtonText: String = "Confirm",
    selectableDates: SelectableDates? = null,
) {
    // DatePicker works in epoch millis at UTC midnight, so dateTime's calendar day is converted at
    // ZoneOffset.UTC and never at the device zone. The same value also sets the month shown first.
    val datePickerState =
        rememberDatePickerState(
            selectableDates = selectableDates ?: DatePickerDefaults.AllDates,
            initialSelectedDateMillis = dateTime?.toLocalDate()?.atStartOfDay(ZoneOffset.UTC)?.toInstant()?.toEpochMilli(),
            initialDisplayedMonthMillis = dateTime?.toLocalDate()?.atStartOfDay(ZoneOffset.UTC)?.toInstant()?.toEpochMilli(),
        )
    // Plain variable, replaced with a fresh state each time the picker opens
    var timePickerState =
        rememberTimePickerState(
            initialHour = dateTime?.let { it.hour } ?: 0,
            initialMinute = dateTime?.let { it.minute } ?: 0,
            is24Hour = false
        )
    // derivedStateOf re-evaluates only when selectedDateMillis changes. Keeping confirm disabled
    // while it is null is what guards the non-null assertion in Header's confirm handler.
    val confirmEnabled = remember { derivedStateOf { datePickerState.selectedDateMillis != null } }
    // If both pickers are shown the title is "Select Date/Time" and if only time is shown it is
    // "Select Time". Every other case falls to "Select Date", including the case where both flags
    // are false.
    val title = if (showDatePicker && showTimePicker) "Select Date/Time" else if (showTimePicker) "Select Time" else "Select Date"
    // When true the DatePicker panel is expanded, and when false the TimePicker panel is. The two
    // AnimatedVisibility blocks read it with opposite sense, so at most one panel is open at a
    // time.
    val isDateOpen = remember { mutableStateOf(false) }
    val dateTimePicker = MaterialTheme.customColorScheme.component.dateTimePicker

    // The close icon, the confirm action and the sheet's onDismiss all call this. It closes the
    // most recently shown sheet, which pairs with the show call in the effect. It then clears
    // isOpen so that a later true value changes the effect key again.
    fun onClose() {
        BottomSheetService.shared.closeLastSheet()
        isOpen.value = false
    }

    // The millis are read at UTC, as DatePicker stores them, so the label matches the highlighted
    // day. It returns null when nothing is selected, and Body's toString() then renders that as
    // the text "null".
    fun formattedDate(): String? {
        return try{
            datePickerState.selectedDateMillis?.let {
                Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate().format(DateTimeFormatter.ofPattern("MM/dd/yyyy"))
            }
        } catch (e: Exception) {
            null
        }
    }

    // The pattern is 12-hour with an AM/PM marker. For example, hour 13 and minute 5 give "01:05
    // PM" in an English locale. Any exception from building or formatting the time yields null.
    fun formattedTime(): String? {
        return try{
            LocalTime.of(timePickerState.hour, timePickerState.minute)?.let {
                it.format(DateTimeFormatter.ofPattern("hh:mm a"))
            }
        } catch (e: Exception) {
            null
        }
    }

    @Composable
    fun Body() {
        // One item holds the whole layout so the tall DatePicker can scroll inside the full-screen
        // sheet.
        LazyColumn(modifier = Modifier.fillMaxSize().padding(10.dp)){
            item {
                if (showDatePicker) {
                    Row(horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 25.dp)){
                        Text( text = "Date", modifier = Modifier.weight(1f), style = SYTextStyle.syTextStyleCustomLargeText(FontWeight.SemiBold, dateTimePicker.labelText) )
                        // Tapping the date value expands the calendar, and the time panel
                        // collapses because its visibility is the inverse flag.
                        Button(
                            onClick = { isDateOpen.value = true },
                            shape = RoundedCornerShape(10.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = dateTimePicker.segmentButtonBackground)
                        ) {
                            Text(
                                text = formattedDate().toString(),
                                color = MaterialTheme.customColorScheme.component.dateTimePicker.dateSelectedDayText,
                                style = SYTextStyle.syTextStyleLabel(),
                            )
                        }
                    }
                    // The panel animates its height in and out instead of toggling abruptly.
                    AnimatedVisibility(visible = isDateOpen.value, enter = expandVertically(), exit = shrinkVertically()){
                        DatePicker(
                            state = datePickerState,
                            modifier = Modifier.fillMaxWidth(),
                            title = null,
                            headline = null,
                            showModeToggle = false,
                            colors = DatePickerDefaults.colors(
                                containerColor = dateTimePicker.dateContainerBackground,
                                selectedDayContentColor = dateTimePicker.dateSelectedDayText,
                                selectedDayContainerColor = dateTimePicker.dateSelectedDayBackground,
                                todayContentColor = dateTimePicker.dateTodayText,
                                todayDateBorderColor = dateTimePicker.dateTodayBorder,
                            ),
                        )
                    }
                }
                // The divider appears only when both sections are present, to separate them.
                if (showDatePicker && showTimePicker) {
                    Divider(color = MaterialTheme.colorScheme.outlineVariant, modifier = Modifier.padding(vertical = 10.dp))
                }
                if (showTimePicker) {
                    Row(horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.fillMaxWidth().padding(start = 25.dp, end = 25.dp, bottom = 10.dp)){
                        Text( text = "Time", modifier = Modifier.weight(1f), style = SYTextStyle.syTextStyleCustomLargeText(FontWeight.SemiBold, dateTimePicker.labelText) )
                        // Tapping the time value sets the flag to false, which collapses the
                        // calendar and expands the clock.
                        Button(
                            onClick = { isDateOpen.value = false },
                            shape = RoundedCornerShape(10.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = dateTimePicker.segmentButtonBackground)
                        ) {
                            Text(
                                text = formattedTime().toString(),
                                color = MaterialTheme.customColorScheme.component.dateTimePicker.clockText,
                                style = SYTextStyle.syTextStyleLabel(),
                            )
                        }
                    }
                    // In time-only mode the effect sets isDateOpen to false on open, so the clock
                    // is visible immediately without a tap.
                    AnimatedVisibility(visible = isDateOpen.value == false, enter = expandVertically(), exit = shrinkVertically()){
                        // This reads whatever object timePickerState holds at composition, and the
                        // open effect replaces that object on each open.
                        TimePicker(
                            state = timePickerState,
                            modifier = Modifier.fillMaxWidth().wrapContentSize(Alignment.Center),
                            colors = TimePickerDefaults.colors(
                                clockDialColor = dateTimePicker.clockBackground,
                                selectorColor = dateTimePicker.clockAccent,
                                clockDialSelectedContentColor = dateTimePicker.dateContainerBackground,
                                clockDialUnselectedContentColor = dateTimePicker.clockText,
                                periodSelectorBorderColor = dateTimePicker.clockAccent,
                                periodSelectorSelectedContentColor = dateTimePicker.dateContainerBackground,
                                periodSelectorSelectedContainerColor = dateTimePicker.clockAccent,
                                periodSelectorUnselectedContainerColor = dateTimePicker.dateContainerBackground,
                                periodSelectorUnselectedContentColor = dateTimePicker.clockAccent,
                                timeSelectorSelectedContentColor = dateTimePicker.clockText,
                                timeSelectorSelectedContainerColor = dateTimePicker.timeSelectorSelectedBackground,
                                timeSelectorUnselectedContainerColor = dateTimePicker.clockBackground,
                                timeSelectorUnselectedContentColor = dateTimePicker.clockText,
                                containerColor = Color.Transparent,
                            ),
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun Header() {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp),
        ) {
            // Fixed 80dp boxes on both sides keep the title centred however wide the close icon
            // and confirm button are.
            Box(modifier = Modifier.width(80.dp).wrapContentSize(Alignment.CenterStart)) {
                IconButton(
                    onClick = { onClose() },
                ) {
                    Icon(painter = painterResource(R.drawable.x),
                        tint = dateTimePicker.closeIcon,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp))
                }
            }
            Text(
                text = title,
                modifier = Modifier.weight(1f).wrapContentSize(Alignment.Center),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = SYTextStyle.syTextStyleTopBarTitle(),
            )
            Box(modifier = Modifier.width(80.dp).wrapContentSize(Alignment.CenterEnd)) {
                // The selected millis are read as a UTC LocalDateTime, and then hour and minute
                // are taken from the clock while seconds and nanos are set to zero. For example, a
                // UTC-midnight selection with hour 14 and minute 30 becomes that day at
                // 14:30:00.0. In date-only mode, hour and minute still come from timePickerState,
                // which holds dateTime's time or 00:00.
                SYTextButton(
                    text = confirmButtonText,
                    onClick = {
                        val date = LocalDateTime.ofInstant(Instant.ofEpochMilli(datePickerState.selectedDateMillis!!), ZoneOffset.UTC)
                        val dateTime = date.withHour(timePickerState.hour).withMinute(timePickerState.minute).withSecond(0).withNano(0)
                        setDateTime(dateTime)
                        onClose()
                    },
                    enabled = confirmEnabled.value,
                )
            }
        }
    }

    // Reset the picker state and show the sheet each time it opens
    LaunchedEffect(isOpen.value) {
        // The effect restarts whenever isOpen.value changes but only acts when it has become true.
        // Closing is handled by onClose.
        if (isOpen.value) {
            // With both pickers the sheet opens on the date panel. Otherwise the flag equals
            // showDatePicker, so time-only mode opens on the clock.
            isDateOpen.value = if (showDatePicker && showTimePicker) true else showDatePicker
            // The selection is reset on every open so earlier unconfirmed picks are dropped. It
            // uses dateTime's full instant at UTC, or today's UTC midnight when dateTime is null,
            // so confirm is enabled as soon as the sheet appears.
            datePickerState.selectedDateMillis = dateTime?.let { it.atZone(ZoneOffset.UTC).toInstant().toEpochMilli() }
                ?: LocalDate.now().atStartOfDay(ZoneOffset.UTC).toInstant()?.toEpochMilli()
            // A fresh 12-hour state replaces the previous one, discarding clock edits from an
            // earlier open that was not confirmed.
            timePickerState = TimePickerState(
                initialHour = dateTime?.let { it.hour } ?: 0,
                initialMinute = dateTime?.let { it.minute } ?: 0,
                is24Hour = false
            )
            // The sheet has no drag handle and can be dismissed by gesture. Its onDismiss goes
            // through onClose so isOpen is reset in that case too. Header and Body are passed as
            // lambdas so the service composes them inside the sheet.
            if (isOpen.value) {
                val conf = SYBottomSheetConfiguration(
                    customTitleView = { Header() },
                    customView = { Body() },
                    buttons = arrayListOf(),
                    isFullScreen = true,
                    onDismiss = { onClose() },
                    hideDragHandle = true,
                    hidesByGesture = true,
                )
                // The sheet is pushed onto the service's stack, and onClose later removes it with
                // closeLastSheet.
                BottomSheetService.shared.show(conf)
            }
        }
    }
}
