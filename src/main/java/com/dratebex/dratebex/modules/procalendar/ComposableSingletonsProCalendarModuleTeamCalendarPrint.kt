/*
 * Provides one composable that opens the in-app purchase paywall at the print-calendar placement.
 * If the shared service returns no default manager, it shows an error text instead. Purchase
 * completion and restore both call notifyPurchaseComplete on the shared service. Cancelling does
 * nothing, and onDismiss is null.
 */
package com.dratebex.dratebex.modules.procalendar

import app.ui.lambda.Text
import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.service.IAP.IAPDefaultPlacement
import com.dratebex.androidcoresdk.core.service.IAP.SYIAPService

internal object ComposableSingletonsProCalendarModuleTeamCalendarPrint {
    val lambda1: @Composable () -> Unit = {
        val defaultManager = SYIAPService.shared.defaultManager()
        if (defaultManager != null) {
            // Uses the same placement and callbacks as the calendar toolbar's paywall, so both
            // entry points show the same offer.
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
            // Fallback when no manager is registered, so the user sees an error message instead of
            // an empty area.
            Text("Error: Couldn't find IAP Manager")
        }
    }
}
