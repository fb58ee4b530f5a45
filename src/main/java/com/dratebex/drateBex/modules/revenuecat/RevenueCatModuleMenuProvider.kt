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
     * Built once at construction and returned by every menuItem() call, so assigning theModule
     * later does not change this item.
     */
    private val theMenuItem: SYMenuItem = SYMenuItem(
            moduleID = theModule?.moduleID ?: 0,
            type = SYMenuItemType.sideMenu,
            textResourseId = R.drawable.add_panel,
            iconResourseId = R.drawable.add_panel,
            iconSizeInPoints = Size(58, 55),
            displayTitle = "PREMIUM SUPPORT",
            showTitle = false,
            iconPadding = 40,
            provider = this,
            sortOrder = 90)
    @Composable
    override fun MenuItemView(selected: Boolean) {

    }
    override fun onSingleTap(isCurrentTabActive: Boolean) {
        // Does nothing unless the module, its offerings and a "sideNav" placement offering are all
        // present.
        theModule?.offerings?.getCurrentOfferingForPlacement("sideNav")?.popupPaywall()
    }
    override fun menuItem(): SYMenuItem? {
        return theMenuItem
    }

    override fun menuItemPath(): String? {return null}

}
