/*
 * Supplies a top app bar action for one community: an icon button drawn by settingsIcon() that
 * navigates to that community's settings route.
 */
package com.dratebex.androidcoresdk.core.modules.community

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions
import androidx.navigation.NavController

internal class TopBarActionsForCommunity(var communityId: String, var navController: NavController?) : TopAppBarActions {
    @Composable
    override fun Actions() {
        // The route is built when tapped, so a reassigned communityId is used; a null
        // navController makes the tap do nothing.
        IconButton(onClick = {
            navController?.navigate("community/$communityId/settings")
        },
            content = {settingsIcon()})
    }
}
