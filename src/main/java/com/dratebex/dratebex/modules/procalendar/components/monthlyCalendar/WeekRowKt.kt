/*
 * Draws one week of a month calendar: a row of seven day cells, with event bars and per-day
 * overflow markers laid over it at computed offsets. WeekRow finds the week's Sunday from the
 * week's year-month and week number. It fills each column with a DayCell or a blank spacer. It
 * then groups the given event slots by day column, keeps one slot per row index, and places each
 * EventCell by column and row. Print mode changes the spacing, adds team shape codes and
 * start-time prefixes, and turns the "+ n" chip into a text label.
 */
package com.dratebex.dratebex.modules.procalendar.components.monthlyCalendar

import androidx.compose.ui.unit.times
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.compose.material.Text
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.foundation.Event
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.CustomCalendarInterface
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.model.Week
import com.dratebex.androidcoresdk.theme.LocalTheme
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.dratebex.modules.procalendar.components.EventCell
import com.dratebex.dratebex.modules.procalendar.formatEventTime
import com.dratebex.dratebex.modules.procalendar.model.PrintTeamShapeProvider
import com.dratebex.dratebex.modules.procalendar.model.ProCalendarState
import com.dratebex.dratebex.modules.procalendar.view.CELL_HEIGHT_SIZE
import com.dratebex.dratebex.modules.procalendar.view.CELL_WIDTH_SIZE
import com.dratebex.dratebex.modules.procalendar.viewmodel.ProCalendarViewModel
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

