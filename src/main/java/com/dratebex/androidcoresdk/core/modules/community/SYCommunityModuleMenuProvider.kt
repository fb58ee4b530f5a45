/*
 * Supplies the Pages tab item and four navigation routes backed by one SYCommunityModule.
 * setTheModule must run first: menuItem() needs the item it builds, and without a module
 * customNavGraph adds no routes and taps do nothing. customNavGraph also stores the controller
 * that appBarActions() later hands to the top bar. The routes share the module's feed view model
 * and profile view models, and read communities from SYCache.
 */
package com.dratebex.androidcoresdk.core.modules.community

import android.util.Size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions
import com.dratebex.androidcoresdk.core.modules.community.view.CommunityFeedViewContainer
import com.dratebex.androidcoresdk.core.modules.community.view.pushNotificationSettings.AllCommunityPageSettings
import com.dratebex.androidcoresdk.core.modules.community.view.pushNotificationSettings.CommunityPageSettings
import com.dratebex.androidcoresdk.core.modules.profile.view.AsyncProfileView
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.navigation.CustomNavigationProvider
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItem
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItemProvider
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItemType
import com.dratebex.androidcoresdk.utils.syNavGraphComposable

/**
 * The "Pages" tab and the community routes: "pages" (posts of the followed pages), "community/{id}"
 * (a page's profile), and the notification settings of all pages or of one.
 */
class SYCommunityModuleMenuProvider : SYMenuItemProvider, CustomNavigationProvider {
    /**
     * Set by setTheModule; every module-dependent call returns early while this is null.
     */
    private var theModule: SYCommunityModule? = null
    /**
     * Stays null until customNavGraph runs, so earlier appBarActions() calls pass null.
     */
    private var navController: NavHostController? = null
    private var theMenuItem: SYMenuItem? = null

    fun setTheModule(module: SYCommunityModule) {
        theModule = module
        theMenuItem = SYMenuItem(
            module.moduleID,
            SYMenuItemType.both,
            R.drawable.pages,
            R.drawable.pages_filled,
            imageSize = Size(58, 55),
            title = "PAGES",
            useDoubleTap = true,
            weight = 20,
            provider = this,
            sidemenuWeight = 30
        )
    }

    /**
     * Throws NullPointerException if setTheModule has not run.
     */
    override fun menuItem(): SYMenuItem = theMenuItem!!

    override fun menuItemPath(): String = "pages"

    @Composable
    override fun MenuItemView(active: Boolean) {
        val item = menuItem()
        // Both drawable ids are set by setTheModule; the selected one shows while the tab is
        // active.
        Icon(painterResource(if (active) item.iconNameSelected!! else item.iconNameNormal!!), "Pages")
    }

    override fun appBarActions(): TopAppBarActions = TopBarActionsForAllCommunities(navController)

    override fun onSingleTap(isCurrentTabActive: Boolean) {
        // Only a tap on the tab that is already shown asks the feed to scroll up; the tap that
        // switches to the tab does nothing. The flag is written only when it is still false.
        val feedVM = theModule?.feedVM ?: return
        if (isCurrentTabActive && !feedVM.scrollBackToTop) feedVM.scrollBackToTop = true
    }

    override fun onDoubleTap(isCurrentTabActive: Boolean) {
        // A double tap acts exactly like a single tap.
        onSingleTap(isCurrentTabActive)
    }

    override fun customNavGraph(builder: NavGraphBuilder, controller: NavHostController, appStateVM: MyAppStateViewModel) {
        // Stored before the module check, so the top bar actions get the controller even if no
        // routes are added.
        navController = controller
        val module = theModule ?: return
        builder.syNavGraphComposable("pages") {
            appStateVM.showBottomBar()
            NavigationService.shared.customTopAppBar(appBarActions(), true, false, title = "Pages")
            CommunityFeedViewContainer(module.feedVM, controller, null, showCover = false) {}
        }
        builder.syNavGraphComposable("community/settings") {
            appStateVM.hideBottomBar()
            NavigationService.shared.customTopAppBar(null, true, true, title = "Notifications")
            AllCommunityPageSettings(module, appStateVM)
        }
        builder.syNavGraphComposable("community/{communityId}") {
            // Without the argument the route renders nothing.
            val communityId = it.arguments?.getString("communityId") ?: return@syNavGraphComposable
            val profileVM = module.getProfileViewModel(communityId)
            appStateVM.hideBottomBar()
            NavigationService.shared.customTopAppBar(
                TopBarActionsForCommunity(communityId, controller), true, true,
                title = profileVM.owner.ownerNameState.value as? String ?: ""
            )
            AsyncProfileView(controller, false, profileVM, false, null)
        }
        builder.syNavGraphComposable("community/{communityId}/settings") {
            val communityId = it.arguments?.getString("communityId") ?: return@syNavGraphComposable
            // Only a community already in SYCache (put there by setCommunity) gets a settings
            // page; otherwise nothing renders.
            val community = SYCache.shared.getCommunity(communityId) ?: return@syNavGraphComposable
            appStateVM.hideBottomBar()
            NavigationService.shared.customTopAppBar(null, true, true, title = community.name)
            CommunityPageSettings(community, appStateVM)
        }
    }
}
