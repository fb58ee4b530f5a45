/*
 * Marks each legend grid slot as either a team cell or a hidden-team count.
 */
package com.dratebex.dratebex.modules.procalendar.view.print

internal sealed class LegendGridItem {
    data class Team(val team: PrintCalendarLegendTeamInfo) : LegendGridItem()
    data class Overflow(val count: Int) : LegendGridItem()
}
