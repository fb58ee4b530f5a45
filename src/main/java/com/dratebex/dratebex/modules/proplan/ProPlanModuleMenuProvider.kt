/*
 * Puts a "PREMIUM" entry in the side menu at weight 95 with a custom icon and no route; a tap
 * opens the paywall at the side navigation placement instead of navigating.
 */
package com.dratebex.dratebex.modules.proplan

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.service.IAP.IAPDefaultPlacement
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItem
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItemProvider
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItemType

class ProPlanModuleMenuProvider : SYMenuItemProvider {
    private var theModule: ProPlanModule? = null

    fun setTheModule(module: ProPlanModule) {
        theModule = module
    }

    /**
     * Built once, on the first menuItem() call: if setTheModule has not run by then, the id is 0
     * and stays 0.
     */
    private val theMenuItem: SYMenuItem by lazy {
        SYMenuItem(
            id = theModule?.moduleID ?: 0,
            menuType = SYMenuItemType.sideMenu,
            iconNameNormal = null,
            iconNameSelected = null,
            imageSize = null,
            title = "PREMIUM",
            weight = 95,
            provider = this,
            customIcon = ComposableSingletonsProPlanModuleMenuKt.navigationIcon
        )
    }

    override fun menuItem(): SYMenuItem = theMenuItem

    /**
     * No route: a tap opens the paywall (onSingleTap).
     */
    override fun menuItemPath(): String = ""

    @Composable
    override fun MenuItemView(active: Boolean) {
        // Draws the same shared icon as the menu item, passing the active flag through.
        ComposableSingletonsProPlanModuleMenuKt.navigationIcon(active)
    }

    override fun onSingleTap(isCurrentTabActive: Boolean) {
        // Without a module set, the tap does nothing.
        theModule?.showPaywall(IAPDefaultPlacement.sideNav)
    }
}
