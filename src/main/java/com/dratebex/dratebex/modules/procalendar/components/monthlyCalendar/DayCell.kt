/*
 * Draws one day cell of a Compose calendar grid, plus the weekday heading above it. DayCell fixes
 * the cell size, adds a tap handler outside print mode, and picks a body view. Print mode and
 * DETAIL use DetailDayView, SIMPLE uses SimpleDayView, and WEEK uses WeeklyDayView. A tap first
 * goes to the custom calendar's event delegate and then to the caller's onClick. Of the body
 * views, only SimpleDayView reads event data. It loads the month of the data source's selected
 * date and counts event and game entries for the day, filtered by the view model's selected team
 * ids.
 */
package com.dratebex.dratebex.modules.procalendar.components.monthlyCalendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.CustomCalendarInterface
import com.dratebex.androidcoresdk.theme.LocalTheme
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.dratebex.modules.procalendar.model.CalendarViewMode
import com.dratebex.dratebex.modules.procalendar.model.ProCalendarState
import com.dratebex.dratebex.modules.procalendar.view.CELL_HEIGHT_SIZE
import com.dratebex.dratebex.modules.procalendar.view.CELL_WIDTH_SIZE
import com.dratebex.dratebex.modules.procalendar.viewmodel.ProCalendarViewModel
import java.time.LocalDate
import java.time.YearMonth

/**
 * Chooses the cell body from isPrintMode first and the view mode second, so print output always
 * uses the detail layout whatever calendarViewMode holds.
 */
@Composable
fun DayCell(
    calendarState: ProCalendarState,
    calendarVM: ProCalendarViewModel,
    customCalendar: CustomCalendarInterface,
    day: LocalDate,
    isCurrentMonth: Boolean,
    cellWidth: Dp = CELL_WIDTH_SIZE,
    cellHeight: Dp = CELL_HEIGHT_SIZE,
    isPrintMode: Boolean = false,
    isGameDay: Boolean = false,  // "GAME DAY" label next to the date in print mode
    onClick: (LocalDate) -> Unit
) {
    // The delegate may be null; a tap then still reaches onClick because only the delegate call is
    // skipped.
    val eventDelegate = customCalendar.eventDelegate

    // Print mode cells are not clickable
    val combinedModifier = if (isPrintMode) {
        // With no click modifier, taps on print cells do nothing, though the cell keeps the same
        // size as an interactive one.
        Modifier.size(cellWidth, cellHeight)
    } else {
        Modifier
            .size(cellWidth, cellHeight)
            .clickableWithoutRipple {
                // The delegate hears of the selection before the caller's onClick runs, so the
                // delegate updates first.
                eventDelegate?.onSelectDay(day)
                onClick(day)
            }
    }

    Column(
        modifier = combinedModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (isPrintMode) {
            DetailDayView(
                day = day,
                isCurrentMonth = isCurrentMonth,
                calendarState = calendarState,
                calendarVM = calendarVM,
                customCalendar = customCalendar,
                isPrintMode = true,
                isGameDay = isGameDay
            )
        } else {
            // View modes not listed here fall to the empty else branch, which leaves a blank cell
            // that still has its size and still takes taps.
            when (calendarState.calendarViewMode) {
                CalendarViewMode.SIMPLE -> SimpleDayView(
                    day = day,
                    isCurrentMonth = isCurrentMonth,
                    calendarState = calendarState,
                    calendarVM = calendarVM,
                    customCalendar = customCalendar,
                    circleSize = cellWidth
                )

                CalendarViewMode.DETAIL -> {
                    DetailDayView(
                        day = day,
                        isCurrentMonth = isCurrentMonth,
                        calendarState = calendarState,
                        calendarVM = calendarVM,
                        customCalendar = customCalendar
                    )
                }

                CalendarViewMode.WEEK -> WeeklyDayView(
                    day = day,
                    isCurrentMonth = isCurrentMonth,
                    calendarState = calendarState,
                    calendarVM = calendarVM,
                    customCalendar = customCalendar
                )

                else -> {}
            }
        }
    }
}

/**
 * Wraps content in a fixed-size box that takes taps without a ripple and paints a circular
 * background only when selected. With the defaults (not selected, empty onClick) it draws nothing
 * behind the content.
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
            .clickableWithoutRipple { onClick() }
            .clip(CircleShape)
            .background(
                if(selected) MaterialTheme.customColorScheme.component.calendar.daySelectedBackground
                else Color.Transparent
            )
    ) {
        content()
    }
}

/**
 * Uses DayContainer with its defaults, so headings are never shown as selected and tapping one
 * does nothing.
 */
