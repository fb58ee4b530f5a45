package com.dratebex.dratebex.modules.procalendar

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.widget.Toast

import androidx.compose.ui.graphics.Color as ComposeColor

import com.dratebex.androidcoresdk.core.modules.calendar.model.EventListViewModel
import com.dratebex.androidcoresdk.core.modules.calendar.view.CalendarColor
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.theme.ApplySYTheme
import com.dratebex.androidcoresdk.theme.color.syColor
import com.dratebex.androidcoresdk.theme.syPrintingTheme
import com.dratebex.androidcoresdk.utils.SYMoment
import com.dratebex.androidcoresdk.utils.print.PrintOrientation
import com.dratebex.androidcoresdk.utils.print.SYPrintManager
import com.dratebex.dratebex.modules.procalendar.components.monthlyCalendar.CalendarEventSlot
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
 * Builds the print legend team list from selected team IDs and whether personal events exist.
 * Personal Calendar comes first when included. Team entries are in the same order as the input list.
 */
private fun buildPrintTeamList(
    selectedTeamIds: List<String>,
    includePersonal: Boolean
): List<PrintCalendarLegendTeamInfo> {
    val result = mutableListOf<PrintCalendarLegendTeamInfo>()

    if (includePersonal) {
        result.add(
            PrintCalendarLegendTeamInfo(
                teamId = "-1",
                name = "Personal Calendar",
                color = syColor.syHavelockBlue,
                shapeResId = PrintTeamShapeProvider.personalShape
            )
        )
    }

    for (teamId in selectedTeamIds) {
        // Teams missing from the cache are skipped, so the legend can hold fewer teams than the
        // IDs passed in.
        val team = SYCache.shared.getTeam(teamId) ?: continue
        val calendarColor = team.calendarColor

        val color = if (calendarColor != null) {
            try {
                // parseColor throws on malformed strings, and those fall back to the personal
                // color. shapeForColor still gets the raw string.
                ComposeColor(Color.parseColor(calendarColor))
            } catch (_: Exception) {
                CalendarColor.shared.personalColor
            }
        } else {
            CalendarColor.shared.personalColor
        }

        result.add(
            PrintCalendarLegendTeamInfo(
                teamId = teamId,
                name = team.name.value,
                color = color,
                shapeResId = PrintTeamShapeProvider.shapeForColor(calendarColor)
            )
        )
    }

    return result
}

/**
 * Builds a lookup map of repeat ID -> formatted time for all recurring events
 * in the provided monthly events list. Shows the time on the first occurrence cell.
 */
internal fun buildRecurringTimeLookup(
    events: List<CalendarEventSlot>
): Map<String, String> {
    val lookup = mutableMapOf<String, String>()

    for (eventCell in events) {
        val event = eventCell.eventCell.event
        val repeatInfo = event.repeatInfo ?: continue
        val repeatId = repeatInfo.id ?: continue

        // Only add if not already present -- first occurrence wins.
        if (lookup.containsKey(repeatId)) continue

        // A repeat ID is stored only when a time parses. A first occurrence with no usable start
        // date lets a later one supply the time.
        val timeString = formatEventTime(event.startDate)
        if (timeString != null) {
            lookup[repeatId] = timeString
        }
    }

    return lookup
}

/**
 * Formats a UTC date string as a time string like "9AM", "2:30PM".
 * Returns null if the string is null or cannot be parsed.
 */
internal fun formatEventTime(startDate: String?): String? {
    if (startDate == null) return null
    val dt = SYMoment.dateFromUTCString(startDate) ?: return null
    val rawHour = dt.hour
    val minute = dt.minute
    // 0:05 gives "12:05AM", 12:00 gives "12PM", 14:30 gives "2:30PM" and 9:00 gives "9AM".
    val ampm = if (rawHour < 12) "AM" else "PM"
    val hour = when {
        rawHour == 0 -> 12
        rawHour > 12 -> rawHour - 12
        else -> rawHour
    }
    return if (minute == 0) {
        "$hour$ampm"
    } else {
        "$hour:${minute.toString().padStart(2, '0')}$ampm"
    }
}

