/*
 * Draws each calendar day cell as its number plus up to two small dots marking that day's events
 * and games, and supplies the calendar theme. The data source is read once from the calendar given
 * to the constructor. customDayView asks it for the month's event list, finds the day's
 * collection, and counts its "event" and "game" entries to choose the dots. On Wear OS the theme
 * switches to a black background with white selected text.
 */
package com.dratebex.androidcoresdk.core.modules.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.CalendarDataSource
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.CalendarEventDelegate
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.CustomCalendarInterface
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.CustomUIProvider
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.model.CalendarTheme
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.getCustomColorScheme
import com.dratebex.androidcoresdk.theme.color.syColor
import com.dratebex.androidcoresdk.utils.SYRuntime
import java.time.LocalDate
import java.time.YearMonth

class CustomCalendarUIProvider(customCalendar: CustomCalendarInterface): CustomUIProvider {
    /**
     * Captured in init, then queried for day data on every composition of a day cell.
     */
    private var dataSource: CalendarDataSource
    private var delegate: CalendarEventDelegate?
    private val isWearOS: Boolean = SYRuntime.shared.isWearOS
    private val wearOSTheme: CalendarTheme = CalendarTheme(
        backgroundColor = syColor.syBlack,
        selectedTextColor = syColor.syWhite
    )

    init {
        this.dataSource = customCalendar.dataSource
        this.delegate = customCalendar.eventDelegate
    }

    /**
     * Computed on each read. Off Wear OS a fresh default CalendarTheme is built every time, while
     * the Wear OS theme is the single instance built with this object.
     */
    override val theme: CalendarTheme get() {
        return if (isWearOS) {
            wearOSTheme
        } else {
            CalendarTheme()
        }
    }

    @Composable
    override fun customDayView(day: LocalDate) {
        // True only when the day equals LocalDate.now() at composition, and it picks the today
        // text colour.
        val isSelectedDay = day.isEqual(LocalDate.now())
        // The list is looked up by the day's YearMonth, then narrowed to this day. Null means the
        // day has no collection, which leaves the dot row empty.
        val dayEventListData = dataSource.eventListVM(YearMonth.of(day.year, day.month)).findCollection(day)
        // A missing collection counts as zero of each kind. For example, a day with 2 events and 0
        // games shows only the event dot.
        val eventCount = dayEventListData?.countEventTypeInSection("event") ?: 0
        val gameCount = dayEventListData?.countEventTypeInSection("game") ?: 0
        val textColor = if (isSelectedDay) {
            MaterialTheme.getCustomColorScheme().component.calendar.todayText
        } else {
            MaterialTheme.getCustomColorScheme().component.calendar.dayText
        }

        Text(
            text = day.dayOfMonth.toString(),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentWidth(Alignment.CenterHorizontally),
            style = SYTextStyle.syTextStyleCalendarDay(color = textColor)
        )

        // Indicator dots for the events and games of the day
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(3.dp)
                .wrapContentWidth(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.spacedBy(1.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With both counts above zero, an event dot then a game dot are drawn 1 dp apart. With
            // one nonzero count, only its dot is drawn. With both at zero, no dot is drawn, but
            // the 3 dp row is still laid out.
            if (dayEventListData != null) {
                if (eventCount > 0 && gameCount > 0) {
                    // Clipping to CircleShape before the background makes each 3 dp fill a round
                    // dot.
                    Spacer(
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(MaterialTheme.getCustomColorScheme().component.calendar.eventDot)
                            .size(3.dp)
                            .wrapContentWidth(Alignment.CenterHorizontally)
                    )
                    Spacer(
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(MaterialTheme.getCustomColorScheme().component.calendar.gameDot)
                            .size(3.dp)
                            .wrapContentWidth(Alignment.CenterHorizontally)
                    )
                } else if (eventCount > 0) {
                    Spacer(
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(MaterialTheme.getCustomColorScheme().component.calendar.eventDot)
                            .size(3.dp)
                            .wrapContentWidth(Alignment.CenterHorizontally)
                    )
                } else if (gameCount > 0) {
                    Spacer(
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(MaterialTheme.getCustomColorScheme().component.calendar.gameDot)
                            .size(3.dp)
                            .wrapContentWidth(Alignment.CenterHorizontally)
                    )
                }
            }
        }
    }
}
