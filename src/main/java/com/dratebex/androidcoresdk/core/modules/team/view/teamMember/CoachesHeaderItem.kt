/*
 * Draws the coaches heading, which is the label and the coach count, and then a divider.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.teamMember

import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.modules.calendar.dividerPrimaryColor

@Composable
internal fun coachesHeader(dataSource: TeamMemberListDataSource) {
        // The count is the list size as text, so an empty list shows 0.
        MemberSection("COACHES", "${dataSource.coaches.size}")
        Divider(color = MaterialTheme.dividerPrimaryColor)
    }
