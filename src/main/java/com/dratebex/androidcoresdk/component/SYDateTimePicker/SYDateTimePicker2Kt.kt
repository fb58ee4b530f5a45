/*
 * Shows a date and time picker inside a bottom sheet built with Compose Material3. The main
 * composable owns the DatePickerState and TimePickerState and derives whether confirming is
 * allowed. Each time isOpen turns true, it reseeds both states from dateTime and hands a header
 * and a body to BottomSheetService. The header either closes the sheet or combines the selected
 * day, read as UTC, with the picked hour and minute and passes the result to setDateTime. The body
 * lays out the Material DatePicker and a tappable time row that toggles a popup wheel, placed from
 * measured root coordinates. The header close, confirm and onDismiss paths all end in
 * SYDateTimePicker2OnClose.
 */
package com.dratebex.androidcoresdk.component.SYDateTimePicker

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TimePickerState
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.component.SYTextButton
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.SYDateTimePickerColors
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlin.math.roundToInt

/**
 * A custom date and time picker shown in a bottom sheet.
 * @param isOpen The mutable state to control the visibility of the bottom sheet.
 * @param isFullScreen Whether the picker body should fill the available size.
 * @param dateTime The initial date and time to display.
 * @param setDateTime The callback to set the selected date and time.
 * @param showTimePicker Whether to show the time picker.
 * @param showDatePicker Whether to show the date picker.
 * @param confirmButtonText The text to display on the confirm button.
 * @param selectableDates The selectable dates for the date picker.
 * @param title The title of the bottom sheet; when null it is derived from the shown pickers.
 * @param minDateTime The minimum selectable date and time.
 * @param maxDateTime The maximum selectable date and time.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SYDateTimePicker2(
    isOpen: MutableState<Boolean>,
    isFullScreen: Boolean = true,
    dateTime: LocalDateTime? = LocalDateTime.now(),
    setDateTime: (LocalDateTime) -> Unit,
    showTimePicker: Boolean = true,
    showDatePicker: Boolean = true,
    confirmButtonText: String = "Confirm",
    selectableDates: SelectableDates? = null,
    title: String? = null,
    minDateTime: LocalDateTime = LocalDateTime.MIN,
    maxDateTime: LocalDateTime = LocalDateTime.MAX,
) {

    // The initial selected day is midnight in the system default zone, while the displayed month
    // is midnight in UTC. When dateTime is null, both are null and no day starts selected. The
    // LaunchedEffect below overwrites both values with UTC-based millis every time the sheet
    // opens.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = dateTime
            ?.toLocalDate()
            ?.atStartOfDay(ZoneId.systemDefault())
            ?.toInstant()
            ?.toEpochMilli(),
        initialDisplayedMonthMillis = dateTime
            ?.toLocalDate()
            ?.atStartOfDay(ZoneOffset.UTC)
            ?.toInstant()
            ?.toEpochMilli(),
        selectableDates = selectableDates ?: object : SelectableDates {
            // Every year is allowed, so only the day-level check below restricts the calendar.
            override fun isSelectableYear(year: Int): Boolean {
                return true
            }

            // Converts the picker's UTC millis to a calendar day and keeps it only if it falls
            // within the date parts of minDateTime and maxDateTime, both ends inclusive. A
            // minDateTime at 15:30 still leaves its whole day selectable, and confirmEnabled then
            // rejects times up to 15:30. With the default MIN and MAX bounds, every day passes.
            // This object is used only when no selectableDates is passed.
            override fun isSelectableDate(
                utcTimeMillis: Long
            ): Boolean {
                val selectedDate =
                    utcTimeMillis.let {
                        Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDateTime()
                    }
                val dayDate = minDateTime.toLocalDate()
                val maxDate = maxDateTime.toLocalDate()
                return !selectedDate.toLocalDate().isBefore(dayDate) && !selectedDate.toLocalDate().isAfter(maxDate)
            }
        }
    )
    // is24Hour is false, which fits the 12-hour "h:mm a" text shown in the time row. A null
    // dateTime starts the clock at 00:00.
    val timePickerState = rememberTimePickerState(
        initialHour = dateTime?.hour ?: 0,
        initialMinute = dateTime?.minute ?: 0,
        is24Hour = false
    )
    // The derived state is remembered without keys and reads the bounds through updated state, so
    // it follows the latest minDateTime and maxDateTime. It recomputes whenever the selected day,
    // hour, minute or a bound changes.
    // Both bounds are exclusive, so a pick exactly equal to minDateTime or maxDateTime disables
    // confirm.
    val currentMinDateTime = rememberUpdatedState(minDateTime)
    val currentMaxDateTime = rememberUpdatedState(maxDateTime)
    var confirmEnabled = remember {
            derivedStateOf {
                // Confirm stays disabled until a day is selected, so the header's confirm handler
                // never sees a null day while the button is enabled.
                val selectedDateMillis = datePickerState.selectedDateMillis
                if (selectedDateMillis == null) {
                    false
                } else {
                    // This uses the same UTC conversion and the same zeroing of seconds and nanos
                    // as the confirm handler, so the value checked here is the value that gets
                    // emitted. For example, with minDateTime at 10:00:30, picking 10:00 gives
                    // 10:00:00, which is not after the bound, so confirm is off; picking 10:01
                    // enables it.
                    val dateTime = Instant.ofEpochMilli(selectedDateMillis).atZone(ZoneOffset.UTC).toLocalDateTime()
                    val selectedDateTime = dateTime.withHour(timePickerState.hour).withMinute(timePickerState.minute).withSecond(0).withNano(0)
                    selectedDateTime.isAfter(currentMinDateTime.value) && selectedDateTime.isBefore(currentMaxDateTime.value)
                }
            }
        }

    // Showing only the time picker gives "Select Time". Every other combination, including both
    // flags false, falls back to "Select Date".
    val titleText = title ?: run {
        if (showDatePicker && showTimePicker) {
            "Select Date/Time"
        } else if (showTimePicker) {
            "Select Time"
        } else {
            "Select Date"
        }
    }

    // These holders are owned here and passed by reference into the sheet body. Its
    // onGloballyPositioned callbacks write the measured positions and sizes, and the popup offset
    // is computed from them.
    val isTimePickerModalOpen = remember { mutableStateOf(false) }
    val rootWindowOffset = remember { mutableStateOf(Offset.Zero) }
    val timePickerModalOffset = remember { mutableStateOf(Offset.Zero) }
    val popupHeightPx = remember { mutableIntStateOf(0) }
    val timeTextSize = remember { mutableStateOf(IntSize.Zero) }
    // The color set is read during composition and captured by the sheet lambdas when the effect
    // runs.
    val dateTimePicker = MaterialTheme.customColorScheme.component.dateTimePicker


    // The effect is keyed on isOpen.value, so it reruns on every change, but only a change to true
    // shows a sheet. Setting isOpen to false does nothing here; closing is done by
    // SYDateTimePicker2OnClose.
    LaunchedEffect(isOpen.value) {
        if (isOpen.value) {
            // dateTime is read as a UTC wall time, so these millis can carry a time of day. The
            // day is later read back in UTC and its hour and minute are replaced, so only the day
            // matters. Without a dateTime, today's UTC midnight is used.
            val timestamp = dateTime?.atZone(ZoneOffset.UTC)?.toInstant()?.toEpochMilli()
                ?: LocalDate.now().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
            // The visible month is moved together with the selection, so reopening lands on the
            // reseeded day.
            datePickerState.selectedDateMillis = timestamp // set the new date when component open to avoid using the old date
            datePickerState.displayedMonthMillis = timestamp
            // The time is reset as well, so a wheel change from an earlier session without
            // confirming does not carry over.
            timePickerState.hour = dateTime?.hour ?: 0
            timePickerState.minute = dateTime?.minute ?: 0
            // titleText, the flags, the colors and setDateTime are the values from the composition
            // that launched this effect, so later changes to them do not reach an open sheet. The
            // state objects are shared by reference and stay live. hidesByGesture is false, so
            // closing goes through the header or onDismiss, and both reset isOpen.
            val bottomSheetConfiguration = SYBottomSheetConfiguration(
                customTitleView = {
                    SYDateTimePicker2Header(
                        titleText,
                        isOpen = isOpen,
                        colors = dateTimePicker,
                        confirmButtonText = confirmButtonText,
                        confirmEnabled = confirmEnabled,
                        datePickerState = datePickerState,
                        setDateTime = setDateTime,
                        timePickerState = timePickerState

                    )
                },
                customView = {
                    SYDateTimePicker2Body(
                        rootWindowOffset = rootWindowOffset,
                        isFullScreen = isFullScreen,
                        showDatePicker = showDatePicker,
                        colors = dateTimePicker,
                        datePickerState = datePickerState,
                        showTimePicker = showTimePicker,
                        isTimePickerModalOpen = isTimePickerModalOpen,
                        timePickerModalOffset = timePickerModalOffset,
                        popupHeightPx = popupHeightPx,
                        timeTextSize = timeTextSize,
                        timePickerState = timePickerState
                    )
                },
                buttons = arrayListOf(),
                hideDragHandle = true,
                onDismiss = { SYDateTimePicker2OnClose(isOpen) },
                hidesByGesture = false,
                enableImePadding = false
            )

            // Shown only after both pickers have been reseeded, so the first frame of the sheet
            // displays the new values.
            BottomSheetService.shared.show(bottomSheetConfiguration)
        }
    }
}

/**
 * Header row with a close button, the title and the confirm button. Its side boxes have a fixed
 * width of 80dp each, so the weighted title stays centered whatever the button widths are.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SYDateTimePicker2Header (
    title: String,
    isOpen: MutableState<Boolean>,
    colors: SYDateTimePickerColors,
    confirmButtonText: String,
    confirmEnabled: State<Boolean>,
    datePickerState: DatePickerState,
    setDateTime: (LocalDateTime) -> Unit,
    timePickerState: TimePickerState
) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box (Modifier.width(80.dp).wrapContentSize(Alignment.CenterStart)) {
            IconButton(onClick = { SYDateTimePicker2OnClose(isOpen) }) {
                Icon(
                    painterResource(R.drawable.x),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = colors.closeIcon
                )
            }
        }
        // The title takes the remaining width and is cut to one ellipsized line, so a long title
        // cannot push the side boxes out.
        Text(
            title,
            Modifier.weight(1f, true).wrapContentSize(Alignment.Center),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = SYTextStyle.syTextStyleTopBarTitle()
        )
        Box (Modifier.width(80.dp).wrapContentSize(Alignment.CenterEnd)) {
            // The `!!` relies on enabled being bound to confirmEnabled, which is false whenever no
            // day is selected. setDateTime is called before the sheet is closed.
            SYTextButton(
                onClick = {
                    val selectedDateMillis = datePickerState.selectedDateMillis
                    val dateTime = Instant.ofEpochMilli(selectedDateMillis!!).atZone(ZoneOffset.UTC).toLocalDateTime()
                    val selectedDateTime = dateTime.withHour(timePickerState.hour).withMinute(timePickerState.minute).withSecond(0).withNano(0)

                    setDateTime(selectedDateTime)
                    SYDateTimePicker2OnClose(isOpen)
                },
                text = confirmButtonText,
                enabled = confirmEnabled.value
            )
        }
    }
}

/**
 * Scrollable sheet body. Its top-left position in root coordinates is recorded so the time popup
 * can be placed relative to it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SYDateTimePicker2Body (
    rootWindowOffset: MutableState<Offset>,
    isFullScreen: Boolean,
    showDatePicker: Boolean,
    colors: SYDateTimePickerColors,
    datePickerState: DatePickerState,
    showTimePicker: Boolean,
    isTimePickerModalOpen: MutableState<Boolean>,
    timePickerModalOffset: MutableState<Offset>,
    popupHeightPx: MutableIntState,
    timeTextSize: MutableState<IntSize>,
    timePickerState: TimePickerState

) {
    // In full-screen mode the list fills the sheet; otherwise it wraps its content height.
    LazyColumn(
        modifier = Modifier.onGloballyPositioned { layoutCoordinates ->
            rootWindowOffset.value = layoutCoordinates.positionInRoot()
        }.then(if (isFullScreen) Modifier.fillMaxSize() else Modifier.wrapContentHeight()).padding(10.dp),
    ) {
        // All the content sits in a single lazy item, so the date picker, the divider and the time
        // row compose together.
        item {
            if (showDatePicker) {
                DatePicker(
                    state = datePickerState,
                    modifier = Modifier.fillMaxWidth(),
                    title = null,
                    headline = null,
                    showModeToggle = false,
                    colors = DatePickerDefaults.colors(
                        todayDateBorderColor = colors.dateTodayBorder,
                        todayContentColor = colors.dateTodayText,
                        selectedDayContainerColor = colors.dateSelectedDayBackground,
                        selectedDayContentColor = colors.dateSelectedDayText,
                        containerColor = colors.dateContainerBackground,
                        weekdayContentColor = colors.dateWeekdayLabel,
                        navigationContentColor = colors.dateNavigationIcon
                    )
                )
            }

            // The divider appears only when both pickers are shown.
            if (showDatePicker && showTimePicker) {
                HorizontalDivider(
                    modifier = Modifier.padding(bottom = 10.dp),
                    color = colors.timeRowBackground,
                )
            }

            if (showTimePicker) {
                if (isTimePickerModalOpen.value) {
                    // Place the popup above the time row, relative to the body's root position
                    val offsetX = (timePickerModalOffset.value.x - rootWindowOffset.value.x).roundToInt()
                    // Example: time text at root y 800, body at root y 100 and popup height 300
                    // give 700 - 300 = 400. Subtracting a 40px text height on the next line gives
                    // 360, above the row. Until the popup has been measured once, popupHeightPx is
                    // 0, so the first placement ignores its height.
                    val offsetY = (timePickerModalOffset.value.y - rootWindowOffset.value.y).roundToInt() - popupHeightPx.intValue
                    val shape = RoundedCornerShape(10.dp)
                    // Tapping outside the popup triggers onDismissRequest, which closes it. The
                    // sheet itself stays open.
                    Popup(
                        offset = IntOffset(offsetX, offsetY - timeTextSize.value.height),
                        onDismissRequest = {
                            isTimePickerModalOpen.value = false
                        }
                    ) {
                        Box(
                            modifier = Modifier
                                .onGloballyPositioned {
                                    // The measured height is stored so the next recomposition can
                                    // lift the popup by its full height.
                                    popupHeightPx.intValue = it.size.height
                                }
                                .padding(horizontal = 10.dp)
                                .shadow(3.dp, shape)
                                .clip(shape)
                                .background(colors.wheelPopupBackground)
                                .border(1.dp, colors.wheelPopupBorder, shape)
                                .wrapContentHeight()
                        ) {
                            // The wheel receives the same timePickerState that the time row text
                            // and the confirm check read.
                            SYWheelTimePicker(Modifier, timePickerState, 5, 40.dp)
                        }
                    }
                }

                val modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 10.dp)
                    .background(colors.timeRowBackground, RoundedCornerShape(10.dp))
                    .clickableWithoutRipple {
                        // Tapping the row toggles the popup, so a second tap hides it again.
                        isTimePickerModalOpen.value = !isTimePickerModalOpen.value
                    }

                Column(modifier = modifier) {
                    Row(
                        modifier = Modifier.padding(10.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painterResource(R.drawable.scheduled_message),
                            contentDescription = "Time",
                            modifier = Modifier.size(24.dp),
                            colorFilter = ColorFilter.tint(colors.timeRowIcon)
                        )
                        Text(
                            "Time",
                            Modifier.weight(1f, true),
                            style = SYTextStyle.syTextStyleCustomLargeText(FontWeight.Normal, colors.labelText)
                        )
                        // Shows the literal "null" if formatting fails.
                        Text(
                            SYDateTimePicker2FormattedTime(timePickerState) ?: "null",
                            Modifier
                                .weight(1f, true)
                                .wrapContentSize(Alignment.CenterEnd)
                                .onGloballyPositioned { coordinates ->
                                    timeTextSize.value = coordinates.size
                                    // Both the text size and its root position are refreshed on
                                    // every layout, so the popup follows the row when the list
                                    // scrolls or resizes.
                                    timePickerModalOffset.value = coordinates.positionInRoot()
                                },
                            style = SYTextStyle.syTextStyleCustomLargeText(FontWeight.Normal, colors.timeRowValue)
                        )
                    }
                }
            }
        }
    }

}

/**
 * LocalTime.of throws for an hour or minute out of range, and the catch turns any failure into
 * null. For example, hour 14 and minute 5 format as "2:05 PM" in an English locale, since the "a"
 * marker follows the default locale.
 */
@OptIn(ExperimentalMaterial3Api::class)
private fun SYDateTimePicker2FormattedTime(timePickerState: TimePickerState): String? {
    return try {
        val time = LocalTime.of(timePickerState.hour, timePickerState.minute)
        time?.format(DateTimeFormatter.ofPattern("h:mm a"))
    } catch (e: Exception) {
        null
    }
}

/**
 * Closes the most recent sheet and then clears isOpen. The opening effect ignores false, so this
 * cannot trigger a reopen, and a later change back to true shows a fresh sheet.
 */
private fun SYDateTimePicker2OnClose(isOpen: MutableState<Boolean>) {
    BottomSheetService.shared.closeLastSheet()
    isOpen.value = false
}
