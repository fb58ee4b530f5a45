package com.dratebex.dratebex.modules.procalendar.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.dratebex.androidcoresdk.theme.color.customColorScheme

// The weekday letters above the calendar grid
val MaterialTheme.weekdayLabelColor: Color @Composable get() = customColorScheme.component.calendar.secondaryText
