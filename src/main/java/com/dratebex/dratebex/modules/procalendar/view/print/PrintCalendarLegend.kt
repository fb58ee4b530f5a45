/*
 * Renders the print calendar's team legend as rows of equal-width cells. PrintCalendarLegend caps
 * the team list and wraps each shown team, plus an optional overflow marker, in LegendGridItem
 * values. It then chunks these into rows of 3 or 4 depending on orientation. TeamLegendCell draws
 * a shape icon and a name, and LegendOverflowCell draws the count of hidden teams. Short rows are
 * padded with weighted spacers so the columns line up from row to row.
 */
package com.dratebex.dratebex.modules.procalendar.view.print

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.getCustomColorScheme
import com.dratebex.androidcoresdk.utils.print.PrintOrientation
import androidx.compose.ui.text.font.FontWeight

/**
 * Compact team legend for the print calendar.
 *
 * Teams are laid out in rows: 4 per row in landscape, 3 per row in portrait.
 */

private const val MAX_DISPLAYED_TEAMS = 12

@Composable
fun PrintCalendarLegend(
    teams: List<PrintCalendarLegendTeamInfo>,
    orientation: PrintOrientation,
    modifier: Modifier = Modifier,
) {
    // An empty list emits nothing, not even the start padding, so the legend takes no space.
    if (teams.isEmpty()) return

    // Landscape: 4 per row.
    // Portrait: 3 per row.
    // Team names are allowed to wrap up to 3 lines in portrait mode.
    val perRow = if (orientation == PrintOrientation.LANDSCAPE) 4 else 3
    // Landscape cuts names to one line with an ellipsis; portrait lets them run to three lines
    // before the ellipsis.
    val maxNameLines = if (orientation == PrintOrientation.LANDSCAPE) 1 else 3

    // When there are too many teams to display, show MAX_DISPLAYED_TEAMS-1 teams
    // plus a "and N more teams…" overflow row as the MAX_DISPLAYED_TEAMS-th slot.
    val needsOverflow = teams.size > MAX_DISPLAYED_TEAMS
    // For example, 15 teams show the first 11 and the overflow cell takes the 12th slot. Exactly
    // 12 teams need no overflow, and all 12 are drawn.
    val displayTeams = if (needsOverflow) teams.take(MAX_DISPLAYED_TEAMS - 1) else teams
    // This is read only when needsOverflow is true, and then it is at least 2, since 13 teams give
    // 13 − 11 = 2.
    val overflowCount = teams.size - (MAX_DISPLAYED_TEAMS - 1)

    // The explicit type argument lets both Team and Overflow entries go into one list.
    val items = buildList<LegendGridItem> {
        displayTeams.forEach { add(LegendGridItem.Team(it)) }
        if (needsOverflow) add(LegendGridItem.Overflow(overflowCount))
    }
    // The item count never exceeds 12: in portrait that makes at most 4 rows of 3, and in
    // landscape at most 3 rows of 4.
    val rows = items.chunked(perRow)

    // The start padding comes after fillMaxWidth, so it insets the cells inside the full width.
    val legendModifier = modifier.fillMaxWidth().padding(start = 10.dp)

    Column(
        modifier = legendModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        rows.forEach { rowItems ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Overflow and team cells share weight 1, so the overflow text fills exactly one
                // column.
                rowItems.forEach { item ->
                    when (item) {
                        is LegendGridItem.Team -> TeamLegendCell(
                            info = item.team,
                            maxNameLines = maxNameLines,
                            // weight(fill = true) gives every cell the same width.
                            modifier = Modifier.weight(1f, fill = true),
                        )
                        is LegendGridItem.Overflow -> LegendOverflowCell(
                            count = item.count,
                            modifier = Modifier.weight(1f, fill = true),
                        )
                    }
                }
                // Fill remaining empty cells so weights are shared over the full row width.
                repeat(perRow - rowItems.size) {
                    // For example, 7 teams in portrait chunk into rows of 3, 3 and 1; the last row
                    // adds 2 spacers, so its single cell keeps a third of the width instead of
                    // stretching across the row.
                    Spacer(modifier = Modifier.weight(1f, fill = true))
                }
            }
        }
    }
}

@Composable
private fun LegendOverflowCell(count: Int, modifier: Modifier = Modifier) {
    // A count of exactly 1 selects the singular noun; any other value uses the plural.
    val suffix = if (count == 1) "team" else "teams"
    Text(
        text = "and $count more $suffix\u2026",
        modifier = modifier.padding(horizontal = 2.dp),
        lineHeight = 5.5.sp,
        style = SYTextStyle.syTextStyleCustom(
            FontWeight.Normal,
            MaterialTheme.getCustomColorScheme().component.calendar.secondaryText,
            5,
        ),
    )
}

@Composable
private fun TeamLegendCell(
    info: PrintCalendarLegendTeamInfo,
    maxNameLines: Int,
    modifier: Modifier = Modifier,
) {
    // The caller's weight modifier comes first, so the 1.dp padding sits inside the cell's share
    // of the row.
    Row(
        modifier = modifier.padding(1.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Team shape icon
        Icon(
            painter = painterResource(info.shapeResId),
            contentDescription = null,
            modifier = Modifier.size(6.dp),
            tint = Color.Unspecified,
        )
        // Tint Unspecified keeps the drawable's own colours for the icon; this fixed gap separates
        // it from the name.
        Spacer(modifier = Modifier.width(1.5.dp))
        // Team name, limited to maxNameLines lines
        Text(
            text = info.name,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxNameLines,
            style = SYTextStyle.syTextStyleCustom(
                FontWeight.Normal,
                MaterialTheme.getCustomColorScheme().component.calendar.legendText,
                5,
            ),
        )
    }
}
