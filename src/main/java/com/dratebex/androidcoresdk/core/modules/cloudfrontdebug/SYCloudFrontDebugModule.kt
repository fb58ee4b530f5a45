/*
 * Adds a developer screen for clearing CloudFront cookies: as a dev extension it supplies the menu
 * title and path, and as a navigation provider it registers the composable route for that path.
 * The route sets a centred top bar with a back button and hides the bottom bar before drawing the
 * view.
 */
package com.dratebex.androidcoresdk.core.modules.cloudfrontdebug

import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.modules.cloudfrontdebug.view.SYCloudFrontDebugView
import com.dratebex.androidcoresdk.core.modules.developer.SYDevExtension
import com.dratebex.androidcoresdk.core.service.navigation.CustomNavigationProvider
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.utils.syNavGraphComposable

class SYCloudFrontDebugModule : SYModule(), SYDevExtension, CustomNavigationProvider {

    override val devTitle: String = "CloudFront Debug"
    override val viewPath: String = "developer/cloudfront"
    override fun customNavGraph(builder: NavGraphBuilder, controller: NavHostController, appStateVM: MyAppStateViewModel) {
        // The route literal must equal viewPath, otherwise the developer entry points at a route
        // that was never registered.
        builder.syNavGraphComposable("developer/cloudfront") {
            NavigationService.shared.customTopAppBar(null, centerAligned = true, showBackButton = true, title = "CloudFront Debug")
            appStateVM.hideBottomBar()
            SYCloudFrontDebugView()
        }
    }
}
