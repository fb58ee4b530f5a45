/*
 * Shows a community feed screen in Jetpack Compose, backed entirely by a FeedViewModel whose flags
 * and item list the composables read and whose methods they call. The container logs a screen
 * view, starts a refresh when the feed is empty, and shows a loading label until items arrive;
 * otherwise it hosts the feed view. The feed view lays out post cards in a swipe-to-refresh
 * LazyColumn, fetches again when scrolling stops, scrolls to the top on the view model's request,
 * and reports every visible post to each module that implements FeedItemVisibilityHandler.
 */
package com.dratebex.androidcoresdk.core.modules.community.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.dratebex.androidcoresdk.AppResources
import com.dratebex.androidcoresdk.component.NewPostAvailableButton
import com.dratebex.androidcoresdk.component.SYStickyHeaderView.StickyHeaderVisibleListState
import com.dratebex.androidcoresdk.component.SYStickyHeaderView.rememberStickyHeaderLazyListState
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.architecture.feed.FeedItemVisibilityHandler
import com.dratebex.androidcoresdk.core.architecture.feed.FeedItemVisibilityInfo
import com.dratebex.androidcoresdk.core.modules.community.SYCommunityModule
import com.dratebex.androidcoresdk.core.modules.community.view.profileview.ProfileOwnerCommunity
import com.dratebex.androidcoresdk.core.modules.homefeed.view.FeedViewModel
import com.dratebex.androidcoresdk.core.modules.singlepost.postcard.PostCardAndroidOS
import com.dratebex.androidcoresdk.core.modules.singlepost.postcard.PostCardViewModel
import com.dratebex.androidcoresdk.core.modules.singlepost.postcardoption.PostcardOptionProcessor
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import androidx.navigation.NavController

