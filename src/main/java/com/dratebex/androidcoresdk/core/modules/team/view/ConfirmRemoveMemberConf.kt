/*
 * Singleton no-argument callback whose only effect is closing the alert through AlertViewService.
 */
package com.dratebex.androidcoresdk.core.modules.team.view

import com.dratebex.androidcoresdk.core.service.modal.AlertViewService

internal object ConfirmRemoveMemberConf : () -> Unit {
    override operator fun invoke() {
        AlertViewService.shared.close()
    }
}
