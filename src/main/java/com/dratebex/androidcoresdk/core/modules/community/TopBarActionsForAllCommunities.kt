package com.dratebex.androidcoresdk.core.modules.community

import app.ui.lambda.n5_2
import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions
import h5.L_2
import h5.x_2

internal class TopBarActionsForAllCommunities(val navController: L_2?) : TopAppBarActions {
    @Composable
    override fun Actions() {
        // With a null navController the click does nothing; otherwise it opens the shared
        // "community/settings" route.
        n5_2.b(onClick = {
            navController?.let { x_2.d(it, "community/settings", null, 6) }
        },
        content = {settingsIcon()})

    }
}
