/*
 * Stateless callable that tells the shared alert view service to close when invoked.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

import com.dratebex.androidcoresdk.core.service.modal.AlertViewService

object CloseAlertAction : () -> Unit {
    override fun invoke() {
        AlertViewService.shared.close()
    }
}
