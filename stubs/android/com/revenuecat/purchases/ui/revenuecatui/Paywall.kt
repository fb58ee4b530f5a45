// Stand-in for RevenueCat's paywall UI (com.revenuecat.purchases:purchases-ui 9.19.0), which no
// registry here can serve (it needs ui-text-google-fonts). A plain paywall: the offering's packages,
// each bought through the purchases SDK (its stand-in, ../../Purchases.kt); its answer goes to the
// listener unchanged.
package com.revenuecat.purchases.ui.revenuecatui

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.purchaseWith

interface PaywallListener {
    fun onPurchaseStarted(rcPackage: Package) {}
    fun onPurchaseCompleted(customerInfo: CustomerInfo, storeTransaction: StoreTransaction) {}
    fun onPurchaseError(error: PurchasesError) {}
    fun onPurchaseCancelled() {}
    fun onRestoreCompleted(customerInfo: CustomerInfo) {}
}

class PaywallOptions private constructor(
    val offering: Offering?,
    val listener: PaywallListener?,
    val dismissRequest: () -> Unit
) {
    class Builder(private val dismissRequest: () -> Unit) {
        private var offering: Offering? = null
        private var listener: PaywallListener? = null

        fun setOffering(offering: Offering?) = apply { this.offering = offering }

        fun setListener(listener: PaywallListener?) = apply { this.listener = listener }

        fun build() = PaywallOptions(offering, listener, dismissRequest)
    }
}

/**
 * Unlike RevenueCat's paywall, which falls back to the current offering when none is set, a null
 * offering here shows only the title and Close.
 */
@Composable
fun Paywall(options: PaywallOptions) {
    val activity = LocalContext.current as? Activity
    Column {
        Text(options.offering?.serverDescription ?: "Subscribe")
        options.offering?.availablePackages?.forEach { rcPackage ->
            Button(onClick = {
                if (activity == null || !Purchases.isConfigured) return@Button
                options.listener?.onPurchaseStarted(rcPackage)
                Purchases.sharedInstance.purchaseWith(
                    PurchaseParams.Builder(activity, rcPackage).build(),
                    onError = { error, userCancelled ->
                        if (userCancelled) options.listener?.onPurchaseCancelled()
                        else options.listener?.onPurchaseError(error)
                    },
                    onSuccess = { transaction, customerInfo ->
                        transaction?.let { options.listener?.onPurchaseCompleted(customerInfo, it) }
                    }
                )
            }) {
                Text(rcPackage.product.title)
            }
        }
        // RevenueCat's paywall also offers restoring purchases; this one has no restore, so
        // onRestoreCompleted is never called.
        TextButton(onClick = options.dismissRequest) { Text("Close") }
    }
}
