/*
 * Registers a nested "homefeedModule" navigation graph that starts at "mainfeed" and also holds a
 * "post/schedule" screen. Each screen sets the shared top bar and the bottom-bar state before
 * drawing its content. Each screen takes its view model from theModule. The main feed also takes
 * its top-bar actions from theModule.
 */
package com.dratebex.androidcoresdk.core.modules.homefeed

import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.core.modules.homefeed.view.FeedViewContainerAndroidOS
import com.dratebex.androidcoresdk.core.modules.homefeed.view.scheduledPost.ScheduledPostList
import com.dratebex.androidcoresdk.core.service.navigation.CustomNavigationProvider
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.utils.syNavGraphComposable

class SYHomeFeedModuleCustomNavigation : CustomNavigationProvider {

    /**
     * Must be assigned before these screens compose. While it is null, the main feed draws nothing
     * and the schedule screen shows only its top bar.
     */
    var theModule: SYHomeFeedModule? = null

    override fun customNavGraph(
        builder: NavGraphBuilder,
        controller: NavHostController,
        appStateVM: MyAppStateViewModel
    ) {
        builder.navigation(
            route = "homefeedModule",
            startDestination = "mainfeed"
        ) {
            composable("mainfeed") {
                theModule?.apply {
                    // Top bar actions
                    NavigationService.shared.customTopAppBar(
                        appBarActions = collectTopAppBarActions(),
                        false,
                        false,
                         title = "drateBex"
                    )
                    // Restores the bottom bar and slide menu and clears the detail-view flag on
                    // every composition, so returning from "post/schedule", which hides the bar,
                    // brings it back.
                    appStateVM.showBottomBar()
                    appStateVM.showSlideMenu()
                    appStateVM.showDetailView = false

                    FeedViewContainerAndroidOS(
                        vm = feedViewModel,
                        navController = controller
                    )
                }
                
            }

            syNavGraphComposable("post/schedule") {
                // Runs even when theModule is null, so the bar is hidden and the back-button title
                // shown before any list appears.
                appStateVM.hideBottomBar()
                NavigationService.shared.customTopAppBar(
                    appBarActions = null,
                    centerAligned = true,
                    showBackButton = true,
                    title = "Scheduled Posts"
                )

                theModule?.apply {
                    ScheduledPostList(
                        vm = scheduledPostViewModel,
                        navController = controller
                    )
                }
            }

        }
    }


}
