/*
 * Shows a media owner's videos in a Compose grid, with a loading or empty state while none are
 * loaded. VideosView tracks the screen, starts the first fetch, reports the sticky header's
 * visibility to its caller, and asks the view model for more whenever scrolling stops with items
 * already loaded. videosViewBody picks between the empty-state list and the grid. Each grid cell
 * shows its upload's thumbnail, and tapping a cell stores that item's index on the view model
 * before the view model is passed to the lightbox service.
 */
package com.dratebex.androidcoresdk.core.modules.media.view.video

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.SYEmptyStateView
import com.dratebex.androidcoresdk.component.SYImageView
import com.dratebex.androidcoresdk.component.SYStickyHeaderView.rememberStickyHeaderLazyGridState
import com.dratebex.androidcoresdk.core.modules.media.MediaGridItem
import com.dratebex.androidcoresdk.core.modules.media.MediaGridView
import com.dratebex.androidcoresdk.core.modules.media.view.MediaViewItem
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.lightbox.SYLightboxService
import com.dratebex.androidcoresdk.core.service.media.MediaService
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme

@Composable
fun VideosView(vm: VideosViewModel, showCover: Boolean, onChangeCoverVisibility: ((Boolean) -> Unit)? = null) {
    val lazyGridState = rememberLazyGridState()
    // The sticky header state wraps the same grid state given to the body, so the header follows
    // that grid's scrolling. showCover only sets whether the header starts visible.
    val state = rememberStickyHeaderLazyGridState(lazyGridState, showInitially = showCover)
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once per entry into composition. An ownerType other than
        // "user" or "team" tracks nothing here.
        when (vm.ownerType) {
            "user" -> {
                // The screen counts as "friend" only when ownerId is set and differs from the
                // signed-in user's id. A null ownerId gives "myMediaVideo".
                SYTrack.shared.trackScreen(
                    (if (vm.ownerId != null && vm.ownerId != Session.shared.currentUser?.userId) "friend" else "my") + "MediaVideo",
                    null
                )
            }
            "team" -> {
                // Leaves the effect without tracking when ownerId is null or the team is not
                // cached. A cached team with a null teamType gives "teamMediaVideo".
                SYTrack.shared.trackScreen("${(SYCache.shared.getTeam(vm.ownerId ?: return@LaunchedEffect) ?: return@LaunchedEffect).teamType ?: "team"}MediaVideo", null)
            }
        }
    }
    // Re-runs each time header visibility flips, and also once with the initial value.
    LaunchedEffect(state.showHeader) {
        onChangeCoverVisibility?.invoke(state.showHeader)
    }
    LaunchedEffect(Unit) {
        // didInitialFetch stops a second initial fetch when this composable re-enters composition.
        if (!vm.didInitialFetch) {
            vm.fetchVideos()
        }
        SYTrack.shared.trackScreen("mediaViewVideo", null)
    }
    // Load more videos once the grid has settled
    LaunchedEffect(lazyGridState.isScrollInProgress) {
        // The effect fires when scrolling starts and when it stops, but only the stop side
        // fetches, and only if no fetch is running and at least one item is loaded. An empty list
        // relies on the initial fetch instead.
        if (!vm.fetchingInProgress && vm.media.isNotEmpty() && !lazyGridState.isScrollInProgress) {
            vm.fetchVideos()
        }
    }
    videosViewBody(vm = vm, gridState = lazyGridState)
}

@Composable
private fun videosViewBody(vm: VideosViewModel, gridState: LazyGridState) {
        // While nothing is loaded, a one-item LazyColumn shows loading text during a fetch.
        // Otherwise it shows an invitation to add media if canAddVideo, or a plain "No video
        // found" message.
        if (vm.media.isEmpty()) {
            LazyColumn {
                item {
                    if (vm.fetchingInProgress) {
                        Box(modifier = androidx.compose.ui.Modifier.fillMaxWidth().padding(vertical = 44.dp)) {
                            Text("Loading...", style = SYTextStyle.syTextStyleBodyText())
                        }
                    } else {
                        if (vm.canAddVideo()) {
                            SYEmptyStateView(
                                imageName = R.drawable.empty_state_media,
                                title = "Share Photos and videos",
                                description = "Tap blue + button to add photos, videos, and to create albums.",
                            )
                        } else {
                            Text(
                                text = "No video found",
                                style = SYTextStyle.syTextStyleBodyText(MaterialTheme.customColorScheme.text.primary),
                                modifier = androidx.compose.ui.Modifier.fillMaxWidth().padding(44.dp),
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }
        } else {
            // Singular only for exactly one, so 0 gives "0 VIDEOS" and 12 gives "12 VIDEOS".
            MediaGridView(title = "${vm.numberOfMedia}${if (vm.numberOfMedia == 1) " VIDEO" else " VIDEOS"}", media = vm.media, cell = {
                videosViewBodyVideoItem(vm, it)
            }, gridState = gridState)
        }
    }

@Composable
private fun videosViewBodyVideoItem(vm: VideosViewModel, item: MediaViewItem) = MediaGridItem {
    // Inside apply, this is the view model, which the click handler passes on.
    vm.apply {
        // An item without an upload renders an empty grid cell.
        item.upload?.let {
            val url = MediaService.shared.videoUrl(it).thumbnailUrl
            val modifier = Modifier.fillMaxSize()
            SYImageView(
                modifier = modifier,
                imageUrl = url,
                contentType = it.contentType ?: "video",
                onClick = {
                    videosViewBodyOnCellTouch(this, item)
                }
            )
        }
    }
}

private fun videosViewBodyOnCellTouch(vm: VideosViewModel, item: MediaViewItem) {
    // Finds the tapped upload by equality in vm.media. A tap does nothing if the item has no
    // upload or its upload is no longer in the list.
    val index = (item.upload ?: return).let { upload ->
        vm.media.indexOfFirst { it.upload == upload }.takeIf { it != -1 }
    } ?: return

    // The index is stored on the view model before show, so it is in place when the service
    // receives the view model.
    vm.lightboxStartIndex = index
    SYLightboxService.shared.show(vm)
}
