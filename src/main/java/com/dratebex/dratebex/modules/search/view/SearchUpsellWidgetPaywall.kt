/*
 * Shows the search-screen paywall from the shared IAP service's default manager, or an error text
 * when no manager is found.
 */
package com.dratebex.dratebex.modules.search.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dratebex.androidcoresdk.core.service.IAP.IAPDefaultPlacement
import com.dratebex.androidcoresdk.core.service.IAP.SYIAPService

@Composable
fun SearchUpsellWidgetPaywall() {
    val iapManager = SYIAPService.shared.defaultManager()
    if (iapManager == null) {
        Text(
            modifier = Modifier,
            text = "Error: Couldn't find IAP Manager",
        )
        // The early return means only the error text is emitted and Paywall is never called.
        return
    }
    // The second and third callbacks forward their argument to notifyPurchaseComplete, while the
    // first and the error callback do nothing.
    iapManager.Paywall(
        IAPDefaultPlacement.searchScreen,
        {},
        { transaction ->
            SYIAPService.shared.notifyPurchaseComplete(transaction)
        },
        { customerInfo ->
            SYIAPService.shared.notifyPurchaseComplete(customerInfo)
        },
        { error -> },
    )
}
