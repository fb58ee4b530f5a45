/*
 * Reloads the team on the view model only when a timeline notification has operation type "update"
 * and carries a non-null team id.
 */
package com.dratebex.androidcoresdk.core.modules.team.view

import com.dratebex.androidcoresdk.core.modules.timelineSubscription.SYTimelineNotification

internal class OnTimelineChangeAction(
    private val noti: SYTimelineNotification,
    private val model: TeamViewModel
) {
    suspend operator fun invoke() {
        if (noti.operationType == "update" && noti.teamId != null) {
            model.getTeam()
        }
    }
}
