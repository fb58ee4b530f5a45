/*
 * Supplies the search screen's trailing toolbar button, built like the home-feed one but keyed to
 * the "searchScreen" placement. The composable reads theModule and its offerings each time it
 * composes, so it renders nothing until both are set.
 */
package com.dratebex.dratebex.modules.revenuecat

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.modules.homefeed.SYToolbarItem
import com.dratebex.androidcoresdk.core.modules.searchposts.SYSearchViewTrailingBarItemProvider
import com.dratebex.dratebex.modules.revenuecat.view.RevenueCatMenuItem

class RevenueCatModuleSearchTrailingBar:SYSearchViewTrailingBarItemProvider {
    var theModule:RevenueCatModule? = null
    override fun searchViewTrailingBarButtonItem(): SYToolbarItem? {
        val moduleItem: @Composable () -> Unit = {
            theModule?.let { aModule ->
                aModule.offerings?.let {
                    it.getCurrentOfferingForPlacement("searchScreen")?.let {
                        RevenueCatMenuItem(it)
                    }
                }
            }
        }
        return SYToolbarItem(menuID = "RevenueCat", view = moduleItem)
    }
}
