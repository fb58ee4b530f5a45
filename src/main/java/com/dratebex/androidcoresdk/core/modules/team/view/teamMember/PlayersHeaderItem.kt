/*
 * Draws the players heading, which is the label and the player count, and then a divider.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.teamMember

import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.modules.calendar.dividerPrimaryColor

@Composable
internal fun playersHeader(dataSource: TeamMemberListDataSource) {
        // The count is the size of players as text, so an empty list shows 0.
        MemberSection("PLAYERS", "${dataSource.players.size}")
        Divider(color = MaterialTheme.dividerPrimaryColor)
    }
