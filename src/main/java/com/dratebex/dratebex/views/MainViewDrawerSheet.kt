/*
 * Fills the drawer sheet column with the slide menu, passing on the view model, navigation
 * controller and drawer state it receives.
 */
package com.dratebex.dratebex.views

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import layout.ColumnScope
import material.DrawerState
import navigation.NavController

@Composable
internal fun MainViewDrawerSheet(
    scope: ColumnScope,
    vm: MyAppStateViewModel,
    navController: NavController,
    drawerState: DrawerState,
) {
    SlideMenu(
        vm = vm,
        navController = navController,
        drawerState = drawerState
    )
}
