/*
 * Passes becomesAdmin and the fixed label "photographer" to TeamService.setMemberAdmin for this
 * user and team, then reloads the view model's team only if no error comes back.
 */
package com.dratebex.androidcoresdk.core.modules.team.view

import com.dratebex.androidcoresdk.core.service.TeamService

internal class SetMemberPhotographerAction(
    private val teamId: String,
    private val userId: String,
    private val becomesAdmin: Boolean,
    private val model: TeamViewModel
) {
    suspend operator fun invoke() {
        val setAdminError = TeamService.shared.setMemberAdmin(
            teamId,
            userId,
            becomesAdmin,
            "photographer"
        )

        if (setAdminError == null) {
            model.getTeam()
        }
    }
}
