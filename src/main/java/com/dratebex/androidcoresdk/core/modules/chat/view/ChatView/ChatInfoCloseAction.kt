/*
 * No-argument action that calls close() on the shared AlertViewService instance each time it runs.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

import com.dratebex.androidcoresdk.core.service.modal.AlertViewService

internal object ChatInfoCloseAction : () -> Unit {
    override fun invoke() {
        AlertViewService.shared.close()
    }

}
