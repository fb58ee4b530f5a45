/*
 * Draws a single row with the month and year title at the start. When both titleInfo and date are
 * given, it adds a group of trailing actions at the end. Each module that conforms to
 * TeamCalendarTrailingActionProvider draws its own actions for that titleInfo and month, in the
 * order the module manager returns them. A personal calendar, or a header without a month value,
 * shows only the title.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.calendar.TeamCalendarTrailingActionProvider
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import java.time.YearMonth

/**
 * The month's title; a team calendar (titleInfo holds its team id) also gets the trailing actions
 * the modules provide for that team and month.
 */
@Composable
fun MonthHeader(
    customCalendar: CustomCalendarInterface,
    modifier: Modifier = Modifier,
    month: String,
    year: String,
    titleInfo: String? = null,
    date: YearMonth? = null
) {
    // SpaceBetween pushes the action group to the right edge; with no actions, the title simply
    // stays at the start.
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 14.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text("$month $year", style = SYTextStyle.syTextStyleCalendarMonth(color = MaterialTheme.customColorScheme.text.primary))
        // Both values must be non-null; if either is missing, no module is asked for actions.
        if (titleInfo != null && date != null) {
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
                // The modules are looked up again on every recomposition, and each adds its
                // composables inside the same row with 10 dp spacing.
                SYModuleManager.shared.findModulesConforms<TeamCalendarTrailingActionProvider>().forEach {
                    it.TeamCalendarTrailingActions(titleInfo, date)
                }
            }
        }
    }
}
