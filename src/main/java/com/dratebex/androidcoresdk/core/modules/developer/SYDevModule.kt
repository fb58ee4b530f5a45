/*
 * Exposes the developer screen as a module. Every menu and navigation call is passed to one
 * SYDevModuleMenuItemProvider, so the menu entry, icon and route are all defined there.
 */
package com.dratebex.androidcoresdk.core.modules.developer

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.service.navigation.CustomNavigationProvider
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItem
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItemProvider
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

class SYDevModule : SYModule(), SYMenuItemProvider, CustomNavigationProvider {
    /**
     * Built while this module is being constructed, with this passed in. The provider reads
     * moduleID from it while building its menu item.
     */
    val menuItemProvider = SYDevModuleMenuItemProvider(theModule = this)

    @Composable
    override fun MenuItemView(selected: Boolean) {
        menuItemProvider.MenuItemView(selected)
    }

    override fun customNavGraph(
        builder: NavGraphBuilder,
        controller: NavHostController,
        appStateVM: MyAppStateViewModel
    ) {
        menuItemProvider.customNavGraph(builder, controller, appStateVM)
    }

    override fun menuItem(): SYMenuItem {
        return menuItemProvider.menuItem()
    }

    override fun menuItemPath(): String {
        return menuItemProvider.menuItemPath()
    }
}
