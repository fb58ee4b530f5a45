/*
 * Supplies a top app bar action: an icon button drawn by settingsIcon() that navigates to the
 * fixed "community/settings" route, and does nothing when navController is null.
 */
package com.dratebex.androidcoresdk.core.modules.community

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions
import androidx.navigation.NavController

internal class TopBarActionsForAllCommunities(val navController: NavController?) : TopAppBarActions {
    @Composable
    override fun Actions() {
        IconButton(onClick = {
            navController?.navigate("community/settings")
        },
        content = {settingsIcon()})

    }
}
