/*
 * Builds the navigation graph by adding the main graph first and the custom navigation graph
 * second. Both receive the same controller and app state view model.
 */
package com.dratebex.dratebex.views

import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import navigation.NavController
import navigation.NavGraphBuilder

internal class ContentViewNavGraph(
    private val navController: NavController,
    private val vm: MyAppStateViewModel,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        mainGraph(navGraphBuilder, navController, vm)
        customNavigationGraph(navGraphBuilder, navController, vm)
    }
}
