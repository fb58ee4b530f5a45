/*
 * Supplies the calendar entry for the app's navigation menus. It builds a single SYMenuItem once,
 * which carries the icons, title and ordering weights, and registers itself as that item's
 * provider. The same item is used to pick the drawn icon. A tap on the tab while it is not already
 * active asks the module to reset its cache and refresh.
 */
package com.dratebex.dratebex.modules.procalendar

import androidx.compose.material3.Icon
import android.util.Size
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItem
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItemProvider
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItemType
import com.dratebex.dratebex.R

class ProCalendarModuleMenuProvider(
    module: ProCalendarModule? = null
) : SYMenuItemProvider {
    /**
     * This is kept as a mutable field so the tap handler can reach a module that is attached after
     * construction, but the menu id is read only from the constructor argument.
     */
    var theModule: ProCalendarModule? = module

    /**
     * The id falls back to 0 when no module is passed in, because the item is created during
     * construction.
     */
    private val theMenuItem = SYMenuItem(
        id = module?.moduleID ?: 0,
        menuType = SYMenuItemType.both,
        iconNameNormal = R.drawable.calendar,
        iconNameSelected = R.drawable.calendar_filled,
        imageSize = Size(58, 55),
        title = "CALENDAR",
        useDoubleTap = false,
        weight = 40,
        provider = this,
        sidemenuWeight = 30
    )

    override fun menuItem(): SYMenuItem {
        return theMenuItem
    }

    override fun menuItemPath(): String {
        return "procalendar"
    }

    @Composable
    override fun MenuItemView(selected: Boolean) {
        // Both icon ids are set to non-null drawables above, so the non-null assertions hold for
        // this item.
        val icon = if (selected) painterResource(theMenuItem.iconNameSelected!!) else painterResource(theMenuItem.iconNameNormal!!)
        // Draws the icon with the "Calendar" content description and default modifier and tint
        Icon(icon, "Calendar")
    }

    override fun onSingleTap(isCurrentTabActive: Boolean) {
        // A tap on a tab that is already active does nothing here.
        if (!isCurrentTabActive) { //Clean Cache, Refresh Data
            theModule?.resetCacheAndRefresh()
        }
    }
}
