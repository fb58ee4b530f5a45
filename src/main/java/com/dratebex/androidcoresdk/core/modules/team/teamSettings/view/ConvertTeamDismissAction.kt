/*
 * Callback that closes the shared alert to dismiss the convert-team prompt.
 */
package com.dratebex.androidcoresdk.core.modules.team.teamSettings.view

import com.dratebex.androidcoresdk.core.service.modal.AlertViewService

object ConvertTeamDismissAction : () -> Unit {
    override fun invoke() {
        AlertViewService.shared.close()
    }
}
