package com.dratebex.androidcoresdk.theme.color

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// An event card in the calendar sits on the theme's card background
val SYCalendarColors.cardBackground: Color @Composable get() = MaterialTheme.customColorScheme.cardBackground
