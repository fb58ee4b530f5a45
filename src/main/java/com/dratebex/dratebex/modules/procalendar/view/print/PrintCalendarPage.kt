/*
 * Lays out one printable month page. PrintCalendarPage picks how many event rows each day cell may
 * show from the month's week count and the page orientation. It then hands SYPrintContainer a body
 * and a header. The body measures its space, splits it into a seven-column grid of equal cells and
 * draws MonthView in print mode. The header, CalendarPrintHeader, shows the month and year title,
 * an optional team legend and a row of weekday names, using the same calendar colors taken from
 * the theme.
 */
package com.dratebex.dratebex.modules.procalendar.view.print

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.CustomCalendarInterface
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.model.Month
import com.dratebex.androidcoresdk.theme.SYText
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.SYCalendarColors
import com.dratebex.androidcoresdk.theme.color.getCustomColorScheme
import com.dratebex.androidcoresdk.utils.print.PrintOrientation
import com.dratebex.androidcoresdk.utils.print.SYPrintContainer
import com.dratebex.dratebex.modules.procalendar.components.monthlyCalendar.CalendarEventSlot
import com.dratebex.dratebex.modules.procalendar.components.monthlyCalendar.MonthView
import com.dratebex.dratebex.modules.procalendar.model.ProCalendarState
import com.dratebex.dratebex.modules.procalendar.viewmodel.ProCalendarViewModel
import androidx.compose.ui.text.font.FontWeight

@Composable
private fun CalendarPrintHeader(
    titleMonth: String,
    titleYear: String,
    teams: List<PrintCalendarLegendTeamInfo>,
    orientation: PrintOrientation,
    colors: SYCalendarColors,
) {

    // The title column keeps its natural width and the legend fills the rest through weight(1f);
    // with no teams the row holds only the title.
    Row(modifier = Modifier.fillMaxWidth().padding(bottom = 10.dp), verticalAlignment = Alignment.Top) {

        Column(modifier = Modifier.padding(end = 14.dp)) {
            SYText(text = titleMonth.uppercase(), style = SYTextStyle.syTextStyleXS(FontWeight.Bold, colors.accent))
            SYText(text = titleYear, style = SYTextStyle.syTextStyleXS(FontWeight.Normal, colors.accent))
        }
        if (teams.isNotEmpty()) {
            PrintCalendarLegend(teams, orientation, modifier = Modifier.weight(1f))
        }
    }

    Spacer(Modifier.height(1.dp))

    Row(modifier = Modifier.fillMaxWidth().padding(bottom = 3.dp)) {
        // The labels are fixed English names starting at Sunday, and weight(1f) on each gives
        // seven equal columns, matching the maxWidth / 7 cell width used for the grid.
        listOf("Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday").forEach { day ->
            SYText(
                text = day,
                modifier = Modifier.weight(1f),
                style = SYTextStyle.syTextStyleSizeNV(FontWeight.SemiBold, colors.accent),
            )
        }
    }
    // The divider separates the weekday names from the grid that SYPrintContainer places below the
    // header.
    HorizontalDivider(thickness = 0.5.dp, color = colors.cellBorder)
}

@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun PrintCalendarPage(
    modifier: Modifier = Modifier,
    titleMonth: String,
    titleYear: String,
    month: Month,
    teams: List<PrintCalendarLegendTeamInfo>,
    monthlyEventCells: List<CalendarEventSlot>,
    printShapeLookup: Map<String, Int>,
    printTimeLookup: Map<String, String> = emptyMap(),
    calendarState: ProCalendarState,
    calendarVM: ProCalendarViewModel,
    customCalendar: CustomCalendarInterface,
    orientation: PrintOrientation,
) {
    // The colors are read once here and passed into the header lambda.
    val colors = MaterialTheme.getCustomColorScheme().component.calendar
    val weekRows = month.weeks.size
    // More weeks in the month leave less room per cell, so fewer event rows are printed
    val eventsToShow = when {
        // At each week count, landscape allows fewer rows than portrait. For example, a six-week
        // month gets 7 rows in portrait and 5 in landscape, and a four-week month gets 11 and 8.
        weekRows >= 6 -> if (orientation == PrintOrientation.LANDSCAPE) 5 else 7
        weekRows == 5 -> if (orientation == PrintOrientation.LANDSCAPE) 6 else 9
        else -> if (orientation == PrintOrientation.LANDSCAPE) 8 else 11
    }

    SYPrintContainer(
        {
            BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {

                // This shadows the outer weekRows. coerceAtLeast(1) keeps the height division from
                // dividing by zero when month.weeks is empty, while eventsToShow above still uses
                // the raw count, so an empty month falls into its else branch.
                val weekRows = month.weeks.size.coerceAtLeast(1)
                // With a 700dp width each cell is 100dp wide, and with a 600dp height and 5 weeks
                // each cell is 120dp tall.
                val cellWidth = maxWidth / 7
                val cellHeight = maxHeight / weekRows

                // The detail and click callbacks are empty lambdas, so the printed grid reacts to
                // no taps.
                MonthView(
                    calendarState = calendarState,
                    calendarVM = calendarVM,
                    customCalendar = customCalendar,
                    month = month,
                    monthlyEventCells = monthlyEventCells,
                    cellWidth = cellWidth,
                    cellHeight = cellHeight,
                    onShowEventDetail = {},
                    isPrintMode = true,
                    maxVisibleEventRows = eventsToShow,
                    printShapeLookup = printShapeLookup,
                    printTimeLookup = printTimeLookup,
                    onClick = {},
                )
            }
        },
        modifier = modifier.padding(10.dp),
        headerView = { CalendarPrintHeader(titleMonth, titleYear, teams, orientation, colors) },
    )
}
