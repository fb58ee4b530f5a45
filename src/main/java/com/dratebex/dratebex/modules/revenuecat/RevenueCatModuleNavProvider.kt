/*
 * Adds a nested navigation graph, entered through the route "revenuecatModule", that opens on a
 * RevenueCat paywall and also holds customer-center and developer screens. The host's
 * NavHostController is captured by the paywall's dismiss callback and passed, with the app-state
 * view model, to the customer-center view.
 */
package com.dratebex.dratebex.modules.revenuecat

import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.ui.revenuecatui.Paywall
import com.revenuecat.purchases.ui.revenuecatui.PaywallListener
import com.revenuecat.purchases.ui.revenuecatui.PaywallOptions
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.core.service.navigation.CustomNavigationProvider
import com.dratebex.dratebex.modules.revenuecat.view.DeveloperView
import com.dratebex.dratebex.modules.revenuecat.view.RevenueCatCustomerCenterView

class RevenueCatModuleNavProvider : CustomNavigationProvider {

    /**
     * Read only when the debug route is composed; if it is still null then, that screen shows
     * nothing.
     */
    var theModule: RevenueCatModule? = null

    override fun customNavGraph(
        builder: NavGraphBuilder,
        controller: NavHostController,
        appStateVM: MyAppStateViewModel
    ) {
        // Navigating to "revenuecatModule" lands on "revenuecat", so the paywall is the first
        // screen shown.
        builder.navigation(
            startDestination = "revenuecat",
            route = "revenuecatModule"
        ) {
            composable("revenuecat") {
                // Dismissing the paywall pops one entry off the back stack, returning to whatever
                // screen opened it.
                Paywall(
                    options = PaywallOptions.Builder(dismissRequest = {
                        controller.popBackStack()
                    })
                        .setListener(object : PaywallListener {
                            // Both callbacks are empty, so a finished purchase or restore neither
                            // navigates nor changes any state here.
                            override fun onPurchaseCompleted(
                                customerInfo: CustomerInfo,
                                storeTransaction: StoreTransaction
                            ) {
                                // No action needed
                            }

                            override fun onRestoreCompleted(customerInfo: CustomerInfo) {
                                // No action needed
                            }

                        })
                        .build()
                )
            }
            composable("revenuecat/customercenter") {
                RevenueCatCustomerCenterView(controller = controller, appState = appStateVM)
            }
            composable("revenuecat/debugview") {
                theModule?.let {
                    DeveloperView(it)
                }
            }
        }
    }

}
