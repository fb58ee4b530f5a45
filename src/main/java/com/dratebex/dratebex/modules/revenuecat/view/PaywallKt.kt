/*
 * Shows a RevenueCat paywall for an offering in two ways: as a composable embedded by the caller,
 * or as a full-screen bottom sheet opened from an Offering. Both pin the font scale to 1 and close
 * the top bottom sheet when the paywall asks to be dismissed. On a completed purchase, both ask
 * the RevenueCat module to download entitlements and refresh the UI. The composable also validates
 * the purchase, tracks analytics and passes outcomes to optional callbacks.
 */
@file:JvmName("PaywallKt")

package com.dratebex.dratebex.modules.revenuecat.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.ui.revenuecatui.Paywall
import com.revenuecat.purchases.ui.revenuecatui.PaywallListener
import com.revenuecat.purchases.ui.revenuecatui.PaywallOptions
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.dratebex.modules.revenuecat.RevenueCatModule

/**
 * Every callback is optional and is invoked with a null-safe call, so a missing handler just drops
 * that outcome.
 */
@Composable
fun DefaultPaywall(
    offering: Offering,
    theModule: RevenueCatModule,
    onPurchaseCancel: (() -> Unit)? = null,
    onPurchaseComplete: ((e: Any) -> Unit)? = null,
    onRestoreComplete: ((e: Any) -> Unit)? = null,
    onPurchaseError: ((e: Any) -> Unit)? = null,
    ) {


    // The Unit key runs this once when the composable enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) { SYTrack.shared.trackScreen("paywall", null) }

    // Keep the device density but pin the font scale so the paywall layout ignores system text size
    CompositionLocalProvider(
        LocalDensity provides Density(
            LocalDensity.current.density,
            1f
        )
    ) {
        // The dismiss request closes the most recently shown sheet, so this composable assumes it
        // is hosted as the top bottom sheet.
        Paywall(
            PaywallOptions.Builder( dismissRequest = {
                BottomSheetService.shared.closeLastSheet()
            })
                .setListener(object  :  PaywallListener{
                    override fun onPurchaseCompleted(
                        customerInfo: CustomerInfo,
                        storeTransaction: StoreTransaction
                    ) {

                        // A purchase whose customer info has no active entitlement is reported as
                        // an error. The early return skips the entitlement refresh, the completion
                        // callback and the IAP event.
                        if ( customerInfo.entitlements.active.isEmpty()  ) {
                            onPurchaseError?.invoke(Error("Error: No active subscription"))
                            return
                        }
                        theModule.downloadEntitlementAndUpdateUI()
                        onPurchaseComplete?.invoke(storeTransaction)
                        // The "product" key is added only when the transaction has a subscription
                        // option id. A one-time product therefore sends the IAP event with an
                        // empty map.
                        val paramsTrack = mutableMapOf<String, String>()
                        val product = storeTransaction.subscriptionOptionId
                        if (product != null) {
                            paramsTrack["product"] = product
                        }
                        SYTrack.shared.trackEvent("IAP",paramsTrack)
                    }

                    override fun onPurchaseError(purchasesError: PurchasesError) {
                        onPurchaseError?.invoke(purchasesError)
                    }

                    override fun onPurchaseCancelled() {
                        onPurchaseCancel?.invoke()
                    }

                    override fun onRestoreCompleted(customerInfo: CustomerInfo) {
                        onRestoreComplete?.invoke(customerInfo)
                    }
                })
                .setOffering(offering)
                .build()
        )
    }
}


/**
 * The receiver is the default offering. The module default is looked up by name and cast each time
 * the function is called without one.
 */
fun Offering.popupPaywall(
    offering: Offering = this,
    theModule: RevenueCatModule = SYModuleManager.shared.findModule("RevenueCatModule") as RevenueCatModule

    )  {
    // The sheet has no buttons and fills the screen, and dismissing it closes the last sheet, just
    // as the paywall's own dismiss request does.
    val conf: SYBottomSheetConfiguration =  SYBottomSheetConfiguration(
        customView = {

            CompositionLocalProvider(
                LocalDensity provides Density(
                    LocalDensity.current.density,
                    1f
                )
            ) {
                Paywall(
                    PaywallOptions.Builder( dismissRequest = {
                        BottomSheetService.shared.closeLastSheet()
                    })
                        .setListener(object  :  PaywallListener{
                            // Unlike DefaultPaywall, this does not check active entitlements,
                            // track events or report errors and cancellation to the caller.
                            override fun onPurchaseCompleted(
                                customerInfo: CustomerInfo,
                                storeTransaction: StoreTransaction
                            ) {
                                theModule.downloadEntitlementAndUpdateUI()
                            }

                            override fun onRestoreCompleted(customerInfo: CustomerInfo) {

                            }
                        })
                        .setOffering(offering)
                        .build()
                )
            }

        },
        buttons = arrayListOf(),
        isFullScreen = true,
        onDismiss = { BottomSheetService.shared.closeLastSheet() }
    )
    // Only the configuration is built before this point; nothing appears until the service shows
    // the sheet.
    BottomSheetService.shared.show( conf)

}
