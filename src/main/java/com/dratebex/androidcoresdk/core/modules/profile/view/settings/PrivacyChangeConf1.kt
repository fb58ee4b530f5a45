/*
 * An action that only closes the alert shown through the shared alert service and changes nothing
 * else.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.settings

import com.dratebex.androidcoresdk.core.service.modal.AlertViewService

object PrivacyChangeConf1 : () -> Unit {
    override fun invoke() {
        AlertViewService.shared.close()
    }
}
