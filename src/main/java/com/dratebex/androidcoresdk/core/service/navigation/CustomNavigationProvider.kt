package com.dratebex.androidcoresdk.core.service.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel

/**
 * Modules implementing this interface add their destinations to the app's nav graph.
 */
interface CustomNavigationProvider {
    fun customNavGraph(builder: NavGraphBuilder, controller: NavHostController, appStateVM: MyAppStateViewModel)
}