/**
 * Launches the Android print system with a fully-themed calendar print page.
 * Converts monthly events and team list to print-ready models, then delegates
 * printing to [SYPrintManager].
 */
fun ProCalendarModule.printCalendar(context: Context) {
    // Printing needs an Activity, so any other Context makes this return silently with no message.
    val activity = context as? Activity ?: return
    val state = getCalendar(null)
    val vm = getCalendarVM()

    val printYearMonth = YearMonth.from(state.selectedDay.value)

    // If the cached view model is for a different month, replace it with a
    // fresh one that hasn't been loaded yet so we can load the right data.
    if (vm.currentMonthEventListVM.yearMonth() != printYearMonth) {
        // The cached list may belong to the month on screen, not the selected day's month.
        // Swapping in a fresh model makes the refresh below load the month being printed.
        vm.currentMonthEventListVM = EventListViewModel(
            yearMonth = printYearMonth,
            includingLeadTrailingDates = true
        )
    }

    val eventListVM = vm.currentMonthEventListVM as? EventListViewModel ?: return

    // The callback thread is not fixed here. Toasts and the print UI must run on the main thread,
    // so the work is moved to Main.
    eventListVM.refresh(false) { error ->
        CoroutineScope(Dispatchers.Main).launch {
            error?.let {
                Toast.makeText(activity, "Unable to load calendar data", Toast.LENGTH_SHORT).show()
                return@launch
            }

            // Rebuild the monthly events cache.
            vm.refreshMonthlyEventsCache()

            // The month name uses the device locale and appears in both the title and the PDF file
            // name.
            val monthName = printYearMonth.month.getDisplayName(TextStyle.FULL, Locale.getDefault())
            // The page layout needs this month's model. If listMonths does not hold the printed
            // month, printing stops with a message.
            val monthModel = state.listMonths.firstOrNull { it.yearMonth == printYearMonth }
                ?: run {
                    Toast.makeText(activity, "Calendar data unavailable for this month", Toast.LENGTH_SHORT).show()
                    return@launch
                }

            val monthlyEvents = vm.filteredMonthlyEvents(printYearMonth)

            // Build the set of team IDs that actually have events this month.
            val teamIdsInMonth = monthlyEvents
                .mapNotNull { it.eventCell.event.teamId }
                .toSet()

            // Intersect with selectedTeamIds: only selected AND has-events teams appear on print.
            val selectedTeamIds = vm.selectedTeamIds
            // The filter keeps the order of selectedTeamIds, so the legend lists teams in
            // selection order.
            val visibleTeamIds = selectedTeamIds.filter { it in teamIdsInMonth }
            // Events with a null teamId count as personal events.
            val includePersonal = monthlyEvents.any { it.eventCell.event.teamId == null }

            val printTeams = buildPrintTeamList(visibleTeamIds, includePersonal)
            val teamShapeMap = printTeams.associate { it.teamId to it.shapeResId }
            val recurringTimeLookup = buildRecurringTimeLookup(monthlyEvents)
            val title = "drateBex Calendar - $monthName ${printYearMonth.year}"
            val fileName = "drateBex-$monthName ${printYearMonth.year}-Calendar.pdf"

            SYPrintManager.print(
                activity = activity,
                defaultOrientation = PrintOrientation.LANDSCAPE,
                jobName = title,
                fileName = fileName
            ) { orientation ->
                ApplySYTheme(syTheme = syPrintingTheme) {
                    PrintCalendarPage(
                        titleMonth = monthName,
                        titleYear = printYearMonth.year.toString(),
                        month = monthModel,
                        teams = printTeams,
                        monthlyEventCells = monthlyEvents,
                        printShapeLookup = teamShapeMap,
                        printTimeLookup = recurringTimeLookup,
                        calendarState = state,
                        calendarVM = vm,
                        customCalendar = this@printCalendar,
                        orientation = orientation
                    )
                }
            }

            // The count is visibleTeamIds.size, which includes teams dropped from the legend for
            // missing cache entries.
            SYTrack.shared.trackFeatureUsage("pro_calendar", "printing_used", mapOf(
                "selected_team_count" to visibleTeamIds.size
            ))
        }
    }
}
