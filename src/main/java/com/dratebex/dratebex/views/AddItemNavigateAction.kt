/*
 * Supplies the navigation options used when a tab is tapped. Navigation reuses an existing top
 * copy of the destination and pops back to the start destination of the controller's current
 * graph.
 */
package com.dratebex.dratebex.views

import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItem
import navigation.NavController
import navigation.NavGraph
import navigation.NavOptionsBuilder
import navoptions.PopUpToBlock

internal class AddItemNavigateAction(
    private val navController: NavController,
    private val menuItem: SYMenuItem,
    private val selected: Boolean,
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.launchSingleTop = true
        val current = navController.impl.graph
        // Pop back to the start destination of the current graph before switching tabs
        val startRoute = NavGraph.findStartDestination(current).impl.id
        navOptions.popUpTo(startRoute, PopUpToBlock(15))
        // The provider's onSingleTap is called with the selected flag each time these options are
        // built.
        menuItem.provider.onSingleTap(selected)
    }
}
