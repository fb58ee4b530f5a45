/*
 * Draws the cells of a month grid: Day renders one tappable date cell and DayOfWeekHeading renders
 * a weekday label, both sized to CELL_WIDTH_SIZE by CELL_HEIGHT_SIZE. A tap on a date first
 * notifies the calendar's eventDelegate, if there is one, and then the caller's onClick, so the
 * delegate sees the selection before the caller reacts. Selection is not stored here. A cell is
 * highlighted only when calendarUiState.selectedStartDate equals its date, so the caller must pass
 * the updated state back for the highlight to move. DayStatusKey adds a Boolean semantics property
 * that can be set on nodes through dayStatusProperty.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.core.modules.calendar.view.agenda.calendar.CELL_HEIGHT_SIZE
import com.dratebex.androidcoresdk.core.modules.calendar.view.agenda.calendar.CELL_WIDTH_SIZE
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.model.CalendarUiState
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.theme.color.dayTextColor
import com.dratebex.androidcoresdk.theme.color.selectedDayContainerColor
import com.dratebex.androidcoresdk.theme.color.weekHeadingColor
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import java.time.LocalDate

/**
 * Key for a custom Boolean entry in the semantics tree; the name string is the label shown when
 * the tree is inspected.
 */
val DayStatusKey = SemanticsPropertyKey<Boolean>(name = "DayStatusKey")
/**
 * Delegating to the key lets a semantics block write dayStatusProperty = true instead of calling
 * set with DayStatusKey.
 */
var SemanticsPropertyReceiver.dayStatusProperty by DayStatusKey

@Composable
fun Day(customCalendar: CustomCalendarInterface,calendarUiState: CalendarUiState, day: LocalDate, onClick: (LocalDate) -> Unit) {
    val eventCollection = customCalendar.eventDelegate
    // Only the start date is compared, so no other date held in calendarUiState highlights this
    // cell; LocalDate equality compares year, month and day only.
    val isDaySelected = calendarUiState.selectedStartDate == day
    val daySelectedBackground = if (isDaySelected)  MaterialTheme.customColorScheme.component.calendar.daySelectedBackground else Color.Transparent    // The DAY LAYOUT
    val uiProvider = customCalendar.uiProvider
    // Modifier order matters: clip comes before background, so the rectangular fill is drawn
    // inside the circle and a selected day shows as a round dot.
    Column(
        modifier = Modifier
            .size(CELL_WIDTH_SIZE, CELL_HEIGHT_SIZE)
            .clickableWithoutRipple(onClick = {
                eventCollection?.onSelectDay(day)
                onClick(day)
            })
            .clip(CircleShape)
            .background(daySelectedBackground,RectangleShape)
        ,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,

        ) {
        // Empty 3dp spacer row above the day content
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(3.dp)
                .wrapContentSize(Alignment.Center)
        ) {
        }
        // The custom view replaces the default number; the elvis branch runs whenever the provider
        // call yields null, and that includes a null uiProvider.
        uiProvider?.customDayView(day) ?: run {
            // The text gets the cell height minus 6dp, which leaves room for the 3dp spacer above
            // it; for a 40dp cell the number sits centred in a 34dp box.
            Text(
                text = day.dayOfMonth.toString(),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(CELL_HEIGHT_SIZE - 6.dp)
                    .wrapContentSize(Alignment.Center),
                color = MaterialTheme.dayTextColor,
                style = SYTextStyle.syTextStyleCalendarDay()
            )
        }
    }
}

/**
 * Shared clickable, circular cell box; with its defaults it has a transparent background and a
 * no-op click, and that is how DayOfWeekHeading uses it.
 */
@Composable
private fun DayContainer(
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    onClick: () -> Unit = {},
    content: @Composable () -> Unit
) {
    Box(
        modifier = modifier
            .size(CELL_WIDTH_SIZE, CELL_HEIGHT_SIZE)
            .clickableWithoutRipple(onClick = { onClick() })
            .clip(CircleShape)
            .background(
            color = if (selected) MaterialTheme.selectedDayContainerColor
            else Color.Transparent,RectangleShape
           )
    ) {
        content()
    }
}

/**
 * Uses the same cell size as Day so headings line up with the date columns; it passes no selected
 * flag or click, so a heading never highlights.
 */
@Composable
fun DayOfWeekHeading(day: String,customCalendar: CustomCalendarInterface) {
    DayContainer(
        content = {
            Text(
                text = day,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(Alignment.CenterVertically),
                color = MaterialTheme.weekHeadingColor,
                textAlign = TextAlign.Center,
                style = SYTextStyle.syTextStyleCalendarWeek()
            )
        }
    )

}
