/*
 * Draws theModule's team-list view above the team list whenever the ad feature is active. No
 * PoweredByCustomView override is consulted here. An unset theModule draws nothing.
 */
package com.dratebex.androidcoresdk.core.modules.poweredby

import androidx.compose.runtime.Composable

import com.dratebex.androidcoresdk.core.modules.team.TeamListCustomViewProvider
import com.dratebex.androidcoresdk.core.service.AdService.SYAdService

class PoweredByCustomTeamListViewProvider(): TeamListCustomViewProvider {

    var theModule: SYPoweredByModule? = null

    override fun onBeforeLoadingTeamListView() {
    }

    @Composable
    override fun CustomTeamListTopView() {
        if(SYAdService.shared.isFeatureActive()) {
            theModule?.PoweredByViewFor(CampaignAssetLocation.teamListScreen)
        }
    }
}
