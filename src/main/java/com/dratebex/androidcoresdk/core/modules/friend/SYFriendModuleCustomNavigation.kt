/*
 * Registers a nested graph under the route friendModule whose only screen, searchTeammates, shows
 * the teammate search view backed by the module's shared search view model.
 */
package com.dratebex.androidcoresdk.core.modules.friend

import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.navigation
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.core.modules.friend.view.TeammatesSearchView
import com.dratebex.androidcoresdk.core.service.navigation.CustomNavigationProvider
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.utils.syNavGraphComposable

class SYFriendModuleCustomNavigation(internal var theModule: SYFriendModule) : CustomNavigationProvider {

    /**
     * Holds the last controller passed to customNavGraph and stays null until that method runs.
     */
    var navController: NavHostController? = null

    override fun customNavGraph(
        builder: NavGraphBuilder,
        controller: NavHostController,
        appStateVM: MyAppStateViewModel
    ) {
        navController = controller

        builder.navigation(startDestination = "searchTeammates", route = "friendModule") {
            // This runs while the graph is being built, not each time the screen is shown.
            theModule.userSearchVM.clearSearchResult()

            this.syNavGraphComposable("searchTeammates") {
                // On every composition of the screen, the bottom bar is hidden and a centred title
                // with no back button is set.
                appStateVM.hideBottomBar()
                NavigationService.shared.customTopAppBar(
                    null,
                    title = "Search Teammates",
                    centerAligned = true,
                    showBackButton = false
                )
                TeammatesSearchView(theModule.userSearchVM)
            }
        }

    }
}
