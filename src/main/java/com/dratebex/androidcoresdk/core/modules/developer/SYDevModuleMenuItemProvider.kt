/*
 * Defines the developer side-menu entry and its navigation. The host calls customNavGraph, which
 * records the controller and registers a nested graph. The graph's one destination shows the
 * developer view under a top bar that has a back button, and hides the bottom bar. The host
 * renders the entry with MenuItemView, which shows a text label on Wear OS and an icon elsewhere.
 * The entry's data comes from a menu item built once at construction.
 */
package com.dratebex.androidcoresdk.core.modules.developer

import android.util.Size
import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.AppResources
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.core.modules.developer.view.SYDevView
import com.dratebex.androidcoresdk.core.service.navigation.CustomNavigationProvider
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItem
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItemProvider
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItemType
import com.dratebex.androidcoresdk.utils.SYRuntime
import com.dratebex.androidcoresdk.utils.syNavGraphComposable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.navigation
import androidx.compose.ui.res.painterResource

class SYDevModuleMenuItemProvider(val theModule: SYDevModule) : SYMenuItemProvider, CustomNavigationProvider {
    /**
     * Null until customNavGraph has been called.
     */
    var navController: NavHostController? = null

    @Composable
    override fun MenuItemView(selected: Boolean) {
        // Wear OS gets a plain text label instead of an icon.
        if (SYRuntime.shared.isWearOS()) {
            Text(text = "Developer")
        } else {
            val painter: Painter
            if(selected) {
                // Both icon resources are set in theMenuItem below, so these non-null assertions
                // hold.
                painter = painterResource(theMenuItem.iconNameSelected!!)
            } else {
                painter = painterResource(theMenuItem.iconNameNormal!!)
            }
            Icon(
                painter = painter,
                contentDescription = "Side menu Icon"
            )
        }
    }

    override fun customNavGraph(
        builder: NavGraphBuilder,
        controller: NavHostController,
        appStateVM: MyAppStateViewModel
    ) {
        navController = controller
        // The outer route "devModule" groups the screen, and entering it opens its start
        // destination "developer".
        builder.navigation(startDestination = "developer", route = "devModule") {
            this.syNavGraphComposable(route = "developer") {
                // These run each time the destination is composed, so the top bar and hidden
                // bottom bar are set again whenever the screen is shown.
                NavigationService.shared.customTopAppBar(null, centerAligned = true, showBackButton = true, title = "Developer View")
                appStateVM.hideBottomBar()
                SYDevView(navHost = controller)
            }
        }
    }

    /**
     * Built once during construction, after navController is initialized. It passes this provider
     * as the item's provider and copies the module's moduleID as its id.
     */
    val theMenuItem: SYMenuItem = SYMenuItem(
        id = theModule.moduleID,
        menuType = SYMenuItemType.sideMenu,
        iconNameNormal = AppResources.drawable.setting,
        iconNameSelected = AppResources.drawable.setting_filled,
        imageSize = Size(58, 55),
        title = "Developer",
        useDoubleTap = false,
        weight = 0,
        provider = this,
        sidemenuWeight = 200
    )

    override fun menuItem(): SYMenuItem {
        return theMenuItem
    }

    override fun menuItemPath(): String {
        // Has to match the inner route registered in customNavGraph.
        return "developer"
    }
}
