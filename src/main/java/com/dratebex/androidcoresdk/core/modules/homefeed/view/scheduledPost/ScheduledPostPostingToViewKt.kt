/*
 * Shows which teams or groups a scheduled post is being posted to, with a two-tab segmented
 * control above a filtered list. The caller-owned selectedTab state is shared by both parts. The
 * control writes the tapped tab's index into it. The list reads that index to pick a team type and
 * filter the post's targets. So tapping a tab recomposes the list with the other set.
 */
package com.dratebex.androidcoresdk.core.modules.homefeed.view.scheduledPost

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

import com.dratebex.androidcoresdk.component.SYSegmentedControl
import com.dratebex.androidcoresdk.component.SYSegmentedControlBarType
import com.dratebex.androidcoresdk.component.SYSegmentedControlItem
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.modules.team.view.teamList.TeamListItem
import com.dratebex.androidcoresdk.theme.color.getCustomColorScheme

import java.util.UUID

/**
 * The caller owns selectedTab, so the chosen tab is kept by whoever holds that state rather than
 * by this view.
 */
@Composable
fun ScheduledPostPostingView(post: ScheduledPostEx, selectedTab: MutableState<Int>) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ScheduledPostPostingViewSegmentedControls(selectedTab)

        ScheduledPostPostingViewTeamList(selectedTab, post)
    }
}

@Composable
private fun ScheduledPostPostingViewSegmentedControls(selectedTab: MutableState<Int>) {
    // The item index values 0 and 1 are what gets written into selectedTab, and the list below
    // reads 0 as teams and anything else as groups.
    SYSegmentedControl(
        selected = selectedTab.value,
        onSelectionChange = {
            selectedTab.value = it
        },
        menuItems = listOf(
            SYSegmentedControlItem(
                id = UUID.randomUUID().toString(),
                index = 0,
                title = "TEAMS"
            ),
            SYSegmentedControlItem(
                id = UUID.randomUUID().toString(),
                index = 1,
                title = "GROUPS"
            ),
        ),
        controlStyle = SYSegmentedControlBarType.TopRoundCornerStyle,
        modifier = Modifier.padding(horizontal = 20.dp),
    )
}

@Composable
private fun ScheduledPostPostingViewTeamList(
    selectedTab: MutableState<Int>,
    ex: ScheduledPostEx
) {
    // Any value other than 0 selects groups; for example, 1 from the GROUPS tab gives
    // Team.TeamType.group.
    val type =
        if (selectedTab.value == 0) Team.TeamType.team else Team.TeamType.group
    // Reading selectedTab.value above ties this list to the tab, so a tab change recomposes it. An
    // empty filter result simply renders no rows.
    val items = ex.postingToTeams().filter { it.teamType == type }

    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        itemsIndexed(items) { idx: Int, team: Team ->
            TeamListItem(
                team = team,
                onClick = {

                }
            )
            // Separator between items, none after the last one
            if (idx < items.size - 1) {
                // With 3 items, idx 0 and 1 satisfy idx < 2 and get a divider, while idx 2 does
                // not.
                Divider(
                    color = MaterialTheme.getCustomColorScheme().divider.secondary
                )
            }
        }
    }
}
