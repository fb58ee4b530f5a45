/*
 * Shows the RevenueCat customer center full screen. It hides the app's top and bottom bars, sets a
 * centered custom top bar titled "RevenueCat", and wraps the center in a Material theme that
 * follows the system dark-mode setting. A remembered listener receives customer-center events, and
 * none of its handlers act on them. Dismissing the center navigates up the controller's back
 * stack. When the shared application context is null, a plain error text replaces the whole
 * center.
 */
package com.dratebex.dratebex.modules.revenuecat.view

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.customercenter.CustomerCenterListener
import com.revenuecat.purchases.customercenter.CustomerCenterManagementOption
import com.revenuecat.purchases.ui.revenuecatui.customercenter.CustomerCenter
import com.revenuecat.purchases.ui.revenuecatui.customercenter.CustomerCenterOptions
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService

@Composable
fun RevenueCatCustomerCenterView(
    controller: NavHostController,
    appState: MyAppStateViewModel
) {
    // These calls run on every recomposition, not only when the screen first appears.
    appState.hideTopBar()
    appState.hideBottomBar()
    // remember keeps one listener instance across recompositions, so the options built below
    // always get the same object.
    val listener = remember {
        object : CustomerCenterListener {
            override fun onManagementOptionSelected(action: CustomerCenterManagementOption) {
                // A CustomUrl option carries a uri; MissingPurchase, Cancel and every other option
                // fall through to empty branches.
                when (action) {
                    is CustomerCenterManagementOption.CustomUrl -> {
                        // The link is only read; nothing is opened here
                        action.uri
                    }

                    CustomerCenterManagementOption.MissingPurchase -> {}
                    CustomerCenterManagementOption.Cancel -> {}
                    else -> {}
                }

            }

            override fun onShowingManageSubscriptions() {}

            override fun onFeedbackSurveyCompleted(feedbackSurveyOptionId: String) {}

            override fun onRestoreStarted() {}

            override fun onRestoreCompleted(customerInfo: CustomerInfo) {}

            override fun onRestoreFailed(error: PurchasesError) {}

        }
    }

    // The stock Material light or dark scheme is picked from the system setting, so no
    // app-specific colors apply inside the center.
    val colors = if (isSystemInDarkTheme()) darkColorScheme() else lightColorScheme()
    NavigationService.shared.customTopAppBar(
        null,
        centerAligned = true,
        false,
        title = "RevenueCat"
    )

    // The center is only composed when the shared context is present; otherwise only the message
    // below is shown.
    if (SYApplication.shared.appContext != null) {
        MaterialTheme(
            colorScheme = colors
        ) {
            // The trailing lambda is the dismiss callback, and it returns to the previous
            // destination of the passed controller.
            CustomerCenter(
                modifier = Modifier.fillMaxSize(),
                options = CustomerCenterOptions.Builder().setListener(listener).build()
            ) { controller.navigateUp() }
        }
    } else {
        Text(text = "Failed to get application context")
    }
}
