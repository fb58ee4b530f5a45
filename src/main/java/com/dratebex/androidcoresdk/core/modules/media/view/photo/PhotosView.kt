/*
 * Shows a paged grid of photos for a user's or team's media, backed by a PhotosViewModel, and
 * opens a lightbox when a cell is tapped. PhotosView sets up the grid and sticky-header state,
 * sends screen analytics and the first fetch once, and asks for another page each time scrolling
 * stops. photosViewBody chooses between loading, error, empty and grid content using the model's
 * media list, fetching flag and error message. Each cell draws a thumbnail, and onCellTouch finds
 * the tapped upload's position in the model's media, stores it as the lightbox start index and
 * hands the model to the lightbox service.
 */
package com.dratebex.androidcoresdk.core.modules.media.view.photo

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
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
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme

@Composable
fun PhotosView(vm:PhotosViewModel, navController: NavController, showCover: Boolean,
               onChangeCoverVisibility: ((Boolean) -> Unit)? = null){
    val gridState = rememberLazyGridState()
    // The sticky-header state wraps the same gridState, so header visibility follows the grid's
    // scrolling, and showCover only sets whether it starts out shown.
    val state = rememberStickyHeaderLazyGridState(lazyGridState = gridState, showInitially = showCover)

    LaunchedEffect(Unit) {
        if(vm.ownerType == "user" ){
            // The name is "myMediaImage" when ownerId is null or matches the signed-in user, and
            // "friendMediaImage" otherwise.
            SYTrack.shared.trackScreen(
                (if(vm.ownerId != null && vm.ownerId != Session.shared.currentUser?.userId) "friend" else "my") + "MediaImage",
                null
            )
        }else if(vm.ownerType == "team"){
            // Nothing is tracked if ownerId is null or the team is not in the cache, and a team
            // with no teamType is tracked as "teamMediaImage".
            val team = SYCache.shared.getTeam(vm.ownerId?:return@LaunchedEffect)?:return@LaunchedEffect
            SYTrack.shared.trackScreen(
                "${team.teamType?:"team"}MediaImage",
                null
            )
        }
    }

    // Keyed on showHeader, so the callback runs on first composition and again each time header
    // visibility flips.
    LaunchedEffect(state.showHeader, block = {
        onChangeCoverVisibility?.invoke(state.showHeader)
    })

    // initial fetch
    LaunchedEffect(Unit) {
        // The didInitialFetch flag stops a view that enters composition again from repeating the
        // fetch(true) call.
        if(!vm.didInitialFetch){
            vm.fetchPhotos(true)
        }
        SYTrack.shared.trackScreen("mediaViewImage", null)
    }

    // fetch more photos once scrolling stops
    LaunchedEffect(gridState.isScrollInProgress) {
        // The key changes both when scrolling starts and when it stops, so this check runs on both
        // changes, but it fetches only after a stop, when there is already media and no fetch is
        // running.
        if(!vm.fetchingInProgress && vm.media.isNotEmpty() &&!gridState.isScrollInProgress){
            vm.fetchPhotos()
        }
    }

    photosViewBody(vm, gridState)
}

@Composable
private fun photosViewBody(model: PhotosViewModel, gridState: LazyGridState){
    // The checks run in order, so loading takes priority over an error, and an error takes
    // priority over the empty state.
    return if (model.media.isEmpty()) {
        LazyColumn {
            item {
                if (model.fetchingInProgress) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 44.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text("Loading...", style = SYTextStyle.syTextStyleBodyText())
                    }
                } else if (model.errorMessage != null) {
                    // A failed fetch shows its error, not the empty state.
                    Text(
                        text = model.errorMessage!!,
                        style = SYTextStyle.syTextStyleBodyText(),
                        color = MaterialTheme.customColorScheme.text.error,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(44.dp),
                        textAlign = TextAlign.Center
                    )
                } else {
                    // Viewers who can add photos get the empty-state prompt, and all others get
                    // plain text.
                    if (model.canAddPhoto()) {
                        SYEmptyStateView(
                            imageName = R.drawable.empty_state_media,
                            title = "Share Photos and videos",
                            description = "Tap blue + button to add photos, videos, and to create albums.",
                        )
                    } else {
                        Text(
                            text = "No photo found",
                            style = SYTextStyle.syTextStyleBodyText(),
                            color = MaterialTheme.colorScheme.onSurface,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(44.dp),
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    } else {
        // The label is singular only when the count is exactly 1, so 3 gives "3 PHOTOS"; the count
        // comes from numberOfMedia, not from the size of the media list.
        MediaGridView(if(model.numberOfMedia == 1) "${model.numberOfMedia} PHOTO" else "${model.numberOfMedia} PHOTOS", model.media, {
            photosViewBodyPhotoItem(model, it)
        }, gridState)
    }
}

@Composable
private fun photosViewBodyPhotoItem(model: PhotosViewModel, item:MediaViewItem){
    MediaGridItem {
        // An item without an upload leaves its grid cell empty.
        val upload = item.upload ?: return@MediaGridItem
        SYImageView(imageUrl = MediaService.shared.thumbImageUrl(upload, "media"), contentType = upload.contentType, onClick = {
            onCellTouch(model, item)
        })
    }
}

private fun onCellTouch(model: PhotosViewModel, item: MediaViewItem){
    val upload = item.upload ?: return
    // Items are matched by upload equality and the first match wins, and if none matches (-1) the
    // lightbox is not opened.
    val startIndex = model.media.indexOfFirst { it.upload == upload }
    if(startIndex!=-1){
        // The index must be set before show, because the lightbox gets only the model and reads
        // the start index from it.
        model.lightboxStartIndex = startIndex
        SYLightboxService.shared.show(model)
    }
}
