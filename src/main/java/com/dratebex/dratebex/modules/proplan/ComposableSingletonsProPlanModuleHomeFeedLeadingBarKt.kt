/*
 * Holds the composable lambdas for the home feed toolbar's PRO entry: an indicator that opens a
 * bottom sheet of the main-feed paywall. The check for the "PRO" role happens when the indicator
 * calls back, not during composition. The paywall asks SYIAPService for its default manager each
 * time it composes. Purchase results go back to SYIAPService.notifyPurchaseComplete. ProIndicator
 * reads mainFeedPaywall only while building the sheet config, so swapping that var changes only
 * sheets opened afterward.
 */
package com.dratebex.dratebex.modules.proplan

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.core.service.IAP.IAPDefaultPlacement
import com.dratebex.androidcoresdk.core.service.IAP.SYIAPService
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.role.SYRoleService
import com.dratebex.dratebex.modules.proplan.view.HomeFeedToolbarProIndicator

object ComposableSingletonsProPlanModuleHomeFeedLeadingBarKt {
    internal var mainFeedPaywall: @Composable () -> Unit = { MainFeedPaywall() }

    @Composable
    private fun MainFeedPaywall() {
        // If the manager is null, a plain error text is shown instead of the paywall.
        val manager = SYIAPService.shared.defaultManager()
        if (manager == null) {
            Text("Error: Couldn't find IAP Manager")
        } else {
            // The callbacks are positional. The first and last do nothing, and the middle two pass
            // a transaction or customer info to notifyPurchaseComplete.
            manager.Paywall(
                IAPDefaultPlacement.mainFeed,
                {},
                { transaction -> SYIAPService.shared.notifyPurchaseComplete(transaction) },
                { customerInfo -> SYIAPService.shared.notifyPurchaseComplete(customerInfo) },
                { _ -> },
            )
        }
    }

    internal val proIndicator: @Composable () -> Unit = { ProIndicator() }

    @Composable
    private fun ProIndicator() {
        // The trailing lambda is the indicator's action, so the role lookup runs each time the
        // indicator invokes it.
        HomeFeedToolbarProIndicator {
            // Only users without the PRO role get the paywall sheet
            if (SYRoleService.shared.findRole("PRO") == null) {
                // Apart from the paywall content and an empty list, the config passes true, false
                // and a close callback. That callback dismisses the most recently shown sheet
                // through closeLastSheet.
                val config =
                    SYBottomSheetConfiguration(
                        null,
                        null,
                        mainFeedPaywall,
                        arrayListOf(),
                        true,
                        null,
                        { BottomSheetService.shared.closeLastSheet() },
                        false,
                    )
                BottomSheetService.shared.show(config)
            }
        }
    }
}
