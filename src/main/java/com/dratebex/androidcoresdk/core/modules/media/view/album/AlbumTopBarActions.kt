/*
 * Supplies the top app bar actions for an album: AlbumButton appears only when the album's canEdit
 * is exactly true, so null or false shows nothing.
 */
package com.dratebex.androidcoresdk.core.modules.media.view.album

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions
import androidx.navigation.NavController

class AlbumTopBarActions (
    val vm: AlbumViewModel,
    val navController: NavController,
) : TopAppBarActions {
    @Composable
    override fun Actions() {
        if (vm.album.canEdit == true) {
            AlbumButton(
                vm = vm,
                navController = navController,
            )
        }
    }
}
