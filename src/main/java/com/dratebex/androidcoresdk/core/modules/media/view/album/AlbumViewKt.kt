/*
 * Renders an album's detail screen from an AlbumViewModel: the view sets up the top bar, starts
 * the first media fetch and logs the screen. It then shows a loading label, an empty state, or an
 * upload progress bar above a media grid. The grid's LazyGridState is created at the top and
 * passed down so that scroll stops can trigger further fetches. Tapping a thumbnail opens the
 * lightbox at that item's position in vm.media. When the album's canEdit is true, a floating
 * button opens a bottom sheet offering photo capture, video capture or the image library.
 */
package com.dratebex.androidcoresdk.core.modules.media.view.album

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.ProgressBar
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.component.SYEmptyStateView
import com.dratebex.androidcoresdk.component.SYFloatingButton
import com.dratebex.androidcoresdk.component.SYImageView
import com.dratebex.androidcoresdk.component.camerax.SYCameraModal
import com.dratebex.androidcoresdk.component.camerax.SYCameraX
import com.dratebex.androidcoresdk.core.modules.media.MediaBackground
import com.dratebex.androidcoresdk.core.modules.media.MediaGridItem
import com.dratebex.androidcoresdk.core.modules.media.MediaGridView
import com.dratebex.androidcoresdk.core.modules.media.view.MediaViewItem
import com.dratebex.androidcoresdk.core.service.lightbox.SYLightboxService
import com.dratebex.androidcoresdk.core.service.media.MediaService
import com.dratebex.androidcoresdk.core.service.media.uploader.UploadType
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple

@Composable
fun AlbumView(vm: AlbumViewModel, navController: NavController) {
    // LaunchedEffect keyed on Unit runs only when this composable enters composition, not on
    // recompositions, so the top bar setup, the fetchMedia(true) call and screen tracking happen
    // once per entry.
    LaunchedEffect(Unit) {
        NavigationService.shared.customTopAppBar(
            AlbumTopBarActions(vm, navController),
            true,
            true,
            title = vm.selectedAlbum.name.toString()
        )

        vm.fetchMedia(true)
        vm.onViewAppear()
        SYTrack.shared.trackScreen("albumDetail", null)
    }

    // The grid state is held here rather than inside the grid so the effect below can watch
    // isScrollInProgress while MediaGridView renders with the same state.
    val gridState = rememberLazyGridState()

    // Loads more media once the grid has stopped scrolling.
    LaunchedEffect(gridState.isScrollInProgress) {
        // The effect restarts whenever the key flips, at scroll start and at scroll end. The
        // scroll check drops the start case: a flip to true fails the test, and a flip to false
        // fetches if idle. An empty list is left to the first fetch above, and fetchingInProgress
        // keeps requests from overlapping.
        if (!vm.fetchingInProgress && vm.media.isNotEmpty() && !gridState.isScrollInProgress) {
            vm.fetchMedia()
        }
    }

    AlbumViewBody(vm, gridState)
}

@Composable
private fun AlbumViewEmptyStateViewForAlbum(model: AlbumViewModel) {
    // The edit hint appears only when canEdit is exactly true; false and null both show "This
    // album is empty".
    SYEmptyStateView(
        imageName = R.drawable.empty_state_media,
        title = "Share Photos and videos",
        description = if (model.album.canEdit == true) "Tap blue + button to add photos, videos, and to create albums." else "This album is empty",
    )
}

@Composable
private fun AlbumViewMediaItem(model: AlbumViewModel, item: MediaViewItem) {
    Log.d("MediaViewItem", "${item.upload?.viewUrl}")
    // Items with no upload render nothing.
    val upload = item.upload ?: return
    // Prefers the thumbnail URL from MediaService and falls back to upload.viewUrl. If both are
    // null the grid cell is left empty instead of showing a broken image.
    val imageUrl = MediaService.shared.thumbImageUrl(upload) ?: upload.viewUrl ?: return
    MediaGridItem(
        thumbnail = {
            SYImageView(
                imageUrl = imageUrl,
                contentType = upload.contentType,
                onClick = {
                    AlbumViewOnThumbnailTouch(model, item)
                }
            )
        }
    )
}

@Composable
private fun AlbumViewBody(model: AlbumViewModel, gridState: LazyGridState) {
    // Progress is read once here and handed to the content, so the bar reflects the uploader's
    // value at each composition of this body.
    val progress = model.fileUploader.uploadingProgress
    Scaffold(
        containerColor = Color.Transparent,
        floatingActionButton = {
            if (model.album.canEdit == true) {
                // Upload entry is offered only when canEdit is true, matching the empty-state
                // hint.
                SYFloatingButton(
                    image = Icons.Filled.Add,
                    action = { AlbumViewUploadingOptionsSheet(model) },
                    imageSize = 45.dp,
                )
            }
        },
        content = { _ ->
            MediaBackground {
                AlbumViewBodyContent(model, progress, gridState)
            }
        }
    )
}

