/*
 * Singleton no-argument callback that closes the current alert through the shared alert service.
 */
package com.dratebex.androidcoresdk.core.modules.team.view

import com.dratebex.androidcoresdk.core.service.modal.AlertViewService

@Suppress("ktlint:standard:function-naming")
internal object ConfirmLeaveTeamDismissAction : () -> Unit {
    override fun invoke() {
        AlertViewService.shared.close()
    }
}
