/*
 * Shows an owner's albums as a grid of tiles, or a loading, empty-state or "No album found"
 * message, and drives tracking and paging from composition. AlbumRootView builds the grid state
 * and a sticky-header state, starts side effects for screen tracking, the first fetch and
 * next-page fetches, then passes vm and gridState to AlbumRootViewBody. The body picks the message
 * or a MediaGridView whose cells are AlbumItem tiles. Each tile stacks a private badge, a cover
 * image and a title row. A tap stores a new AlbumViewModel on vm before navigating, so the
 * destination can read vm.selectedAlbumViewModel.
 */
package com.dratebex.androidcoresdk.core.modules.media.view.album

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.navigation.NavController
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.SYEmptyStateView
import com.dratebex.androidcoresdk.component.SYImageView
import com.dratebex.androidcoresdk.component.SYStickyHeaderView.rememberStickyHeaderLazyGridState
import com.dratebex.androidcoresdk.core.modules.media.MediaGridView
import com.dratebex.androidcoresdk.core.modules.media.view.MediaViewItem
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.media.MediaService
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.theme.color.primaryTextColor
import com.dratebex.androidcoresdk.theme.color.secondaryTextColor
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.androidcoresdk.utils.fixedScale

@Composable
fun AlbumRootView(
    vm: AlbumRootViewModel,
    navController: NavController,
    showCover: Boolean,
    onChangeCoverVisibility: ((Boolean) -> Unit)? = null
) {
    val gridState = rememberLazyGridState()
    // Wraps the same gridState that the body scrolls, so showHeader follows that grid's scrolling;
    // showCover only sets the starting value.
    val headerVisibilityLazyGridState =
        rememberStickyHeaderLazyGridState(lazyGridState = gridState, showInitially = showCover)

    // Keyed on Unit, so it runs once each time this view enters composition. For a user owner, a
    // null ownerId or the current user's id gives "myMediaAlbum", and any other id gives
    // "friendMediaAlbum".
    LaunchedEffect(Unit) {
        if (vm.ownerType == "user") {
            SYTrack.shared.trackScreen(
                (vm.ownerId?.let {
                    if (it != Session.shared.currentUser?.userId) "friend" else "my"
                } ?: "my") + "MediaAlbum",
                null
            )
        } else if (vm.ownerType == "team") {
            // For a team owner, a missing ownerId or a team absent from SYCache sends no event,
            // and a null teamType gives "teamMediaAlbum".
            val ownerId = vm.ownerId ?: return@LaunchedEffect
            val team = SYCache.shared.getTeam(ownerId) ?: return@LaunchedEffect
            SYTrack.shared.trackScreen((team.teamType ?: "team").toString() + "MediaAlbum", null)
        }
    }

    // Runs again on every change of showHeader and passes each new value to the parent; with a
    // null callback it does nothing.
    LaunchedEffect(headerVisibilityLazyGridState.showHeader) {
        onChangeCoverVisibility?.invoke(headerVisibilityLazyGridState.showHeader)
    }

    LaunchedEffect(Unit) {
        // The didInitialFetch check stops a view model that outlives this view from fetching its
        // first page again, while "mediaViewAlbum" is tracked on every entry, alongside the
        // owner-specific event above.
        if (!vm.didInitialFetch) {
            vm.fetchAlbum()
        }
        SYTrack.shared.trackScreen("mediaViewAlbum", null)
    }

    // Load the next page once the grid can no longer scroll forward
    LaunchedEffect(gridState.canScrollForward) {
        // This effect only runs when canScrollForward changes value, and a change that arrives
        // during a fetch is dropped rather than queued.
        if (vm.fetchingInProgress) {
            return@LaunchedEffect
        }

        // An empty list is left to the first fetch above; once a non-empty grid reaches its end
        // and canScrollForward turns false, the next page is requested.
        if (vm.media.isNotEmpty() && !gridState.canScrollForward) {
            vm.fetchAlbum()
        }
    }

    AlbumRootViewBody(
        vm = vm,
        gridState = gridState,
        navController = navController
    )
}

