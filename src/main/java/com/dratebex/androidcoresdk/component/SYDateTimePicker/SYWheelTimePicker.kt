/*
 * Shows a 12-hour wheel time picker that stays in step with a Material3 TimePickerState. The
 * wheel's value is taken once from the state's 24-hour hour and turned into a 12-hour hour plus AM
 * or PM. When the wheel reports a pick, the handler stores it and writes the 12-hour hour into the
 * state. It then moves that hour into the right half of the day through the private isAfternoon
 * extension, so this write must follow the hour write. The optional callback receives the 24-hour
 * hour, the minute and an AM flag.
 */
package com.dratebex.androidcoresdk.component.SYDateTimePicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import clock.AppClock
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.fixedScale
import slider.SliderItem
import slider.TimeItem
import kotlin.ranges.coerceIn

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SYWheelTimePicker(
    modifier: Modifier = Modifier,
    timePickerState: TimePickerState,
    visibleItemsCount: Int = 3,
    itemHeightDp: Dp = 40.dp,
    onTimeSelected: ((hour: Int, minute: Int, isAm: Boolean) -> Unit)? = null,
) {
    val dateTimePickerColors = MaterialTheme.customColorScheme.component.dateTimePicker

    // Remembered without keys, so this TimeItem is built only once: state hour 0 gives 12 AM, 12
    // gives 12 PM and 16 gives 4 PM. Later changes made to timePickerState from elsewhere do not
    // reset the wheel.
    var pickerValue by remember {
        mutableStateOf<SliderItem>(
            TimeItem(
                // The wheel shows a 12-hour clock, so the 24-hour state value is converted
                hour = if (timePickerState.hour == 0) 12 else if (timePickerState.hour > 12) (timePickerState.hour - 12) else timePickerState.hour,
                minute = timePickerState.minute,
                amPm = if (timePickerState.hour < 12) TimeItem.AmPm.AM else TimeItem.AmPm.PM
            )
        )
    }
    Row(
        modifier = modifier.height(150.dp)
            .background(
                color = dateTimePickerColors.wheelPopupBackground,
                shape = RoundedCornerShape(10.dp)
            ).padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // On a pick, the state hour briefly holds the 12-hour value until the isAfternoon setter
        // maps it: 12 with AM becomes 0, and 4 with PM becomes 16. The callback values are clamped
        // to 0..23 and 0..59.
        AppClock(
            modifier = Modifier.width(190.dp),
            value = pickerValue,
            true,
            onSelected = {
                pickerValue = it
                timePickerState.hour = it.hour
                timePickerState.minute = it.minute
                timePickerState.isAfternoon =
                    if (it is TimeItem) it.amPm == TimeItem.AmPm.PM else timePickerState.isAfternoon
                onTimeSelected?.invoke(
                    timePickerState.hour.coerceIn(0, 23),
                    timePickerState.minute.coerceIn(0, 59),
                    !timePickerState.isAfternoon,
                )
            },
            dividerColor = dateTimePickerColors.wheelDivider,
            textStyle = SYTextStyle.syTextStyleLabel(
                color = dateTimePickerColors.clockText
            ).fixedScale()
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
fun SYWheelTimePickerPreview() {
    // Starts at 16:20, which the wheel shows as 4:20 PM.
    SYWheelTimePicker(
        timePickerState = TimePickerState(initialHour = 16, initialMinute = 20, is24Hour = false),
    )
}

/**
 * The half of the day the picked hour falls in; setting it moves the hour (0 to 23) into that half.
 */
@OptIn(ExperimentalMaterial3Api::class)
private var TimePickerState.isAfternoon: Boolean
    get() = hour >= 12
    set(value) {
        // Keeps the position within the half day and swaps only the offset: 16 set to false gives
        // 4, 12 set to false gives 0, and 4 set to true gives 16.
        hour = hour % 12 + if (value) 12 else 0
    }
