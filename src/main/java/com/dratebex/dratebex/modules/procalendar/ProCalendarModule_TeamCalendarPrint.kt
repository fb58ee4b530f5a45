/*
 * Prints one team's calendar for one month. The extension function moves the team's view model to
 * the requested month if needed and refreshes its events. Then, on the main thread, it rebuilds
 * the monthly cache with only that team selected and passes the month model, events and legend to
 * SYPrintManager as a landscape page. buildTeamPrintLegend supplies both the legend and the
 * team-to-shape map used on the page.
 */
package com.dratebex.dratebex.modules.procalendar

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.compose.ui.graphics.Color
import com.dratebex.androidcoresdk.core.modules.calendar.model.EventListViewModel
import com.dratebex.androidcoresdk.core.modules.calendar.view.CalendarColor
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.theme.ApplySYTheme
import com.dratebex.androidcoresdk.theme.syPrintingTheme
import com.dratebex.androidcoresdk.utils.print.PrintOrientation
import com.dratebex.androidcoresdk.utils.print.SYPrintManager
import com.dratebex.dratebex.modules.procalendar.model.PrintTeamShapeProvider
import com.dratebex.dratebex.modules.procalendar.view.print.PrintCalendarLegendTeamInfo
import com.dratebex.dratebex.modules.procalendar.view.print.PrintCalendarPage
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Prints a single-team calendar PDF for the owning module.
 */
fun ProCalendarModule.printTeamCalendar(context: Context, teamId: String, yearMonth: YearMonth) {
    // Printing needs an Activity; do nothing for any other context.
    val activity = context as? Activity ?: return
    val calendar = getCalendar(teamId)
    val calendarVM = getCalendarVM(teamId)

    // Ensure the team calendar view model is positioned on the requested month.
    if (calendarVM.currentMonthEventListVM.yearMonth() != yearMonth) {
        // The view model is replaced only when the month differs, so printing the month already
        // shown reuses the existing event list.
        calendarVM.currentMonthEventListVM =
            EventListViewModel(yearMonth = yearMonth, includingLeadTrailingDates = true, teamId = teamId)
    }

    // Refresh team events before printing.
    val currentEventListVM = calendarVM.currentMonthEventListVM as? EventListViewModel ?: return

    // After the refresh, the work runs in a coroutine on Dispatchers.Main, where the Toasts,
    // view-model updates and print call are made.
    currentEventListVM.refresh(false) { error ->
        CoroutineScope(Dispatchers.Main).launch {
            if (error != null) {
                Toast.makeText(activity, "Unable to load calendar data", Toast.LENGTH_SHORT).show()
                return@launch
            }

            // Temporarily narrow the selection to this team while rebuilding the monthly cache.
            val savedTeamIds = calendarVM.selectedTeamIds.toList()
            // The cache is rebuilt while selectedTeamIds holds only teamId, and the saved
            // selection is restored afterwards in its original order. monthlyEvents is not rebuilt
            // again here, so the read below still gets the single-team result.
            calendarVM.selectedTeamIds.clear()
            calendarVM.selectedTeamIds.add(teamId)
            calendarVM.refreshMonthlyEventsCache()
            calendarVM.selectedTeamIds.clear()
            calendarVM.selectedTeamIds.addAll(savedTeamIds)

            val monthName = yearMonth.month.getDisplayName(TextStyle.FULL, Locale.getDefault())
            // Falls back to "Team" when the team is not cached or its name value is not a String.
            val teamName = (SYCache.shared.getTeam(teamId)?.name?.value as? String) ?: "Team"
            // listMonths must already contain the requested month; otherwise a Toast is shown and
            // nothing is printed.
            val monthlyModel = calendar.listMonths.firstOrNull { it.yearMonth == yearMonth } ?: run {
                Toast.makeText(activity, "Calendar data unavailable for this month", Toast.LENGTH_SHORT).show()
                return@launch
            }
            // A month with no cached entry prints with no event cells.
            val monthEvents = calendarVM.monthlyEvents[yearMonth] ?: emptyList()

            val legendItems = buildTeamPrintLegend(teamId)
            // Has at most one entry, and is empty when the team is not in SYCache.
            val shapeLookup = legendItems.associate { it.teamId to it.shapeResId }
            val recurringTimeLookup = buildRecurringTimeLookup(monthEvents)

            SYPrintManager.print(
                activity = activity,
                defaultOrientation = PrintOrientation.LANDSCAPE,
                jobName = "Rosterly Calendar - $teamName - $monthName ${yearMonth.year}",
                fileName = "Rosterly-${monthName} ${yearMonth.year}-Calendar.pdf",
            ) { pageOrientation ->
                ApplySYTheme(syPrintingTheme) {
                    PrintCalendarPage(
                        titleMonth = monthName,
                        titleYear = yearMonth.year.toString(),
                        month = monthlyModel,
                        teams = legendItems,
                        monthlyEventCells = monthEvents,
                        printShapeLookup = shapeLookup,
                        printTimeLookup = recurringTimeLookup,
                        calendarState = calendar,
                        calendarVM = calendarVM,
                        customCalendar = this@printTeamCalendar,
                        orientation = pageOrientation,
                    )
                }
            }
        }
    }
}

/**
 * Returns a single-entry legend, or an empty list when the team is not cached. A null or
 * unparsable calendarColor falls back to personalColor, because parseColor throws on bad input.
 * The shape is still chosen from the raw calendarColor string, even when parsing failed.
 */
internal fun buildTeamPrintLegend(teamId: String): List<PrintCalendarLegendTeamInfo> {
    val team = SYCache.shared.getTeam(teamId) ?: return emptyList()
    val calendarColor = team.calendarColor
    val color = calendarColor?.let { hex ->
        try { Color(android.graphics.Color.parseColor(hex)) } catch (e: Exception) { null }
    } ?: CalendarColor.shared.personalColor
    return listOf(
        PrintCalendarLegendTeamInfo(
            teamId = teamId,
            name = team.name.value,
            color = color,
            shapeResId = PrintTeamShapeProvider.shapeForColor(calendarColor),
        )
    )
}
