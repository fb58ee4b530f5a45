/*
 * Contract for a paywall UI drawn by Compose for a placement, reporting close, purchase, restore
 * and error back through callbacks.
 */
package com.dratebex.androidcoresdk.core.service.IAP

import androidx.compose.runtime.Composable

interface SYIAPManager {
    @Composable
    fun Paywall(
        placement: PaywallPlacementType,
        onClose: () -> Unit,
        onPurchase: (Any) -> Unit,
        onRestore: (Any) -> Unit,
        onError: (Any) -> Unit,
    )
}
