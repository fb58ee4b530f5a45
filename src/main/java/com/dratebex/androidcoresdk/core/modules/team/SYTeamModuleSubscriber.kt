/*
 * Routes timeline subscription notifications to the team module: each one carrying a teamId
 * updates that team's profile view model, first its team feed when present and then the team view
 * model itself.
 */
package com.dratebex.androidcoresdk.core.modules.team

import com.dratebex.androidcoresdk.core.modules.team.chat.view.team.SYTeamModule
import com.dratebex.androidcoresdk.core.modules.timelineSubscription.SYTLSubscriptionResponseHandler
import com.dratebex.androidcoresdk.core.modules.timelineSubscription.SYTimelineNotification

internal class SYTeamModuleSubscriber(private val module: SYTeamModule) :
    SYTLSubscriptionResponseHandler {

    override fun onTLSubscriptionResponse(noti: SYTimelineNotification) {
        // Notifications without a teamId are ignored.
        noti.teamId?.let { teamId ->
            module.getProfileViewModel(teamId).let { profileViewModel ->
                profileViewModel.teamVM.teamFeedVM?.onTimelineChange(noti)
                profileViewModel.teamVM.onTimelineChange(noti)
            }
        }
    }
}
