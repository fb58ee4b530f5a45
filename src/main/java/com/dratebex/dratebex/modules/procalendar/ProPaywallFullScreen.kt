/*
 * Shows the default IAP manager's paywall for the calendar placement, or a plain error text when
 * no default manager exists.
 */
package com.dratebex.dratebex.modules.procalendar

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.service.IAP.IAPDefaultPlacement
import com.dratebex.androidcoresdk.core.service.IAP.SYIAPService

/**
 * The calendar paywall; closing it, or a purchase or restore, calls onClosePaywall.
 */
@Composable
fun ProPaywallFullScreen(onClosePaywall: () -> Unit) {
    val iapManager = SYIAPService.shared.defaultManager()
    if (iapManager != null) {
        // Purchases and restores both report through notifyPurchaseComplete before calling
        // onClosePaywall. The error callback does nothing.
        iapManager.Paywall(
            IAPDefaultPlacement.calendarScreen,
            onClosePaywall,
            onPurchase = {
                SYIAPService.shared.notifyPurchaseComplete(it)
                onClosePaywall()
            },
            onRestore = {
                SYIAPService.shared.notifyPurchaseComplete(it)
                onClosePaywall()
            },
            onError = { }
        )
    } else {
        Text("Error: Couldn't find IAP Manager")
    }
}
