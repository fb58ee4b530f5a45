/*
 * Renders each entry in others as a list row with a divider under it, and passes the shared view
 * model and navigation controller to every row.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.teamMember

import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.modules.calendar.dividerPrimaryColor
import com.dratebex.androidcoresdk.core.modules.team.view.TeamViewModel
import androidx.navigation.NavHostController

@Composable
internal fun othersList(
    dataSource: TeamMemberListDataSource,
    vm: TeamViewModel,
    navController: NavHostController
) {
        dataSource.others.forEach { member ->
            TeamMemberListItem(vm = vm, member = member, navController = navController)
            // A divider follows every row, including the last one, and an empty list draws nothing
            // at all.
            Divider(color = MaterialTheme.dividerPrimaryColor)
        }
    }
