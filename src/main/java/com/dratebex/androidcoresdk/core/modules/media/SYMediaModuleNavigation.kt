/*
 * Builds a nested navigation graph under "mediaModule" with three screens: a media overview at
 * "media" and two album screens, one whose path carries a user and one without. Each screen hides
 * the bottom bar, sets the shared top app bar, then looks up the module registered as
 * "SYMediaModule" and draws from the view model it returns. On both album screens, the album drawn
 * is the one held in the root album view model's selectedAlbumViewModel. When that is null, a
 * message box is shown instead.
 */
package com.dratebex.androidcoresdk.core.modules.media

import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.component.MessageBox
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.media.view.MediaContainer
import com.dratebex.androidcoresdk.core.modules.media.view.album.AlbumTopBarActions
import com.dratebex.androidcoresdk.core.modules.media.view.album.AlbumView
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.service.navigation.CustomNavigationProvider
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.utils.syNavGraphComposable
import androidx.navigation.NavHostController

class SYMediaModuleNavigation : CustomNavigationProvider {
    var theModule: SYMediaModule? = null
    override fun customNavGraph(
        builder: NavGraphBuilder,
        controller: NavHostController,
        appStateVM: MyAppStateViewModel
    ) {
        // Opening "mediaModule" lands on "media"; the album screens are reached by their own
        // paths.
        builder.navigation(route = "mediaModule", startDestination = "media") {
            syNavGraphComposable("media") { navBackStackEntry ->
                appStateVM.hideBottomBar()
                // The overview is the graph's start screen, so its bar has no back button.
                NavigationService.shared.customTopAppBar(
                    centerAligned = true, showBackButton = false, appBarActions = null, title = "Media",
                )
                (SYModuleManager.shared.findModule("SYMediaModule") as? SYMediaModule)?.let {
                    // Null arguments give the view model with no user given; the cover is not
                    // shown here.
                    MediaContainer(it.getMediaVM(null, null), controller, showCover = false)
                }
            }

            syNavGraphComposable("media/{userId}/{albumId}") { navBackStackEntry ->
                appStateVM.hideBottomBar()

                val userId = navBackStackEntry.arguments?.getString("userId")
                // If the path has no userId, nothing renders. The user comes from SYCache first,
                // then from the session's current user only when its id equals userId; otherwise
                // getMediaVM gets a null user.
                userId?.let {
                    // Nothing is shown when the media module isn't registered
                    (SYModuleManager.shared.findModule("SYMediaModule") as? SYMediaModule)?.let { mediaModule ->
                        val entireAlbumVM =
                            mediaModule.getMediaVM(SYCache.shared.getUser(userId) ?: Session.shared.currentUser?.takeIf { it.userId == userId }, null, null).albumRootVM
                        val selectedAlbumVM = entireAlbumVM?.selectedAlbumViewModel
                        // The same selected album feeds the bar's title and actions and the body,
                        // so both always show one album.
                        selectedAlbumVM?.let {
                            NavigationService.shared.customTopAppBar(
                                centerAligned = true,
                                showBackButton = true,
                                appBarActions = AlbumTopBarActions(selectedAlbumVM, controller),
                                title = selectedAlbumVM.album.name
                            )

                            AlbumView(selectedAlbumVM, controller)
                        } ?: run {
                            // Shown when albumRootVM or its selected album is null.
                            MessageBox("Couldn't find SelectedAlbumViewModel")
                        }
                    }
                }
            }
            // Like the route above, but getMediaVM gets no user at all.
            syNavGraphComposable("media/{albumId}") { navBackStackEntry ->
                appStateVM.hideBottomBar()
                // Nothing is shown when the media module isn't registered
                (SYModuleManager.shared.findModule("SYMediaModule") as? SYMediaModule)?.let { mediaModule ->
                    val entireAlbumVM = mediaModule.getMediaVM(null, null, null).albumRootVM
                    val selectedAlbumVM = entireAlbumVM?.selectedAlbumViewModel
                    selectedAlbumVM?.let {
                        NavigationService.shared.customTopAppBar(
                            centerAligned = true,
                            showBackButton = true,
                            appBarActions = AlbumTopBarActions(selectedAlbumVM, controller),
                            title = selectedAlbumVM.album.name
                        )
                        AlbumView(selectedAlbumVM, controller)
                    } ?: run {
                        MessageBox("Couldn't find SelectedAlbumViewModel")
                    }
                }
            }
        }
    }

}
