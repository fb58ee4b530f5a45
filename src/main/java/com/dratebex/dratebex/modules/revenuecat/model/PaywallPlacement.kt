/*
 * Mirrors the core SDK's paywall placements as a local enum whose five constant names match the
 * IAPDefaultPlacement entries one to one.
 */
package com.dratebex.dratebex.modules.revenuecat.model

import com.dratebex.androidcoresdk.core.service.IAP.IAPDefaultPlacement
import com.dratebex.androidcoresdk.core.service.IAP.PaywallPlacementType

enum class PaywallPlacement {
    chatScreen,
    searchScreen,
    calendarScreen,
    sideNav,
    mainFeed;

    companion object {
        /**
         * Compares the given value against the five IAPDefaultPlacement entries, and any other
         * PaywallPlacementType falls through the else branch to mainFeed.
         */
        fun revenueCatPlacement(placementType: PaywallPlacementType): PaywallPlacement {
            return when (placementType) {
                IAPDefaultPlacement.chatScreen -> chatScreen
                IAPDefaultPlacement.searchScreen -> searchScreen
                IAPDefaultPlacement.calendarScreen -> calendarScreen
                IAPDefaultPlacement.sideNav -> sideNav
                IAPDefaultPlacement.mainFeed -> mainFeed
                else -> mainFeed
            }
        }
    }
}
