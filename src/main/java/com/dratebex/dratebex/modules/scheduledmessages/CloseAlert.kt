/*
 * Callable object that asks the shared alert view service to close its alert.
 */
package com.dratebex.dratebex.modules.scheduledmessages

import com.dratebex.androidcoresdk.core.service.modal.AlertViewService

internal object CloseAlert : () -> Unit {
    override fun invoke() {
        AlertViewService.shared.close()
    }
}
