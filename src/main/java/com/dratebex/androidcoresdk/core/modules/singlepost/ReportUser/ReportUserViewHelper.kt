/*
 * Opens the report-user dialog through AlertViewService. It embeds ReportUserView as the alert's
 * custom content. Cancel only closes the alert, while Report closes it and passes the typed reason
 * to the caller's onReport callback.
 */
package com.dratebex.androidcoresdk.core.modules.singlepost.ReportUser

import com.dratebex.androidcoresdk.component.SYAlertViewConfiguration
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService

class ReportUserViewHelper {
    companion object {
        val shared = ReportUserViewHelper()
    }

    fun open(
        type: String = "POST",
        onReport: (String) -> Unit
    ) {
        // A new view model per call means each dialog starts with an empty reason field.
        val vm = ReportUserViewModel(type)
        // Report closes the alert before calling onReport; the text is still readable because the
        // closure keeps vm.
        val config = SYAlertViewConfiguration(
            title = "REPORT USER",
            customContent = {
                ReportUserView(
                    vm = vm
                )
            },
            secondaryButtonLabel = "Cancel",
            primaryButtonLabel = "Report",
            secondaryButtonHandler = {
                AlertViewService.shared.close()
            },
            primaryButtonHandler = {
                AlertViewService.shared.close()
                onReport(
                    vm.textFieldConf.inputText.value.text
                )
            }
        )
        AlertViewService.shared.open(config)
    }
}
