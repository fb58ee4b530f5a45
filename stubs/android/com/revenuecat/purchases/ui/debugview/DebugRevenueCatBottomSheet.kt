// Stand-in for RevenueCat's debug view (purchases-debugview, not served): a sheet showing whether
// the purchases SDK is configured and the customer's app user id.
package com.revenuecat.purchases.ui.debugview

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesTransactionException
import com.revenuecat.purchases.models.StoreTransaction

@Composable
fun DebugRevenueCatBottomSheet(
    onPurchaseCompleted: (StoreTransaction) -> Unit,
    onPurchaseErrored: (PurchasesTransactionException) -> Unit,
    isVisible: Boolean = false,
    onDismissCallback: (() -> Unit)? = null
) {
    if (!isVisible) return
    Column {
        Text(if (Purchases.isConfigured) "App user id: ${Purchases.sharedInstance.appUserID}" else "Purchases not configured")
        TextButton(onClick = { onDismissCallback?.invoke() }) { Text("Close") }
    }
}
