package com.dratebex.androidcoresdk.theme.color

import androidx.compose.ui.graphics.Color

// The caption above an event field
val SYTextColors.label: Color get() = secondary
