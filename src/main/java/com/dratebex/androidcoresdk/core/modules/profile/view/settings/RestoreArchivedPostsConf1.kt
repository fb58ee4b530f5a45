/*
 * An action that only closes the shared alert; its body matches the privacy-change close action.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.settings

import com.dratebex.androidcoresdk.core.service.modal.AlertViewService

object RestoreArchivedPostsConf1 : () -> Unit {
    override fun invoke() {
        AlertViewService.shared.close()
    }
}
