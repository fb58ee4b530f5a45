package com.dratebex.androidcoresdk.core.modules.community

import app.ui.lambda.n5_2
import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions
import h5.L_2
import h5.x_2

internal class TopBarActionsForCommunity(var communityId: String, var navController: L_2?) : TopAppBarActions {
    @Composable
    override fun Actions() {
        // The route reads communityId at click time, so reassigning it changes where the next
        // click goes.
        n5_2.b(onClick = {
            navController?.let { x_2.d(it, "community/$communityId/settings", null, 6) }
        },
            content = {settingsIcon()})
    }
}
