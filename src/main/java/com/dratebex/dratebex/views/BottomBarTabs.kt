/*
 * Fills the bottom bar row with one item per tab, following NavigationService's sorted tab list.
 * Each item gets the current destination and the navigation controller.
 */
package com.dratebex.dratebex.views

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import layout.RowScope
import navigation.NavController
import navigation.NavDestination

@Composable
internal fun BottomBarTabs(
    scope: RowScope,
    currentDestination: NavDestination?,
    navController: NavController,
) {
    NavigationService.shared.sortedTabMenuItems.forEach { menuItem ->
        AddItem(scope, menuItem, currentDestination, navController)
    }
}