@Composable
private fun AlbumRootViewBody(
    vm: AlbumRootViewModel,
    gridState: LazyGridState,
    navController: NavController
) {
    // Branch order matters: a running fetch shows "Loading..." even when the owner could add
    // albums, and only an idle empty list reaches canAddAlbum.
    if (vm.media.isEmpty()) {
        // The message sits as a single item in a LazyColumn.
        LazyColumn {
            item {
                if (vm.fetchingInProgress) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 44.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            "Loading...",
                            style = SYTextStyle.syTextStyleBodyText(),
                            color = MaterialTheme.primaryTextColor
                        )
                    }
                } else if (vm.canAddAlbum()) {
                    SYEmptyStateView(
                        imageName = R.drawable.empty_state_media,
                        title = "Share Photos and videos",
                        description = "Tap blue + button to add photos, videos, and to create albums."
                    )
                } else {
                    Text(
                        "No album found", modifier = Modifier
                            .fillMaxWidth()
                            .padding(44.dp),
                        style = SYTextStyle.syTextStyleBodyText(),
                        color = MaterialTheme.primaryTextColor,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    } else {
        // The album!! in the click handler holds because AlbumItem only calls onClick when
        // item.album?.id is non-null.
        MediaGridView(
            title = if (vm.numberOfMedia == 1) {
                vm.numberOfMedia.toString() + " ALBUM"
            } else {
                vm.numberOfMedia.toString() + " ALBUMS"
            },
            media = vm.media,
            cell = { item ->
                AlbumItem(
                    item = item,
                    onClick = { albumId ->
                        vm.selectedAlbumViewModel = AlbumViewModel(
                            album = item.album!!,
                            team = vm.selectedTeam,
                            user = vm.selectedUser
                        )

                        if (vm.selectedTeam?.id != null) {
                            // The route prefers the team, then the user, then neither; for example
                            // team id "t1" and album "a9" give "team/t1/media/a9".
                            navController.navigate("team/${vm.selectedTeam?.id}/media/${albumId}")
                        } else if (vm.selectedUser?.userId != null) {
                            navController.navigate("media/${vm.selectedUser?.userId}/${albumId}")
                        } else {
                            navController.navigate("media/${albumId}")
                        }
                    }
                )
            },
            gridState = gridState
        )
    }
}

@Composable
private fun AlbumItem(
    item: MediaViewItem,
    onClick: (String) -> Unit
) {

    val borderColor = MaterialTheme.customColorScheme.border.primary
    // aspectRatio(1f) makes each tile square. Taps on an item with no album or no album id are
    // ignored.
    Box(
        modifier = Modifier
            .aspectRatio(1f)
            .border(1.dp, borderColor, RectangleShape)
            .clickableWithoutRipple {
                item.album?.id?.let { albumId ->
                    onClick(albumId)
                }
            },
    ) {

        // A null isPrivateAlbum counts as not private, so no badge is shown.
        if (item.album?.isPrivateAlbum == true) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 6.dp, end = 6.dp)
                    .background(
                        color = MaterialTheme.customColorScheme.overlay.primary, shape = RoundedCornerShape(15)
                    )
                    .padding(horizontal = 8.dp, vertical = 4.dp)
                    .zIndex(1f)
            ) {
                Text(
                    "Private",
                    style = SYTextStyle.syTextStyleXS().fixedScale(),
                    color = MaterialTheme.customColorScheme.overlay.onPrimary
                )
            }
        }

        // The cover is drawn after the badge, but the zIndex(1f) on the badge and the title bar
        // keeps both above it.
        AlbumRootViewCoverImage(item)

        // A bottom bar on the surface colour, with padding, keeps the title readable over the
        // cover.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .background(MaterialTheme.customColorScheme.surface.primary, RectangleShape)
                .padding(7.dp)
                .zIndex(1f)
        ) {
            AlbumTitle(item)
        }
    }
}

@Composable
private fun AlbumTitle(item: MediaViewItem) {
    Row(
        modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(3.dp), verticalAlignment = Alignment.CenterVertically
    ) {
        // A missing album shows "Unknown album" with a count of 0.
        val albumName = item.album?.name ?: "Unknown album"
        val mediaCount = (item.album?.mediaCount ?: 0)
        // weight(1f) gives the name the leftover width and ellipsizes it on one line, so the count
        // on the right stays visible.
        Text(
            albumName,
            style = SYTextStyle.syTextStyleXS(),
            color = MaterialTheme.primaryTextColor,
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        Text(
            mediaCount.toString(),
            style = SYTextStyle.syTextStyleXS(),
            color = MaterialTheme.secondaryTextColor,
            textAlign = TextAlign.Right
        )
    }
}

@Composable
private fun AlbumRootViewCoverImage(
    item: MediaViewItem
) {
    // A contentType containing "image" uses viewUrl directly. Any other type, a null contentType
    // included, is handled as video and uses the thumbnail from MediaService.videoUrl.
    val url = item.album?.coverImage?.let {
        if (it.contentType?.contains("image") == true) {
            return@let it.viewUrl
        }

        MediaService.shared.videoUrl(it).thumbnailUrl
    }

    // With no cover image the tile shows only its border and title bar.
    if (url != null) {
        SYImageView(
            imageUrl = url,
            modifier = Modifier.fillMaxSize()
        )
    }
}
