/*
 * Has the view model remove the member from the team, reloads the team only on a null error, then
 * closes the alert and calls onDone either way.
 */
package com.dratebex.androidcoresdk.core.modules.team.view

import com.dratebex.androidcoresdk.core.foundation.TeamMember
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService

internal class ConfirmLeaveTeamAction(
    private val model: TeamViewModel,
    private val member: TeamMember,
    private val onDone: () -> Unit
) {
    suspend operator fun invoke() {
        val leaveError = model.leaveFromTeam(member)
        if (leaveError == null) {
            model.getTeam()
        }

        AlertViewService.shared.close()
        onDone()
    }
}
