package com.dratebex.dratebex.modules.procalendar.view.print

import androidx.compose.ui.graphics.Color

/** Team info used for the print calendar legend. */
data class PrintCalendarLegendTeamInfo(
    val teamId: String,
    val name: String,
    val color: Color,
    val shapeResId: Int // Drawable resource for team shape
)
