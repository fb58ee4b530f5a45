/*
 * Dismisses the alert via the shared AlertViewService; it takes no arguments and returns nothing.
 */
package com.dratebex.androidcoresdk.core.modules.team.view

import com.dratebex.androidcoresdk.core.service.modal.AlertViewService

internal object ConfirmSetAdminIfNeededConf : () -> Unit {
    override operator fun invoke() {
        AlertViewService.shared.close()
    }
}
