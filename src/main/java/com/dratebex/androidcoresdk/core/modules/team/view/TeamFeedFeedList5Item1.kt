package com.dratebex.androidcoresdk.core.modules.team.view

import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.a_2
import androidx.compose.runtime.b_2
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.modules.homefeed.view.FeedViewModel
import navigation.NavController
import navigation.Navigation
import ui.Alignment
import util.AdapterUtils

/**
 * Feed item showing the new team settings call to action: dismissing it closes the CTA,
 * opening settings closes the CTA and navigates to the selected team's settings.
 */
class TeamFeedFeedList5Item1(
    private val vm: FeedViewModel,
    private val teamVM: TeamViewModel,
    private val navController: NavController,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // The 0x51 mask keeps bits 0x01, 0x10 and 0x40. An early return is possible only when 0x10
        // alone of those is set and A() returns true.
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as a_2
            if (composerImpl.A()) {
                composerImpl.S()
                return
            }
        }
        b_2.a
        val team = vm.getSelectedTeam()
        // With no selected team, the card falls back to Team.TeamType.team, so it still renders.
        val teamType = team?.getTeamType() ?: Team.TeamType.team
        val padding = 10f
        Alignment.Companion
        TeamFeedSettingsCallToActionKt.TeamFeedSettingsCallToAction(
            teamType,
            e_2.e(padding, 0f, padding, padding, 2),
            { teamVM.handleOnCloseNewTeamSettingsCTA() },
            {
                // The CTA is closed before navigating, the same as on the dismiss path.
                teamVM.handleOnCloseNewTeamSettingsCTA()
                val route = StringBuilder("team/")
                // The team is read again at click time, not taken from composition. With no team,
                // the id passed on is null.
                val selectedTeam = vm.getSelectedTeam()
                // The route joins "team/", the selected team's id and "/settings".
                Navigation.navigate(
                    navController,
                    AdapterUtils.appendToString(route, selectedTeam?.getId(), "/settings"),
                    null,
                    6
                )
            },
            composer,
            48,
            0
        )
    }
}