@Composable
fun DayOfWeekHeading(
    day: String,
    customCalendar: CustomCalendarInterface
) {
    DayContainer {
        // Only the exact label "S" gets the secondary color. For example, "S" is secondary, while
        // "Sun", "s" or "M" stay primary.
        val textColor =
            if(day == "S") MaterialTheme.customColorScheme.text.secondary else MaterialTheme.customColorScheme.text.primary

        Text(
            text = day,
            modifier = Modifier
                .fillMaxSize()
                .wrapContentHeight(Alignment.CenterVertically),
            color = textColor,
            textAlign = TextAlign.Center,
            style = SYTextStyle.syTextStyleCalendarWeek()
        )
    }
}

/**
 * Has two layouts. Print mode draws the date and an optional label in a compact row, then returns
 * early. Otherwise it draws a padded, centered day number coloured by today and current-month
 * status.
 */
@Composable
fun DetailDayView(
    day: LocalDate,
    isCurrentMonth: Boolean,
    calendarState: ProCalendarState,
    calendarVM: ProCalendarViewModel,
    customCalendar: CustomCalendarInterface,
    topPadding: Dp = 10.dp,
    isPrintMode: Boolean = false,
    isGameDay: Boolean = false  // "GAME DAY" label after the date (print mode)
) {
    val calColors = MaterialTheme.customColorScheme.component.calendar
    val theme = LocalTheme.current

    if (isPrintMode) {
        // Print version
        val textColor =
            if (isCurrentMonth) calColors.dayText
            else calColors.dayTextInactive

        // Date number followed by the GAME DAY label on one line;
        // the label only shows for days of the current month.
        val dateNumberSize = theme.modifiers.calendarDayNumberTextSize

        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 2.dp, bottom = 2.dp)
        ) {
            Text(
                text = day.dayOfMonth.toString(),
                style = SYTextStyle.syTextStyleCustom(
                    weight = FontWeight.SemiBold,
                    color = textColor,
                    size = dateNumberSize
                )
            )
            // Both flags must hold, so a game day that belongs to a leading or trailing month gets
            // no label in print.
            if (isGameDay && isCurrentMonth) {
                // The label is two units smaller than the date number but never below 4. A size of
                // 12 gives 10, and a size of 5 gives 3, which is raised to 4.
                Text(
                    text = "GAME DAY",
                    style = SYTextStyle.syTextStyleCustom(
                        weight = FontWeight.Bold,
                        color = calColors.gameDot,
                        size = (dateNumberSize - 2).coerceAtLeast(4)
                    ),
                    modifier = Modifier.padding(start = 2.dp)
                )
            }
        }
        // Returning here keeps print output free of the today highlight and the top padding used
        // below.
        return
    }

    // "Today" is read from the system clock during composition. The highlight only moves to a new
    // day when the cell recomposes.
    val isToday = day.isEqual(LocalDate.now())

    // Today wins over the month check, so today's date keeps todayText even when it shows as a
    // trailing day of another month.
    val textColor = when {
        isToday -> calColors.todayText
        isCurrentMonth -> calColors.dayText
        else -> calColors.dayTextInactive
    }

    // Day numbers use plain text, bold for today.
    val weight = if (isToday) FontWeight.Bold else FontWeight.Normal

    // Render the number in the top area of the cell.
    Box(
        modifier = Modifier
            .padding(top = topPadding),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = day.dayOfMonth.toString(),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize(Alignment.Center),
            style = SYTextStyle.syTextStyleCalendarDay(weight = weight, color = textColor)
        )
    }
}

/**
 * Draws the day number over a circle shown for the selected day, with up to two 3.dp dots below
 * it. The left dot marks events and the right dot marks games.
 */
