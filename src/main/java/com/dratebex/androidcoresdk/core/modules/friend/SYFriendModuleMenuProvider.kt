/*
 * Supplies the friend module's side-menu entry. The item is built once from the module's ID with
 * fixed icons, title, size and weights, and menuItem() returns that same instance. MenuItemView
 * draws the filled drawable when selected and the outline drawable otherwise.
 */
package com.dratebex.androidcoresdk.core.modules.friend

import android.util.Size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItem
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItemProvider
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItemType

class SYFriendModuleMenuProvider(theModule: SYModule) : SYMenuItemProvider {

    override fun menuItemPath(): String = "searchTeammates"

    /**
     * The item stores a reference to this provider, so it is created during construction and
     * shared by every later call.
     */
    private val theMenuItem: SYMenuItem = SYMenuItem(
        id = theModule.moduleID,
        menuType = SYMenuItemType.sideMenu,
        iconNameNormal = R.drawable.user,
        iconNameSelected = R.drawable.user_filled,
        imageSize = Size(58, 55),
        title = "SEARCH TEAMMATES",
        useDoubleTap = false,
        weight = 0,
        provider = this,
        sidemenuWeight = 50,
    )

    override fun menuItem(): SYMenuItem {
        return theMenuItem
    }

    @Composable
    override fun MenuItemView(selected: Boolean) {

        // Both icon fields get non-null drawables above, which the !! assertions rely on.
        val icon = if (selected) {
            painterResource(theMenuItem.iconNameSelected!!)
        } else {
            painterResource(theMenuItem.iconNameNormal!!)
        }

        Icon(painter = icon, contentDescription = "SEARCH TEAMMATES")
    }
}
