/*
 * Draws a horizontal current-time marker, a line with a circle at its start, over the calendar's
 * hour grid. A coroutine reads the clock, turns the hour and minute into a vertical offset in dp,
 * and repeats this once a minute. The marker appears only after the first offset has been
 * computed.
 */
package com.dratebex.dratebex.modules.procalendar.components

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import java.time.LocalDateTime
import kotlinx.coroutines.delay
import com.dratebex.dratebex.modules.procalendar.model.ProCalendarLayout

@Composable
fun TimeProgressBar(
    modifier: Modifier = Modifier,
    containerHeight: Int = 0,
    cellHeight: Int = ProCalendarLayout.ROW_HEIGHT,
) {

    // -1 means no position has been computed yet.
    var top by remember { mutableIntStateOf(-1) }
    var currentHour by remember { mutableIntStateOf(0) }
    var currentMinute by remember { mutableIntStateOf(0) }

    // Keyed on containerHeight, so a new height cancels the running loop and starts a fresh one.
    LaunchedEffect(containerHeight) {
        // With no measured height the loop never runs, so top stays -1 and no marker is drawn.
        if (containerHeight <= 0) return@LaunchedEffect

        while (true) {
            val now = LocalDateTime.now()
            currentHour = now.hour
            currentMinute = now.minute

            // Integer division truncates. If cellHeight were 60 at 14:30, this gives 30*60/60 =
            // 30, the hour part gives 14*61 = 854, and top becomes 884.
            val minuteInPixel = currentMinute * cellHeight / 60
            // Each hour row is followed by a 1dp divider
            val hourInPixel = currentHour * (cellHeight + 1)
            top = hourInPixel + minuteInPixel

            println("TOP OFFSET: $top")
            // The wait is 60 000 ms and is not aligned to the start of a minute, so the marker can
            // trail the clock by up to a minute.
            delay(60000)
        }
    }
    // Nothing is drawn while top is negative. That covers the time before the first update.
    if (top >= 0) {
        // top is applied as dp, matching the dp row heights and 1dp dividers laid out by
        // TimelineGrid.
        Box(
            modifier = Modifier
                .height(10.dp)
                .fillMaxWidth()
                .offset(y = top.dp)
                .zIndex(1000f)
                .pointerInput(Unit) {
                    // The empty handler catches taps on the 10dp strip, so they do nothing there;
                    // zIndex keeps the strip drawn above its siblings.
                    detectTapGestures { }
                }
                .then(modifier)
        ) {
            // Horizontal line at current time
            Box(
                modifier = Modifier
                    .background(
                        MaterialTheme.customColorScheme.component.calendar.timeIndicator,
                        RectangleShape,
                    )
                    .height(1.dp)
                    .fillMaxWidth(),
            )

            // Circle marker at the start of the line
            Box(
                modifier = Modifier
                    .offset(y = (-4.5).dp)
                    .zIndex(1f)
            ) {
                // The clip comes before the background, so the square fill is shown as a 10dp
                // circle. With the -4.5dp offset its centre sits at 0.5dp, the middle of the 1dp
                // line.
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .width(10.dp)
                        .height(10.dp)
                        .background(
                            MaterialTheme.customColorScheme.component.calendar.timeIndicator,
                            RectangleShape,
                        )
                ) { }
            }
        }
    }
}
