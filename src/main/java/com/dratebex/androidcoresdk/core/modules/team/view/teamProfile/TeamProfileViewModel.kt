/*
 * Runs a team's profile screen: it declares five content tabs, loads the team when the screen
 * appears, and routes tab taps, pull-to-refresh and content rendering to the shared TeamViewModel.
 * onAppear fetches owner info, stores any resulting Team on teamVM, and calls initSubVMs only on
 * the first successful load. Each step writes its outcome into the shared error field, so a later
 * result can replace an earlier one. fetchingInProgress is true for the span of that launch.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.teamProfile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.navigation.NavController

import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.modules.profile.architecture.ProfileContentViewInfo
import com.dratebex.androidcoresdk.core.modules.profile.architecture.ProfileViewModel
import com.dratebex.androidcoresdk.core.modules.team.view.TeamViewModel

import java.util.UUID

import kotlinx.coroutines.launch

class TeamProfileViewModel(
    var teamVM: TeamViewModel,
    owner: ProfileOwnerTeam
) : ProfileViewModel(owner) {
    var showCreateSuccessModal by mutableStateOf(false)

    @Composable
    override fun profileContentViews(): Array<ProfileContentViewInfo> {
        // Tab indices 0–4 are the contentIndex values later passed to profileContentView and
        // onTapContentViewTab; each call builds new random ids.
        return arrayOf(
            ProfileContentViewInfo(
                UUID.randomUUID().toString(),
                0,
                "FEED"
            ),
            ProfileContentViewInfo(
                UUID.randomUUID().toString(),
                1,
                "MEMBERS"
            ),
            ProfileContentViewInfo(
                UUID.randomUUID().toString(),
                2,
                "MEDIA"
            ),
            ProfileContentViewInfo(
                UUID.randomUUID().toString(),
                3,
                "CALENDAR"
            ),
            ProfileContentViewInfo(
                UUID.randomUUID().toString(),
                4,
                "FILES"
            )
        )
    }

    override fun onAppear() {
        super.onAppear()
        fetchingInProgress = true

        viewModelScope.launch {
            error = owner.fetchOwnerInfo(true)
            // If ownerInfo is not a Team, teamVM keeps its previous team and the sub view models
            // are not loaded.
            val team = owner.ownerInfo as? Team
            team?.let {
                teamVM.team = it
            }
            // A non-null teamFeedVM means the sub view models were already set up, so reappearing
            // does not refetch them.
            if (team != null && (teamVM.teamFeedVM == null)) {
                initSubVMs()
            }
            fetchingInProgress = false
        }
    }

    override fun onTapContentViewTab(index: Int, isActiveTab: Boolean) {
        // Tapping the feed tab (index 0) while it is already active asks the feed to scroll back
        // to the top.
        if (isActiveTab && index == 0) {
            teamVM.teamFeedVM?.let {
                if (it.scrollBackToTop == false)  {
                    teamVM.teamFeedVM?.scrollBackToTop = true
                }
            }
        }
    }

    override suspend fun refreshChildView(): Error? {
        var err = owner.fetchOwnerInfo(true)
        // The child view refreshes only when the owner fetch succeeded; it gets the currently
        // selected tab.
        if (err == null) {
            err = teamVM.refreshChildView(selectedTab)
        }
        return err
    }

    @Composable
    override fun profileContentViewTopView(
        contentIndex: Int,
        controller: NavController
    ): (@Composable () -> Unit)? {
        return null
    }

    @Composable
    override fun profileContentView(
        contentIndex: Int,
        controller: NavController
    ) {
        return TeamContentView(
            this,
            teamVM,
            owner,
            contentIndex,
            controller) { it ->
            if (showCoverArea != it) {
                showCoverArea = it
            }
        }
    }

    private suspend fun initSubVMs() {
        teamVM.getFeedVM()?.let { feedVM ->
            feedVM.fetchFeed(true) {
                error = it
                feedVM.dataSource.didInitialFetch = true
            }
        }
        // Overwrites any error set by the feed callback, including with null on success.
        error = teamVM.getTeam()

        // Here only a non-null error replaces the current one.
        teamVM.mediaVM.refreshSubView()?.let {
            error = it
        }

        teamVM.calendarVM.dataSource.refresh()
        teamVM.getTeamFileVM().fetchFiles(true) {
            error = it
        }
    }



}
