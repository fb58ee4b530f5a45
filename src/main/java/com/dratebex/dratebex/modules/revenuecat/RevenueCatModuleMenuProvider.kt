/*
 * Provides a side-menu entry for the paywall. menuItem() hands the host a cached menu description,
 * and a tap looks up the module's current "sideNav" offering and shows its paywall if one exists.
 * theModule is read at the first menuItem() call and again at each tap.
 */
package com.dratebex.dratebex.modules.revenuecat

import android.util.Size
import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItem
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItemProvider
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItemType
import com.dratebex.dratebex.R
import com.dratebex.dratebex.modules.revenuecat.view.popupPaywall

class RevenueCatModuleMenuProvider: SYMenuItemProvider {
    var theModule:RevenueCatModule? = null
    /**
     * Built once on the first menuItem() call and returned by every later call, so theModule
     * must be assigned before then.
     */
    private val theMenuItem: SYMenuItem by lazy { SYMenuItem(
            id = theModule?.moduleID ?: 0,
            menuType = SYMenuItemType.sideMenu,
            iconNameNormal = R.drawable.add_panel,
            iconNameSelected = R.drawable.add_panel,
            imageSize = Size(58, 55),
            title = "PREMIUM SUPPORT",
            useDoubleTap = false,
            weight = 40,
            provider = this,
            sidemenuWeight = 90) }
    /**
     * Renders nothing, so this entry supplies no custom view.
     */
    @Composable
    override fun MenuItemView(selected: Boolean) {

    }
    /**
     * Ignores isCurrentTabActive; a tap does nothing when the module, its offerings or the
     * placement's offering is null.
     */
    override fun onSingleTap(isCurrentTabActive: Boolean) {
        theModule?.offerings?.getCurrentOfferingForPlacement("sideNav")?.popupPaywall()
    }
    override fun menuItem(): SYMenuItem {
        return theMenuItem
    }

    override fun menuItemPath(): String {return ""}

}