@Composable
private fun AlbumViewBodyContent(model: AlbumViewModel, progress: Float, gridState: LazyGridState) {
    // Three states: empty and fetching shows "Loading...", empty and idle shows the empty state,
    // and any loaded media shows the grid even while more is being fetched.
    if (model.media.isEmpty()) {
        if (model.fetchingInProgress) {
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .padding(vertical = 44.dp)
            ) {
                Text("Loading...", style = SYTextStyle.syTextStyleBodyText())
            }
        } else {
            AlbumViewEmptyStateViewForAlbum(model)
        }
    } else {
        // Upload progress, shown only while an upload is running.
        if (!(progress == 0.0f || progress == 1.0f)) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .padding(bottom = 12.dp)
            ) {
                // A progress of 0.4 reaches here, while exactly 0.0 or 1.0 is treated as no active
                // upload and hides the bar.
                ProgressBar(progress = progress, height = 10)
            }
        }

        Column(
            modifier = Modifier
                .wrapContentSize(Alignment.Center)
                .background(MaterialTheme.customColorScheme.cardBackground, RoundedCornerShape(20.dp))
                .padding(start = 10.dp, end = 10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(5.dp)
        ) {
            // The header count comes from album.mediaCount, not from model.media.size, so it can
            // differ from the number of items loaded so far.
            MediaGridView("${model.album.mediaCount} MEDIA", model.media, { item -> AlbumViewMediaItem(model, item) }, gridState)
        }
    }
}

private fun AlbumViewOnThumbnailTouch(model: AlbumViewModel, item: MediaViewItem) {
    val upload = item.upload ?: return
    // Finds the tapped item by comparing uploads, and the first match wins. If the upload is no
    // longer in the list (index -1), nothing opens.
    val index = model.media.indexOfFirst { it.upload == upload }

    if (index != -1) {
        // The start index is stored on the model before show, because the lightbox receives the
        // whole model rather than an index.
        model.lightboxStartIndex = index
        SYLightboxService.shared.show(model)
    }
}

private fun AlbumViewUploadingOptionsSheet(model: AlbumViewModel) {
    // The sheet has no buttons of its own. Its content is the options column, and dismissing it
    // closes the topmost sheet.
    val configuration = SYBottomSheetConfiguration(
        titleText = "Add Photo/Video",
        customView = {
            AlbumViewUploadingOptions(model)
        },
        buttons = arrayListOf(),
        onDismiss = {
            BottomSheetService.shared.closeLastSheet()
        }
    )

    BottomSheetService.shared.show(configuration)
}

@Composable
private fun AlbumViewUploadingOptions(model: AlbumViewModel) {
    Column(
        modifier = Modifier.fillMaxWidth(1.0f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .clickableWithoutRipple {
                    // The sheet is closed before the camera launches. The camera gets the model's
                    // viewModelScope and the same fileUploader whose uploadingProgress drives the
                    // body's progress bar.
                    BottomSheetService.shared.closeLastSheet()
                    SYCameraModal.shared.launchCamera(SYCameraX.Mode.photo, model.viewModelScope, model.fileUploader, UploadType.media, true, null)
                },
        ) {
            Text(
                "Capture photo",
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .padding(vertical = 14.dp),
                textAlign = TextAlign.Center,
                style = SYTextStyle.syTextStyleActionSheet(),
            )
        }

        Divider(color = MaterialTheme.customColorScheme.divider.primary)

        Row(
            modifier = Modifier
                .clickableWithoutRipple {
                    BottomSheetService.shared.closeLastSheet()
                    // Same flow as photo capture but in video mode, with the same upload type and
                    // uploader.
                    SYCameraModal.shared.launchCamera(SYCameraX.Mode.video, model.viewModelScope, model.fileUploader, UploadType.media, true, null)
                }
                .fillMaxWidth(1.0f),
        ) {
            Text("Capture video",
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .padding(vertical = 14.dp),
                textAlign = TextAlign.Center,
                style = SYTextStyle.syTextStyleActionSheet(),
            )
        }

        Divider(color = MaterialTheme.customColorScheme.divider.primary)

        Row(
            modifier = Modifier
                .clickableWithoutRipple {
                    // Unlike the camera rows, this row does not close the sheet here, so any
                    // closing is left to openLibrary.
                    model.openLibrary()
                }
                .fillMaxWidth(1.0f),
        ) {
            Text("Image Library",
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .padding(vertical = 14.dp),
                textAlign = TextAlign.Center,
                style = SYTextStyle.syTextStyleActionSheet(),
            )
        }
    }
}