@Composable
fun SimpleDayView(
    day: LocalDate,
    isCurrentMonth: Boolean,
    calendarState: ProCalendarState,
    calendarVM: ProCalendarViewModel,
    customCalendar: CustomCalendarInterface,
    circleSize: Dp
) {
    // The day counts as selected only when it equals selectedStartDate. Other days of a selected
    // range get no circle here.
    val isSelected = calendarState.calendarUiState.value.selectedStartDate == day
    val isToday = day.isEqual(LocalDate.now())

    // Event source follows the month of the currently selected date.
    val currentMonth = customCalendar.dataSource.selectedDate
    // Events of that month used for the dots.
    val calendarState = customCalendar.dataSource.eventListVM(yearMonth = YearMonth.from(currentMonth), includingLeadTrailingDates = true)

    // This calendarState is the local data-source result declared just above, which shadows the
    // parameter. A null result for the day gives zero for both counts.
    val sections = calendarState.findCollection(day)

    val eventCount: Int
    val gameCount: Int

    // In games-only mode the event count is forced to 0, so only the game dot can appear.
    if (calendarVM.gamesOnly) {
        // Games-only mode: do NOT show normal event dots.
        eventCount = 0
    } else {
        // Counts only entries of type "event" that match the selected team ids.
        eventCount = sections?.countEventTypeInSection("event", calendarVM.selectedTeamIds) ?: 0
    }

    // Games are counted in every mode.
    gameCount = sections?.countEventTypeInSection("game", calendarVM.selectedTeamIds) ?: 0

    // Today uses todayTextSelected here, while DetailDayView and WeeklyDayView use todayText.
    val textColor = when {
        isToday -> MaterialTheme.customColorScheme.component.calendar.todayTextSelected
        isCurrentMonth -> MaterialTheme.customColorScheme.component.calendar.dayText
        else -> MaterialTheme.customColorScheme.component.calendar.dayTextInactive
    }

    // apply the Today weight to the text for "today".
    val weight = if (isToday) FontWeight.Bold else FontWeight.Normal

    // Selected day gets a circle behind the number
    val circleBg = if (isSelected) MaterialTheme.customColorScheme.surface.page else Color.Transparent

    // The circle and the text column share one centered Box, so the circle is drawn first and sits
    // behind the number.
    Box(
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .size(circleSize)
                .clip(CircleShape)
                .background(circleBg)
        )

        Column {
            Text(
                text = day.dayOfMonth.toString(),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize(Alignment.Center),
                color = textColor,
                style = SYTextStyle.syTextStyleCalendarDay(
                    weight = weight
                )
            )

            // A fixed 3.dp row keeps the number in the same place whether a day has zero, one or
            // two dots.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(3.dp)
                    .wrapContentSize(Alignment.Center),
                horizontalArrangement = Arrangement.spacedBy(1.dp)
            ) {
                val eventDot = MaterialTheme.customColorScheme.component.calendar.eventDot
                val gameDot = MaterialTheme.customColorScheme.component.calendar.gameDot

                // A dot shows that the count is above zero, not how large it is. Five events still
                // give one dot.
                if (eventCount > 0) {
                    // The clip comes before the background so the dot fill is round.
                    Box(
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(eventDot)
                            .size(3.dp)
                            .wrapContentSize(Alignment.Center)
                    )
                }

                // The game dot follows the event dot, so a day with both shows event then game,
                // 1.dp apart.
                if (gameCount > 0) {
                    Box(
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(gameDot)
                            .size(3.dp)
                            .wrapContentSize(Alignment.Center)
                    )
                }
            }
        }
    }
}

/**
 * Draws only the day number, bold for today, over a CELL_WIDTH_SIZE square that reserves space but
 * stays transparent.
 */
@Composable
fun WeeklyDayView(
    day: LocalDate,
    isCurrentMonth: Boolean,
    calendarState: ProCalendarState,
    calendarVM: ProCalendarViewModel,
    customCalendar: CustomCalendarInterface
) {
    // As in the other views, today is checked against the device clock when the cell composes.
    val isToday = day.isEqual(LocalDate.now())

    val textColor = when {
        isToday -> MaterialTheme.customColorScheme.component.calendar.todayText
        isCurrentMonth -> MaterialTheme.customColorScheme.component.calendar.dayText
        else -> MaterialTheme.customColorScheme.component.calendar.dayTextInactive
    }

    // Plain date number only (no background).
    val circleBg = Color.Transparent

    // Same background for every weekday
    val backgroundColor = circleBg
    // The weight is passed straight into the week text style rather than set on Text, so today's
    // bold comes from syTextStyleCalendarWeek.
    val weight = if (isToday) FontWeight.Bold else FontWeight.Normal
    Box(
        contentAlignment = Alignment.Center
    ) {
        // The background is always transparent here, so this box only sets the cell's size and
        // draws nothing.
        Box(
            modifier = Modifier
                .size(CELL_WIDTH_SIZE)
                .clip(CircleShape)
                .background(backgroundColor)
        )

        // The number fills the width and is centered, so it lines up with the weekday headings
        // that use the same week text style.
        Text(
            text = day.dayOfMonth.toString(),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize(Alignment.Center),
            color = textColor,
            style = SYTextStyle.syTextStyleCalendarWeek(weight)
        )
    }
}
