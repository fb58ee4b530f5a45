/*
 * Supplies a home-feed toolbar entry whose composable looks up the module's offerings each time it
 * composes. It shows a paywall button only when a current offering exists for the "mainFeed"
 * placement; otherwise it draws nothing.
 */
package com.dratebex.dratebex.modules.revenuecat

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.modules.homefeed.SYHomeTrailingBarItemProvider
import com.dratebex.androidcoresdk.core.modules.homefeed.SYToolbarItem
import com.dratebex.androidcoresdk.core.modules.homefeed.ToolbarItemContainer
import com.dratebex.dratebex.modules.revenuecat.view.RevenueCatMenuItem

class RevenueCatModuleHomeHomeTrailingBar:SYHomeTrailingBarItemProvider {
    /**
     * Assigned from outside after construction; while null, the toolbar item still exists but
     * renders empty.
     */
    var theModule:RevenueCatModule? = null
    override fun createToolbarItemFor(container: ToolbarItemContainer): SYToolbarItem {
        val moduleItem: @Composable () -> Unit = {
            theModule?.let { aModule ->
                aModule.offerings?.let {
                    it.getCurrentOfferingForPlacement("mainFeed")?.let {
                        RevenueCatMenuItem(it)
                    }
                }
            }
        }
        return SYToolbarItem(menuID = "RevenueCat", view = moduleItem)
    }
}
