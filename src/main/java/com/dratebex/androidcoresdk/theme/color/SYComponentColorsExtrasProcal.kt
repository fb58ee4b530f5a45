package com.dratebex.androidcoresdk.theme.color

import androidx.compose.ui.graphics.Color

// The line under the weekday row of the calendar
val SYComponentColors.calendarContentDivider: Color get() = calendar.divider
