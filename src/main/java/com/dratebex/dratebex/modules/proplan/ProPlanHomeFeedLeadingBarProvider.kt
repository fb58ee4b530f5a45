/*
 * Supplies the home feed's leading toolbar item, the PRO badge, under the menu id "proIndicator".
 * Each call builds a new SYToolbarItem around one shared composable, and the container argument
 * does not change the result.
 */
package com.dratebex.dratebex.modules.proplan

import com.dratebex.androidcoresdk.core.modules.homefeed.SYHomeLeadingBarItemProvider
import com.dratebex.androidcoresdk.core.modules.homefeed.SYToolbarItem
import com.dratebex.androidcoresdk.core.modules.homefeed.ToolbarItemContainer

class ProPlanHomeFeedLeadingBarProvider : SYHomeLeadingBarItemProvider {
    private var theModule: ProPlanModule? = null

    fun setTheModule(module: ProPlanModule) {
        theModule = module
    }

    /**
     * The PRO badge; a tap opens the paywall for users without the PRO role.
     */
    override fun createLeadingToolbarItemFor(container: ToolbarItemContainer): SYToolbarItem? =
        SYToolbarItem(menuID = "proIndicator", view = ComposableSingletonsProPlanModuleHomeFeedLeadingBarKt.proIndicator)
}
