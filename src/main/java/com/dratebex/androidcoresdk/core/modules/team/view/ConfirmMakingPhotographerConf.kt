/*
 * A no-argument singleton callback that only closes the alert through the shared AlertViewService.
 */
package com.dratebex.androidcoresdk.core.modules.team.view

import com.dratebex.androidcoresdk.core.service.modal.AlertViewService

internal object ConfirmMakingPhotographerConf : () -> Unit {
    override operator fun invoke() {
        AlertViewService.shared.close()
    }
}
