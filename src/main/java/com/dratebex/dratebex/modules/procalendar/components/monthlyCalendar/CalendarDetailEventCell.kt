package com.dratebex.dratebex.modules.procalendar.components.monthlyCalendar

import androidx.compose.ui.graphics.Color
import com.dratebex.androidcoresdk.core.foundation.Event
import com.dratebex.androidcoresdk.theme.color.syColor
import java.time.LocalDate

/**
 * Detailed information for an individual cell inside a month calendar slot.
 */
class CalendarDetailEventCell(
  val event: Event,
  val eventId: String,
  val color: Color = syColor.syHavelockBlue,
  val daysWithinThisWeek: Int = 1,
  val endsLater: Boolean = false,
  val firstDay: Int? = null,
  val startDate: LocalDate,
  val startedEarlier: Boolean = false,
  val title: String = "",
)
