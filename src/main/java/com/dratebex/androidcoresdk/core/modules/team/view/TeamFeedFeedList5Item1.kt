package com.dratebex.androidcoresdk.core.modules.team.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.modules.homefeed.view.FeedViewModel

/**
 * Feed item showing the new team settings call to action: dismissing it closes the CTA,
 * opening settings closes the CTA and navigates to the selected team's settings.
 */
@Composable
internal fun newTeamSettingsCta(
    feedVM: FeedViewModel,
    teamVM: TeamViewModel,
    navController: NavHostController,
) {
    val team = feedVM.selectedTeam
    // With no selected team, the card falls back to Team.TeamType.team, so it still renders.
    val teamType = team?.teamType ?: Team.TeamType.team
    val padding = 10.dp
    TeamFeedSettingsCallToAction(
        teamType,
        PaddingValues(start = padding, end = padding, bottom = padding),
        { teamVM.handleOnCloseNewTeamSettingsCTA() },
        {
            // The CTA is closed before navigating, the same as on the dismiss path.
            teamVM.handleOnCloseNewTeamSettingsCTA()
            // The team is read again at click time, not taken from composition. With no team,
            // the id passed on is null.
            val selectedTeam = feedVM.selectedTeam
            navController.navigate("team/${selectedTeam?.id}/settings")
        }
    )
}
