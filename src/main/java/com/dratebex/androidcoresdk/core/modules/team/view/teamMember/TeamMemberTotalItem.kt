/*
 * Shows a total-members label with the team's unique member count from the view model beside it,
 * and gives the label and the number different text colors.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.teamMember

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.core.modules.team.view.TeamViewModel
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme

@Composable
internal fun remoteTeamMemberItem(vm: TeamViewModel) {
        // A fixed 15 dp gap sits above the row and separates it from whatever is placed before it.
        Spacer(modifier = Modifier.height(15.dp))
        // The two texts sit 10 dp apart and are centered vertically, so the label and the number
        // line up.
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "TOTAL MEMBERS",
                style = SYTextStyle.syTextStyleTeamSection(MaterialTheme.customColorScheme.text.tertiary)
            )
            // If team or memberUniqueCount is null, orEmpty yields an empty string, so only the
            // label shows, and a count of 0 still shows as 0.
            Text(
                text = vm.team?.memberUniqueCount?.toString().orEmpty(),
                style = SYTextStyle.syTextStyleTeamSection(MaterialTheme.customColorScheme.text.secondary)
            )
        }
    }
