package com.dratebex.androidcoresdk.core.modules.team.view.teamMember

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.modules.calendar.dividerPrimaryColor

/**
 * Section header for coaches: the label and the count of dataSource.coaches, followed by a
 * divider.
 */
internal class CoachesHeaderItem(private val dataSource: TeamMemberListDataSource) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The count is the coaches list size, so an empty list shows "0".
        MemberSection("COACHES", "${dataSource.coaches.size}")
        Divider(color = MaterialTheme.dividerPrimaryColor)
    }
}
