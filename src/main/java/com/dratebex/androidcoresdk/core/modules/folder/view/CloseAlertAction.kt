/*
 * Function object that closes the current alert through the shared alert service.
 */
package com.dratebex.androidcoresdk.core.modules.folder.view

import com.dratebex.androidcoresdk.core.service.modal.AlertViewService

private object CloseAlertAction : () -> Unit {
    override fun invoke() {
        AlertViewService.shared.close()
    }
}
