/*
 * Lets a host supply composable trailing actions for a team calendar, given the team and month.
 */
package com.dratebex.androidcoresdk.core.modules.calendar

import androidx.compose.runtime.Composable
import java.time.YearMonth

interface TeamCalendarTrailingActionProvider {
    @Composable
    fun TeamCalendarTrailingActions(teamID: String, month: YearMonth)
}
