/*
 * Shows the paywall for the calendar-screen placement when the shared IAP service has a default
 * manager, and an error text otherwise; purchase results go back to the shared service.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.service.IAP.IAPDefaultPlacement
import com.dratebex.androidcoresdk.core.service.IAP.SYIAPManager
import com.dratebex.androidcoresdk.core.service.IAP.SYIAPService

@Composable
fun AsyncProfileViewPaywall() {
    val manager: SYIAPManager? = SYIAPService.shared.defaultManager()
    if (manager != null) {
        manager.Paywall(
            IAPDefaultPlacement.calendarScreen,
            {},
            { transaction ->
                SYIAPService.shared.notifyPurchaseComplete(transaction)
            },
            { customerInfo ->
                SYIAPService.shared.notifyPurchaseComplete(customerInfo)
            },
            { }
        )
    } else {
        Text(text = "Error: Couldn't find IAP Manager")
    }
}
