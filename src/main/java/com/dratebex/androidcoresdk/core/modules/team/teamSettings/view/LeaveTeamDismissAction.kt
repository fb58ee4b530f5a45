/*
 * Callback that closes the shared alert to cancel the leave prompt.
 */
package com.dratebex.androidcoresdk.core.modules.team.teamSettings.view

import com.dratebex.androidcoresdk.core.service.modal.AlertViewService

object LeaveTeamDismissAction : () -> Unit {
    override fun invoke() {
        AlertViewService.shared.close()
    }
}
