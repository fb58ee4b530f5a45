/*
 * Changes a member's role through the shared TeamService and reloads the team on the view model
 * only if no error returns.
 */
package com.dratebex.androidcoresdk.core.modules.team.view

import com.dratebex.androidcoresdk.core.service.TeamService

internal class ChangeTeamRoleAction(
    private val memberId: String,
    private val role: String,
    private val model: TeamViewModel
) {
    suspend operator fun invoke() {
        val roleError = TeamService.shared.changeTeamMemberRole(memberId, role)
        if (roleError == null) {
            model.getTeam()
        }
    }
}
