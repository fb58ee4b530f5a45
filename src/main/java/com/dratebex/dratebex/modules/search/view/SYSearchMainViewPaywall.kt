/*
 * Shows the search-screen paywall from the shared IAP service's default manager, or a plain error
 * text when that manager is null.
 */
package com.dratebex.dratebex.modules.search.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dratebex.androidcoresdk.core.service.IAP.IAPDefaultPlacement
import com.dratebex.androidcoresdk.core.service.IAP.SYIAPService

@Composable
fun SYSearchMainViewPaywall() {
    val manager = SYIAPService.shared.defaultManager()

    if (manager == null) {
        Text(
            modifier = Modifier,
            text = "Error: Couldn't find IAP Manager"
        )
    } else {

        // Only the second and third callbacks act, each passing its argument to the shared
        // service's notifyPurchaseComplete. The first and fourth callbacks ignore what they get.
        manager.Paywall(
            IAPDefaultPlacement.searchScreen,
            {},
            { transaction ->
                SYIAPService.shared.notifyPurchaseComplete(transaction)
            },
            { customerInfo ->
                SYIAPService.shared.notifyPurchaseComplete(customerInfo)
            },
            { _ ->
            }
        )
    }
}
