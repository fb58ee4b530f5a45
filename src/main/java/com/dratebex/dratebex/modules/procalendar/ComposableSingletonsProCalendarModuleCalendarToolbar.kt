/*
 * Provides one composable that shows the in-app purchase paywall for the print-calendar placement,
 * or a plain error text when the shared service has no default manager. The manager is looked up
 * each time this body composes. Completed purchases and restored purchases are both handed back to
 * the same shared service. Cancellation is ignored, and no dismiss handler is passed.
 */
package com.dratebex.dratebex.modules.procalendar

import app.ui.lambda.Text
import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.service.IAP.IAPDefaultPlacement
import com.dratebex.androidcoresdk.core.service.IAP.SYIAPService

internal object ComposableSingletonsProCalendarModuleCalendarToolbar {
    val lambda1: @Composable () -> Unit = {
        val defaultManager = SYIAPService.shared.defaultManager()
        if (defaultManager != null) {
            defaultManager.Paywall(
                placement = IAPDefaultPlacement.printCalendar,
                onDismiss = null,
                onPurchaseCompleted = { transaction ->
                    SYIAPService.shared.notifyPurchaseComplete(
                        transaction
                    )
                },
                onPurchaseRestored = { customerInfo ->
                    SYIAPService.shared.notifyPurchaseComplete(
                        customerInfo
                    )
                },
                onPurchaseCancelled = { _ -> },
            )
        } else {
            // Shown instead of the paywall when defaultManager() returns null, so the slot does
            // not render blank.
            Text("Error: Couldn't find IAP Manager")
        }
    }
}
