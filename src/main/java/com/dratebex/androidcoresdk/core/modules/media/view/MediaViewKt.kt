/*
 * Builds a Compose media screen: a scaffold with an optional floating button, and a
 * swipe-to-refresh area holding an upload progress bar, a three-tab segmented control and the
 * content for the chosen tab. Every part reads from or writes to one MediaViewModel. Its
 * selectedTab index is shared: the segmented control sets it, and MediaView uses it to show
 * photos, videos or albums. On first composition onAppear runs once, and each change of the
 * uploader's lastError to a non-null value shows a toast. MediaContainer is the public entry and
 * only forwards its arguments to MediaContainerBody.
 */
package com.dratebex.androidcoresdk.core.modules.media.view

import android.annotation.SuppressLint
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.dratebex.androidcoresdk.component.SYSegmentedControlBarType
import com.dratebex.androidcoresdk.component.SYSegmentedControlItem
import com.dratebex.androidcoresdk.component.SYSegmentedControl
import com.dratebex.androidcoresdk.component.SYProgressBar
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.modules.media.MediaBackground
import com.dratebex.androidcoresdk.core.modules.media.MediaViewBackground
import com.dratebex.androidcoresdk.core.modules.media.view.album.AlbumRootView
import com.dratebex.androidcoresdk.core.modules.media.view.album.AlbumRootViewModel
import com.dratebex.androidcoresdk.core.modules.media.view.photo.PhotosView
import com.dratebex.androidcoresdk.core.modules.media.view.photo.PhotosViewModel
import com.dratebex.androidcoresdk.core.modules.media.view.video.VideosView
import com.dratebex.androidcoresdk.core.modules.media.view.video.VideosViewModel
import androidx.navigation.NavController
import java.util.UUID
import kotlinx.coroutines.launch

@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun MediaContainer(
    vm: MediaViewModel,
    navController: NavController,
    showCover: Boolean,
    showFloatingButton: Boolean = true,
    onChangeCoverVisibility: ((show: Boolean) -> Unit)? = null,
) {
    MediaContainerBody(vm, showFloatingButton, navController, showCover, onChangeCoverVisibility)
}

@Composable
private fun MediaSegmentedView(model: MediaViewModel) {
    // The list is not remembered, so it is rebuilt with new random ids on each recomposition. The
    // indices 0, 1 and 2 match the branches in MediaView.
    val items = listOf(
        SYSegmentedControlItem(
            UUID.randomUUID().toString(),
            0,
            "PHOTOS",
        ),
        SYSegmentedControlItem(
            UUID.randomUUID().toString(),
            1,
            "VIDEOS",
        ),
        SYSegmentedControlItem(
            UUID.randomUUID().toString(),
            2,
            "ALBUMS",
        )
    )

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The control both shows and updates model.selectedTab, the same value MediaView branches
        // on.
        SYSegmentedControl(
            selected = model.selectedTab,
            onSelectionChange = {
                model.selectedTab = it
            },
            menuItems = items,
            controlStyle = SYSegmentedControlBarType.TopRoundCornerStyle,
        )
    }
}

@Composable
private fun MediaView(
    model: MediaViewModel,
    navController: NavController,
    showCover: Boolean,
    onChangeCoverVisibility: ((show: Boolean) -> Unit)?,
) {
    MediaViewBackground {
        // A selectedTab outside 0..2 matches no branch, so only the background is drawn. Each
        // sub-view model is nullable, and a missing one is replaced by an error text instead of
        // its tab.
        when (model.selectedTab) {
            0 -> {
                if (model.photoVM != null) {
                    PhotosView(model.photoVM!!, navController, showCover, onChangeCoverVisibility)
                } else {
                    Text(text = "Error : Couldn't find PhotosViewModel")
                }
            }
            1 -> {
                if (model.videoVM != null) {
                    VideosView(model.videoVM!!, showCover, onChangeCoverVisibility)
                } else {
                    Text(text = "Error : Couldn't find VideosViewModel")
                }
            }
            2 -> {
                if (model.albumRootVM != null) {
                    AlbumRootView(model.albumRootVM!!, navController, showCover, onChangeCoverVisibility)
                } else {
                    Text(text = "Error : Couldn't find AlbumRootViewModel")
                }
            }
        }
    }
}

@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
private fun MediaContainerBody(
    model: MediaViewModel,
    showFloatingButton: Boolean,
    navController: NavController,
    showCover: Boolean,
    onChangeCoverVisibility: ((show: Boolean) -> Unit)?
) {
    // Keyed on lastError, so the effect reruns whenever that value changes. It reads the value
    // again inside and skips null, so clearing the error shows no toast. The toast uses the
    // application context from SYApplication, not a composable context.
    LaunchedEffect(model.fileUploader.lastError) {
        val lastError = model.fileUploader.lastError
        if (lastError != null) {
            Toast.makeText(SYApplication.shared.appContext, lastError.localizedMessage, Toast.LENGTH_SHORT).show()
        }
    }
    // Keyed on Unit, so onAppear runs once when the body enters composition, not on later
    // recompositions.
    LaunchedEffect(Unit) {
        model.onAppear()
    }
    Scaffold(
        floatingActionButton = {
            if (showFloatingButton) {
                MediaFloatingButtonContainer(model) { albumId ->
                    if (model.selectedTeam?.id == null) {
                        navController.navigate(model.albumRootVM?.selectedUser?.userId?.let { "media/$it/$albumId" } ?: "media/$albumId")
                    } else {
                        navController.navigate("team/${model.selectedTeam!!.id}/media/$albumId")
                    }
                }
            }
        },
    ) { _ ->
        SwipeRefresh(
            state = rememberSwipeRefreshState(model.listRefreshing),
            onRefresh = {
                model.viewModelScope.launch {
                    model.refreshSubView()
                }
            },
            modifier = Modifier.fillMaxSize()
        ) {
            MediaBackground {
                // Any value other than exactly 0.0 or 1.0 shows the bar. For example, 0.4 shows
                // it, while 0.0 and 1.0 hide it.
                if (model.uploadingProgress != 0.0f && model.uploadingProgress != 1.0f) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 12.dp)
                    ) {
                        SYProgressBar(
                            progress = model.uploadingProgress,
                            height = 10
                        )
                    }
                }
                // The tab bar is placed before the selected tab's content inside the same
                // background.
                MediaSegmentedView(model)
                MediaView(model, navController, showCover, onChangeCoverVisibility)
            }
        }
    }
}
