/*
 * Refetches the home feed with refresh set whenever the current user joins, leaves or deletes a
 * team, passing an empty completion callback so the result is ignored.
 */
package com.dratebex.androidcoresdk.core.modules.homefeed

import com.dratebex.androidcoresdk.core.service.team.TeamServiceEventHandler

class SYHomeFeedTeamServiceEventHandler(var theModule: SYHomeFeedModule) : TeamServiceEventHandler {
    override fun didJoinTeam(teamId: String) {
        theModule.feedViewModel.fetchFeed(refresh = true) {}
    }
    override fun didLeaveTeam(teamId: String) {
        theModule.feedViewModel.fetchFeed(refresh = true) {}
    }
    override fun didDeleteTeam(teamId: String) {
        theModule.feedViewModel.fetchFeed(refresh = true) {}
    }
    /**
     * Removing a user from a team triggers no refetch, unlike the other three events.
     */
    override fun didRemoveUserFromTeam(teamId: String, teamMemberId: String?) {}
}