@Composable
fun WeekRow(
	modifier: Modifier = Modifier,
	calendarState: ProCalendarState,
	calendarVM: ProCalendarViewModel,
	customCalendar: CustomCalendarInterface,
	week: Week,
	weeklyEventCells: List<CalendarEventSlot> = emptyList(),
	cellWidth: Dp = CELL_WIDTH_SIZE,
	cellHeight: Dp = CELL_HEIGHT_SIZE,
	onShowDayViewAsModal: (LocalDate) -> Unit = {},
	onShowEventDetail: (Event) -> Unit = {},
	isPrintMode: Boolean = false,
	maxVisibleEventRows: Int = 4,
	printShapeLookup: Map<String, Int> = emptyMap(),
	printTimeLookup: Map<String, String> = emptyMap(),
	onClick: (LocalDate) -> Unit) {

	val theme = LocalTheme.current
	// Row height and top offset come from the theme and are scaled to dp here, so every bar's
	// vertical position depends on these two values.
	val cellEventRowHeight = theme.modifiers.calendarEventCellHeight.dp
	val cellEventRowTopOffset = theme.modifiers.calendarEventCellTopOffset.dp

	// In print mode, track which day columns have games
	val gameDaysInWeek =
		if (!isPrintMode) emptySet()
		else weeklyEventCells.filter { it.eventCell.event.type == "game" }.map { it.dayOfWeek }.toSet()

	// Outer Box: day number cells, with event bars and overflow drawn on top
	Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {

		// ── Day number cells (7 columns) ──────────
		Row(
			modifier = modifier.fillMaxWidth().wrapContentHeight(Alignment.CenterVertically),
			horizontalArrangement = if (isPrintMode) Arrangement.Start else Arrangement.SpaceEvenly,
			verticalAlignment = Alignment.Top) {
			// First day of the month, moved forward by the week number, then back to Sunday. For
			// March 2024 (the 1st is a Friday), week 0 starts on Sun 25 Feb and week 1 starts on
			// Sun 3 Mar.
			var currentDate = week.yearMonth.atDay(1)
				.plusWeeks(week.number.toLong())
				.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))

			// dayIndex 0 is Sunday. Slot dayOfWeek values are compared against these same indices,
			// for game days and for event columns.
			repeat(7) { dayIndex ->
				val isInMonth = currentDate.month == week.yearMonth.month
				// Days outside the month are drawn only in print mode or when leading and trailing
				// dates are turned on.
				if (isInMonth || isPrintMode || calendarState.displayLeadingTrailingDates.value) {
					DayCell(
						calendarState = calendarState,
						calendarVM = calendarVM,
						customCalendar = customCalendar,
						day = currentDate,
						isCurrentMonth = isInMonth,
						cellWidth = cellWidth,
						cellHeight = cellHeight,
						isPrintMode = isPrintMode,
						isGameDay = dayIndex in gameDaysInWeek,
						onClick = { date -> onClick(date) })
				} else {
					// A blank of the same size keeps the other columns from shifting left when a
					// day is hidden.
					Spacer(modifier = Modifier.size(cellWidth, cellHeight))
				}
				currentDate = currentDate.plusDays(1)
			}
		}

		// ── Event bars + overflow ──────────────────────────────────────
		if (weeklyEventCells.isNotEmpty()) {
			// Group by dayOfWeek
			val eventsByDay = mutableMapOf<Int, MutableList<CalendarEventSlot>>()
			for (cell in weeklyEventCells) {
				// Builds one list per day column, keeping the order of the incoming slots.
				// putIfAbsent below therefore keeps whichever slot came first for each row.
				eventsByDay.getOrPut(cell.dayOfWeek) { mutableListOf() }.add(cell)
			}

			// For each day column (0–6), render the visible rows + overflow
			repeat(7) { dayIndex ->
				val dayCells = eventsByDay[dayIndex] ?: emptyList()
				// Deduplicate by cellIndex: keep the first eventCell per row slot
				val uniqueByRow: Map<Int, CalendarEventSlot> = dayCells
					.fold(mutableMapOf<Int, CalendarEventSlot>()) { map, cell -> map.putIfAbsent(cell.cellIndex, cell); map }
				// Rows are drawn in ascending row index. Gaps in the indices stay as gaps, because
				// y uses the index itself.
				val sortedRows = uniqueByRow.entries.sortedBy { it.key }

				// When rows exceed the visible limit, the last visible row is used for the overflow indicator
				val totalRows = sortedRows.size
				// With maxVisibleEventRows 4 and 6 rows, needsOverflow is true, visibleLimit is 3
				// and overflowCount is 3. With 3 rows, visibleLimit stays 4, and the negative
				// overflowCount is never shown.
				val needsOverflow = totalRows > maxVisibleEventRows
				val visibleLimit = if (needsOverflow) maxVisibleEventRows - 1 else maxVisibleEventRows
				val overflowCount = totalRows - visibleLimit

				// Render visible event rows
				for (entry in sortedRows.take(visibleLimit)) {
					val cellIndex = entry.key
					val cell = entry.value
					// Slots with a null firstDay draw nothing, but they still count toward
					// totalRows and the overflow number.
					if (cell.eventCell.firstDay != null) {
						val x = dayIndex * cellWidth
						// For example, row 2 with a 20dp row height and a 4dp top offset lands at
						// y = 44dp. dayIndex 3 with a 40dp cell lands at x = 120dp.
						val y = cellIndex * cellEventRowHeight + cellEventRowTopOffset
						// Use actual number of days this bar spans within the current week
						val cellWidthOfEvent = cell.eventCell.daysWithinThisWeek * cellWidth
						// A null teamId is looked up as "-1". A missing entry falls back to the
						// personal shape. Outside print mode no shape is passed.
						val pdfTeamShapeCode = if (isPrintMode) (printShapeLookup[cell.eventCell.event.teamId ?: "-1"] ?: PrintTeamShapeProvider.personalShape) else null
						// In print mode, only show time on the first day (where the event starts)
						val isMultiDayStartedEarlier = cell.eventCell.event.isMultiday && cell.eventCell.startedEarlier
						// A time prefix is added only in print mode, for timed events, on the day
						// where the event actually starts.
						val printTimePrefix: String? = when {
							!isPrintMode -> null
							cell.eventCell.event.allDay == true -> null
							isMultiDayStartedEarlier -> null // Second+ day of multi-day: no time
							else -> {
								// Repeated events show the start time of the original event when
								// one is present, and otherwise the start time of this occurrence.
								val origEventStartDate = cell.eventCell.event.repeatInfo?.origEventStartDate
								if (origEventStartDate != null) formatEventTime(origEventStartDate)
								else formatEventTime(cell.eventCell.event.startDate)
							}
						}
						val titleText = if (isPrintMode && printTimePrefix != null) "$printTimePrefix ${cell.eventCell.title}" else cell.eventCell.title
						// zIndex 1 raises the bar above the day cells it overlaps.
						EventCell(
							modifier = Modifier
								.zIndex(1f)
								.offset(x = x, y = y),
							title = titleText,
							color = cell.eventCell.color,
							textSize = theme.modifiers.calendarEventTextSize,
							attending = isAttending(cell.eventCell.event),
							startedEarlier = cell.eventCell.startedEarlier,
							endsLater = cell.eventCell.endsLater,
							width = cellWidthOfEvent,
							height = cellEventRowHeight,
							eventPadding = PaddingValues(horizontal = 1.dp),
							isPrintMode = isPrintMode,
							teamShapeResId = pdfTeamShapeCode,
							isSpanning = isPrintMode && (cell.eventCell.daysWithinThisWeek > 1 || cell.eventCell.startedEarlier || cell.eventCell.endsLater || cell.eventCell.event.allDay == true),
							onClick = { onShowEventDetail(cell.eventCell.event) })
					}
				}

				// Render overflow indicator in next row
				if (needsOverflow) {
					val x = dayIndex * cellWidth
					// The overflow marker takes row visibleLimit, which is the slot freed by
					// lowering the limit by one.
					val y = visibleLimit * cellEventRowHeight + cellEventRowTopOffset
					if (isPrintMode) {
						Text(
							text = "and $overflowCount more\u2026",
							modifier = Modifier.offset(x = x, y = y).padding(start = 2.dp),
							style = SYTextStyle.syTextStyleProCalendarEventCell(
								color = theme.colors.component.calendar.eventChipOverflowText,
								size = theme.modifiers.calendarOverflowTextSize,
							))
					} else {
						// Compute actual date for this overflow cell
						val overflowDate = week.yearMonth.atDay(1)
							.plusWeeks(week.number.toLong())
							.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
							.plusDays(dayIndex.toLong())
						// The interactive "+ n" chip is one cell wide and opens the day view for
						// the date of its column.
						EventCell(
							modifier = Modifier
								.zIndex(1f)
								.offset(x = x, y = y),
							title = "+ $overflowCount",
							color = theme.colors.component.calendar.eventChipOverflowBackground,
							width = cellWidth,
							height = cellEventRowHeight,
							eventPadding = PaddingValues(horizontal = 1.dp),
							onClick = { onShowDayViewAsModal(overflowDate) })
					}
				}
			}
		}
	}
}

/**
 * True when the user has answered "yes" or when the current user created the event. The negated
 * expression is the De Morgan form of that OR.
 */
private fun isAttending(event: Event): Boolean {
	return !(event.attending.value != "yes" && event.createdById != Session.shared.currentUser?.userId)
}
