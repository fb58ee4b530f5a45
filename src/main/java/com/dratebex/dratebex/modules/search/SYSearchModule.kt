/*
 * Registers search as an app module. Its permission calls are delegated to the
 * SYSearchPermissionProvider it was built with. It adds two navigation routes, puts a search
 * button in the home toolbar, and empties the search result cache when the app cache is cleared.
 * The detail route uses one lazily created SYSearchViewModel held by the module, while the main
 * route is given the app state view model instead.
 */
package com.dratebex.dratebex.modules.search

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.modules.homefeed.SYHomeTrailingBarItemProvider
import com.dratebex.androidcoresdk.core.modules.homefeed.SYToolbarItem
import com.dratebex.androidcoresdk.core.modules.homefeed.ToolbarItemContainer
import com.dratebex.androidcoresdk.core.service.SYCacheExtension
import com.dratebex.androidcoresdk.core.service.navigation.CustomNavigationProvider
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.core.service.role.SYPermissionProvider
import com.dratebex.androidcoresdk.utils.syNavGraphComposable
import com.dratebex.dratebex.modules.search.view.SYSearchDetailView
import com.dratebex.dratebex.modules.search.view.SYSearchMainView
import com.dratebex.dratebex.modules.search.view.SYSearchViewModel

/**
 * Search across posts, chat messages, events and files: routes "search" and "search/detail",
 * entered from the home feed toolbar. Enhanced search is gated by SYEnhancedSearchPermission.
 */
class SYSearchModule(
    private val permissionProvider: SYSearchPermissionProvider = SYSearchPermissionProvider()
) : SYModule(),
    SYPermissionProvider by permissionProvider,
    CustomNavigationProvider,
    SYHomeTrailingBarItemProvider,
    SYCacheExtension {

    /**
     * Created on first access and kept for the module's lifetime, so every visit to the detail
     * route sees the same view model.
     */
    val searchVM: SYSearchViewModel by lazy { SYSearchViewModel() }

    init {
        // Gives the provider a back reference to this module. The delegation above uses this same
        // provider instance.
        permissionProvider.theModule = this
    }

    override fun customNavGraph(
        builder: NavGraphBuilder,
        controller: NavHostController,
        appStateVM: MyAppStateViewModel
    ) {
        // The main route receives the app state view model and the controller, not searchVM.
        builder.syNavGraphComposable("search") {
            SYSearchMainView(appStateVM, controller)
        }
        builder.syNavGraphComposable("search/detail") {
            SYSearchDetailView(searchVM, controller)
        }
    }

    override fun createToolbarItemFor(container: ToolbarItemContainer): SYToolbarItem {
        return SYToolbarItem(menuID = "search") {
            // Navigation goes through NavigationService's controller, not the one passed to
            // customNavGraph. While that controller is null, a tap does nothing.
            IconButton(onClick = { NavigationService.shared.navController?.navigate("search") }) {
                Icon(painter = painterResource(R.drawable.search), contentDescription = "Search")
            }
        }
    }

    /**
     * Clears only SYSearchModuleCache; searchVM and its state are kept.
     */
    override fun syCacheClear() {
        SYSearchModuleCache.clear()
    }
}
