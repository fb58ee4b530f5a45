package com.dratebex.dratebex.modules.procalendar.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.service.IAP.IAPDefaultPlacement
import com.dratebex.androidcoresdk.core.service.IAP.SYIAPService

private val paywallContent: @Composable () -> Unit = {
    val iapManager = SYIAPService.shared.defaultManager()
    if (iapManager != null) {
        // Restored purchases are reported through the same notifyPurchaseComplete call as new
        // purchases.
        iapManager.Paywall(IAPDefaultPlacement.calendarScreen,
            null,
            onPurchaseComplete = { transaction ->
                SYIAPService.shared.notifyPurchaseComplete(transaction)
            },
            onRestoreComplete = { info ->
                SYIAPService.shared.notifyPurchaseComplete(info)
            },
            onError = { error ->

            })
    } else {
        // Without a default manager, a plain error text is shown in place of the paywall.
        Text("Error: Couldn't find IAP Manager")
    }
}
