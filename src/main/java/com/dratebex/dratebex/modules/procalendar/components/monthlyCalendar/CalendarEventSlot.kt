/*
 * Places an event cell at a week, weekday and cell index.
 */
package com.dratebex.dratebex.modules.procalendar.components.monthlyCalendar

data class CalendarEventSlot(
  val weekIndex: Int,
  val dayOfWeek: Int,
  val cellIndex: Int,
  val eventCell: CalendarDetailEventCell
)
