package com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.model

import androidx.compose.ui.graphics.Color
import com.dratebex.androidcoresdk.theme.color.syColor

/**
 * A class to define the theme for a calendar view.
 *
 * @property backgroundColor Background color of the calendar. 
 * @property monthYearColor Color for the month and year text. 
 * @property dayOfWeekHeaderColor Color for the day of week headers. 
 * @property textColor Text color for the days in the calendar.
 * @property selectedTextColor Text color for selected days in the calendar.
 */
data class CalendarTheme(
    val backgroundColor: Color = syColor.syWhite,
    val monthYearColor: Color = syColor.syPunch,
    val dayOfWeekHeaderColor: Color = syColor.syMineShaft,
    val textColor: Color = syColor.syBlack,
    val selectedTextColor: Color = syColor.syWhite,
)
