/*
 * Draws the members heading, which is the label and the count of others, and then a divider.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.teamMember

import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.modules.calendar.dividerPrimaryColor

@Composable
internal fun othersHeader(dataSource: TeamMemberListDataSource) {
        // The count is the size of others as text, so an empty list shows 0.
        MemberSection("MEMBERS", "${dataSource.others.size}")
        Divider(color = MaterialTheme.dividerPrimaryColor)
    }
