// Stand-in for RevenueCat's customer center UI (purchases-ui 9.19.0, not served here; see
// ../Paywall.kt): the customer's active entitlements from the purchases SDK, and a close button.
package com.revenuecat.purchases.ui.revenuecatui.customercenter

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.awaitCustomerInfo
import com.revenuecat.purchases.customercenter.CustomerCenterListener

class CustomerCenterOptions private constructor(val listener: CustomerCenterListener?) {
    class Builder {
        private var listener: CustomerCenterListener? = null

        fun setListener(listener: CustomerCenterListener?) = apply { this.listener = listener }

        fun build() = CustomerCenterOptions(listener)
    }
}

/**
 * This only lists active entitlements, whereas RevenueCat's customer center also manages
 * subscriptions; this stub never calls the listener in options.
 */
@Composable
fun CustomerCenter(modifier: Modifier = Modifier, options: CustomerCenterOptions, onDismiss: () -> Unit) {
    var customerInfo by remember { mutableStateOf<CustomerInfo?>(null) }
    LaunchedEffect(Unit) {
        customerInfo = if (Purchases.isConfigured) {
            try { Purchases.sharedInstance.awaitCustomerInfo() } catch (e: Exception) { null }
        } else null
    }
    Column(modifier) {
        val active = customerInfo?.entitlements?.active?.keys.orEmpty()
        Text(if (active.isEmpty()) "No active subscription" else active.joinToString())
        TextButton(onClick = onDismiss) { Text("Close") }
    }
}
