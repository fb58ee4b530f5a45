/*
 * Shows a full-screen time picker with three wheels for hour, minute and AM/PM, starting from
 * selectedTime, plus Cancel and Save buttons that report back through onDone. Each wheel's
 * PickerState counts options equal to its list's size, so selectedOption is always an index into
 * that list. Save reads the three selections, builds a 12-hour text time and hands it to
 * SYMoment.localTimeFromString. Cancel passes null. TimePickerItem draws one titled, bordered
 * wheel for any of the three lists.
 */
package com.dratebex.androidcoresdk.component.SYDateTimePicker

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.wear.compose.material.PickerState
import androidx.wear.compose.material.Text
import com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent.PickerButton
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.syColor
import com.dratebex.androidcoresdk.utils.SYMoment
import androidx.wear.compose.material.Picker
import androidx.wear.compose.material.rememberPickerState
import java.time.LocalTime
import kotlinx.coroutines.delay

@Composable
fun SYTimePickerView(
    selectedTime: LocalTime,
    onDone: (LocalTime?) -> Unit
) {

    val periods = listOf("AM", "PM")
    val hours = (1..12).toList()
    val minutes = (0..59).toList()
    // Converts the 24-hour value to 12-hour form, where both midnight and noon become 12: hour 0
    // gives 12, 12 gives 12, 13 gives 1 and 23 gives 11.
    val hour = (if(selectedTime.hour % 12 != 0) selectedTime.hour % 12 else 12)

    val periodPickerState = rememberPickerState(periods.size)
    val hourPickerState = rememberPickerState(hours.size)
    val minutePickerState = rememberPickerState(minutes.size)

    // The Unit key runs this effect only once while the picker stays in composition, so a later
    // selectedTime on recomposition does not move the wheels; they scroll to the initial values
    // after a 100 ms pause.
    LaunchedEffect(Unit) {
        delay(100)
        // Hours 0 to 11 select index 0 (AM) and 12 to 23 select index 1 (PM), so 12:30 lands on PM
        // with hour 12.
        periodPickerState.scrollToOption(periods.indexOf(if (selectedTime.hour < 12) "AM" else "PM"))
        // The hours list starts at 1, so the index is the hour minus one: hour 7 scrolls to index
        // 6 and hour 12 to index 11.
        hourPickerState.scrollToOption(hours.indexOf(hour))
        minutePickerState.scrollToOption(minutes.indexOf(selectedTime.minute))
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(syColor.syBlack, shape = RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        LazyColumn(
            modifier = Modifier
                .padding(25.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item {
                Row(
                    modifier = Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Wheels appear left to right as hour, minute, period, while the period state
                    // is built first and scrolled first.
                    TimePickerItem("Hour", hourPickerState, hours)
                    TimePickerItem("Minute", minutePickerState, minutes)
                    TimePickerItem("AM/PM", periodPickerState, periods)
                }
            }
            item { Spacer(Modifier.height(10.dp)) }
            item {
                Row(
                    modifier = Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    PickerButton(
                        "Cancel",
                        Modifier
                            .weight(1f, true)
                            .height(50.dp)
                            .padding(3.dp),
                        remember(onDone) { { onDone(null) } }
                    )
                    PickerButton(
                        "Save",
                        Modifier
                            .weight(1f, true)
                            .height(50.dp)
                            .padding(3.dp),
                    ) {
                        // Selections are read when Save is tapped, not when the wheels change.
                        // Each value is zero-padded to two digits, so hour index 6, minute index 5
                        // and period index 1 produce "07:05 PM".
                        val h = String.format("%02d", hours[hourPickerState.selectedOption])
                        val m = String.format("%02d", minutes[minutePickerState.selectedOption])
                        val period = periods[periodPickerState.selectedOption]
                        val time = "$h:$m $period"
                        // Whatever SYMoment.localTimeFromString returns for that text goes
                        // straight to onDone.
                        onDone(SYMoment.localTimeFromString(time))
                    }
                }
            }
        }
    }
}

@Composable
fun TimePickerItem(
    title: String,
    pickerState: PickerState,
    items: List<Any>,
) {
    // The fixed 50 dp width keeps the three columns the same size within the SpaceAround row.
    Column(
        modifier = Modifier.width(50.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(title, style = SYTextStyle.syTextStyleXS(color = syColor.syWhite))
        // Int options are zero-padded the same way as the saved text, so minute 5 shows as 05.
        // Items that are neither String nor Int render no text, and an empty list fails on
        // items[0].
        Picker(
            state = pickerState,
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(70.dp)
                .border(1.dp, syColor.syWhite, RoundedCornerShape(10.dp)),
            separation = 35.dp,
        ) { index ->
            // The first item's type decides how every option is rendered
            when(items[0]) {
                is String -> Text(items[index] as String)
                is Int -> Text(String.format("%02d", items[index]))
            }
        }
    }
    }
