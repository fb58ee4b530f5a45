/*
 * Removes a member from the team through the shared TeamService, reloads the view model's team
 * only when no error is returned, and closes the alert whether or not removal failed.
 */
package com.dratebex.androidcoresdk.core.modules.team.view

import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.service.TeamService
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService

internal class ConfirmRemoveMemberAction(
    private val team: Team,
    private val memberId: String,
    private val model: TeamViewModel
) {
    suspend operator fun invoke() {
        val removeError = TeamService.shared.removeTeamMember(team, memberId)
        if (removeError == null) {
            model.getTeam()
        }

        AlertViewService.shared.close()
    }
}