@Composable
fun CommunityFeedView(
    feedVM: FeedViewModel,
    navController: NavController,
    showCover: Boolean,
    onChangeVisibility: (Boolean) -> Unit
) {
    val listState = rememberLazyListState()
    // Built from the same list state the LazyColumn uses, so header visibility follows the real
    // scroll position.
    val stickyHeaderVisibleState: StickyHeaderVisibleListState = rememberStickyHeaderLazyListState(listState, 20, showCover)

    // Keyed on the flag, so the callback runs at first composition and again on every change of
    // showHeader.
    LaunchedEffect(stickyHeaderVisibleState.showHeader) {
        onChangeVisibility(stickyHeaderVisibleState.showHeader)
    }
    // Restarts whenever scrolling starts or stops; a fetch happens only on stop, with no fetch
    // running and a non-empty feed, so the empty case is left to the container's initial refresh.
    LaunchedEffect(listState.isScrollInProgress) {
        if (!listState.isScrollInProgress && !feedVM.fetchingInProgress && !feedVM.dataSource.items.isEmpty()) {
            feedVM.fetchFeed() {
                // completed
            }
        }
    }

    // Resetting the flag after the scroll lets a later true value change the key and run this
    // effect again.
    LaunchedEffect(feedVM.scrollBackToTop) {
        if (feedVM.scrollBackToTop) {
            listState.animateScrollToItem(0, 0)
            feedVM.scrollBackToTop = false;
        }
    }

    // The list state is remembered, so this collector starts once and emits whenever the set of
    // visible items changes.
    LaunchedEffect(listState) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo }
            .collect { visibleItems ->
                val viewportStart = listState.layoutInfo.viewportStartOffset
                val viewportEnd = listState.layoutInfo.viewportEndOffset

                // The module list is re-read on each emission, so handlers present at that moment
                // are the ones notified.
                val visibilityHandlers = SYModuleManager.shared.modules.mapNotNull { module ->
                    module as? FeedItemVisibilityHandler
                }

                // Indexes with no data-source entry are skipped; with an empty feed, index 0 is
                // the empty-state row and getOrNull returns null for it.
                visibleItems.forEach { itemInfo ->
                    val item = feedVM.dataSource.items.getOrNull(itemInfo.index) ?: return@forEach

                    // Each item is used as a post id string, as in the item builder below.
                    val visibilityInfo = FeedItemVisibilityInfo(
                        postId = item as String,
                        lazyItemInfo = itemInfo,
                        viewPortStartOffset = viewportStart,
                        viewPortEndOffset = viewportEnd,
                        isSinglePost = false
                    )

                    visibilityHandlers.forEach { handler ->
                        handler.onVisibilityChange(visibilityInfo)
                    }
                }
            }
    }

    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            NewPostAlertIfNeeded(feedVM)

            // The refresh indicator mirrors the view model's listRefreshing flag, and pulling
            // calls a refresh fetch.
            val state = rememberSwipeRefreshState(feedVM.listRefreshing)
            SwipeRefresh(state = state, onRefresh = { feedVM.fetchFeed(refresh = true) {} }) {
                LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {

                    // Reached only when the container is not showing its loading label, so an
                    // empty feed after fetching shows this placeholder.
                    if (feedVM.dataSource.items.count() == 0) {
                        item {
                            // case for empty feed
                            CommunityFeedEmptyState()
                        }
                    } else {
                        // Keying rows by post id keeps each row's Compose state attached to its
                        // post when items are inserted or reordered.
                        items(feedVM.dataSource.items.count(), { item -> feedVM.dataSource.items[item] }) { index ->
                            val postId = feedVM.dataSource.items[index] as String;
                            // A post with no card view model renders nothing for its row.
                            val postcardVM: PostCardViewModel? = feedVM.postcardVM(postId)
                            if (postcardVM != null) {
                                val selectedPost = postcardVM.post
                                // Applies the view model's selected team, when set, to the post's
                                // team during composition.
                                feedVM.selectedTeam?.let { selectedPost.team?.update(it) }
                                PostCardAndroidOS(
                                    feedVM,
                                    postcardVM,
                                    10,
                                    false,
                                    { postCardEvent, post, data ->
                                        feedVM.postCardEventHandler.handleEvent(navController, postCardEvent, post, data)
                                    },
                                    {
                                        PostcardOptionProcessor(postcardVM, feedVM).run()
                                    },
                                    {
                                        // The callback's boolean decides the post's fate: true
                                        // clears its pending flag, false deletes it from the feed.
                                        if (it) {
                                            selectedPost.isPending = false
                                        } else {
                                            feedVM.deletePost(postId)
                                        }
                                    })
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows the new-post button only when newPostAvailable holds true; a tap clears that flag, clears
 * the community module's unread marker if that module is registered, and starts a refresh fetch.
 */
@Composable
private fun NewPostAlertIfNeeded(
    feedVM: FeedViewModel
) {
    if (feedVM.newPostAvailable.value == true) {
        NewPostAvailableButton({feedVM.setNewPostAvailable(false); (SYModuleManager.shared.findModule("SYCommunityModule") as? SYCommunityModule)?.setHasUnreadPosts(false);feedVM.fetchFeed(refresh = true){}
        })
    }
}

@Composable
fun CommunityFeedViewContainer(vm: FeedViewModel, navController: NavController, profileOwner: ProfileOwnerCommunity? = null, showCover: Boolean, onChangeCoverVisibility: (Boolean) -> Unit) {
    // A Unit key runs this once per entry into composition.
    LaunchedEffect(Unit) {
        SYTrack.shared.trackScreen("PageFeed", null)
    }

    LaunchedEffect(Unit) {
        // Starts a refresh only when no fetch is running and the feed has no items, so returning
        // to a filled feed does not refetch.
        if (!vm.fetchingInProgress && vm.dataSource.items.isEmpty()) {
            vm.fetchFeed (refresh = true) {
                System.out.print( "fetched")
            }
        }
    }

    // The loading label shows only while the data source is fetching with no items; once an item
    // exists, or the fetch ends empty, the feed view takes over.
    if (vm.dataSource.fetchInProgress && vm.dataSource.items.isEmpty()) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(stringResource(AppResources.string.common_loading_label))
        }
    } else {
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            CommunityFeedView(vm, navController = navController, showCover = showCover, onChangeVisibility = { onChangeCoverVisibility(it) })
        }
    }
}
