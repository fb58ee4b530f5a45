/*
 * Renders the home feed screen with Jetpack Compose: a scrolling list of post cards with
 * pull-to-refresh, plus an optional posting bar, a scheduled-posts banner, empty-state views and a
 * new-post button. The public composable sets up side effects on one shared LazyListState: loading
 * on appear, paging at the end of the list, reporting visible items to visibility-handler modules,
 * and scroll-to-top requests. It then hands that state to a body composable that draws the screen.
 * Feed items are post IDs cast to String, used both as list keys and to look up each card's view
 * model. Tapping the posting bar opens a full-screen bottom sheet with the composer from
 * SYPostModule.
 */
package com.dratebex.androidcoresdk.core.modules.homefeed.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.NewPostAvailableButton
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.component.SYEmptyStateView
import com.dratebex.androidcoresdk.component.SYPostBarAction
import com.dratebex.androidcoresdk.component.SYPostBarStyle
import com.dratebex.androidcoresdk.component.SYPostingBar
import com.dratebex.androidcoresdk.component.ScheduledPostInfoView
import com.dratebex.androidcoresdk.component.avatar.SYAvatarType
import com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration
import com.dratebex.androidcoresdk.core.architecture.SYBottomSheetTopBar
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.architecture.feed.FeedItemVisibilityHandler
import com.dratebex.androidcoresdk.core.architecture.feed.FeedItemVisibilityInfo
import com.dratebex.androidcoresdk.core.modules.homefeed.SYHomeFeedModule
import com.dratebex.androidcoresdk.core.modules.homefeed.view.scheduledPost.ScheduledPostsViewModel
import com.dratebex.androidcoresdk.core.modules.singlepost.postcard.PostCardAndroidOS
import com.dratebex.androidcoresdk.core.modules.singlepost.postcard.PostCardViewModel
import com.dratebex.androidcoresdk.core.modules.singlepost.postcardoption.PostcardOptionProcessor
import com.dratebex.androidcoresdk.core.modules.sypost.SYPostModule
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first

/**
 * The body must be given this same listState so that paging, visibility reporting and
 * scroll-to-top act on the list that is actually drawn.
 */
@Composable
fun FeedViewContainerAndroidOS(vm: FeedViewModel, showPostingBar: Boolean = true, topPadding: Float? = 8f, navController: NavController) {
    val listState = rememberLazyListState()
    // A plain var rebuilt on every recomposition. It stays null when no SYHomeFeedModule is
    // registered, and every later use allows for null.
    var scheduledPostVM: ScheduledPostsViewModel? = null
    // remember with no keys captures the handler list at first composition, so modules registered
    // later are only seen after this composable leaves and re-enters composition.
    val visibilityModules = remember {
        SYModuleManager.shared.modules.filterIsInstance<FeedItemVisibilityHandler>()
    }

    // The lookup is by name, and the is-check leaves scheduledPostVM null when the module is
    // missing or of another type.
    val module = SYModuleManager.shared.findModule("SYHomeFeedModule")
    if (module is SYHomeFeedModule) {
        scheduledPostVM = module.scheduledPostViewModel
    }

    // The comparison with false fails both while a fetch is running and when there is no view
    // model, so syncing starts only for an existing, idle scheduled-post view model.
    LaunchedEffect(Unit) {
        // This will trigger only when the composable appears
        if(scheduledPostVM?.fetchingInProgress == false) {
            scheduledPostVM?.syncScheduledPosts()
        }
        // Runs on every appearance, whether or not the scheduled-post sync started.
        vm.onAppear()
    }

    // Load the next page once the list can't scroll any further
    LaunchedEffect(listState.canScrollForward, vm.dataSource.items.size) {
        // Runs each time canScrollForward flips or the item count changes, once any running fetch
        // has ended. False means the end of the list is reached. The
        // empty-list check keeps an unloaded feed, which also cannot scroll, from starting a page
        // fetch. Only an explicit false on fetchingInProgress lets a fetch start, so null also
        // blocks it.
        snapshotFlow { vm.fetchingInProgress }.first { it == false }
        // Both conditions are checked again after the wait, because the list may have changed
        // meanwhile. Example: 20 items and the user reaches the bottom, so a page is fetched. When
        // items grow to 40 the key changes and the effect restarts, but the list can scroll again,
        // so nothing more is fetched.
        if (vm.dataSource.items.isNotEmpty() && !listState.canScrollForward) {
            vm.fetchFeed(completion = { })
        }
    }

    // Keyed on listState, so it lives as long as the list. The flow emits whenever the visible
    // items or their layout change, which can be every scroll frame.
    LaunchedEffect(listState) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo }.collectLatest {
            // True for first-visible index 0 or 1 and false from 2 on; index 0 can be the welcome
            // or empty-state item rather than a post.
            vm.isTopPostcardVisible = listState.firstVisibleItemIndex < 2

            // Skips the per-item work entirely when no handler module is registered.
            if (visibilityModules.isNotEmpty()) {
                // The viewport bounds are read once per emission and shared by every item's info.
                val viewportTop = listState.layoutInfo.viewportStartOffset
                val viewportBottom = listState.layoutInfo.viewportEndOffset

                for (itemInfo in it) {
                    // getOrNull gives null for an index beyond the end of items, and such entries
                    // are skipped.
                    val item = vm.dataSource.items.getOrNull(itemInfo.index)
                    if (item != null) {

                        // The item is cast to String as the post ID; a non-String item would throw
                        // ClassCastException.
                        val visibilityInfo = FeedItemVisibilityInfo(
                            postId = item as String,
                            lazyItemInfo = itemInfo,
                            viewPortStartOffset = viewportTop,
                            viewPortEndOffset = viewportBottom,
                            false
                        )

                        // Every handler receives every visible item, in the order the module list
                        // was filtered.
                        for (visibilityModule in visibilityModules) {
                            visibilityModule.onVisibilityChange(visibilityInfo)
                        }
                    }
                }
            }
        }
    }

    // Keyed on the flag's value. Setting it to true jumps to the first item without animation and
    // resets it to false. That restarts the effect, but the false case does nothing, so each new
    // true causes exactly one jump.
    LaunchedEffect(vm.scrollBackToTop) {
        if (vm.scrollBackToTop == true) {
            listState.scrollToItem(0)
            vm.scrollBackToTop = false
        }
    }

    FeedViewContainerAndroidOSBody(
        vm,
        showPostingBar,
        scheduledPostVM,
        navController,
        listState
    )
}

/**
 * Chooses between a full-screen loading label and the full feed layout, using the state passed in
 * from the public composable.
 */
@Composable
private fun FeedViewContainerAndroidOSBody(
    model: FeedViewModel,
    showPostingBar: Boolean,
    scheduledPostVM: ScheduledPostsViewModel?,
    navController: NavController,
    listState: LazyListState
) {
    // The placeholder appears only while a fetch runs with nothing loaded yet; refreshes and page
    // loads that already have items keep the list on screen.
    if (model.fetchingInProgress == true && model.dataSource.items.isEmpty()) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(text = stringResource(R.string.common_loading_label))
        }
    } else {
        // Top to bottom: posting bar, scheduled-post banner, custom empty-state view, then the
        // list area filling the remaining height.
        Column {
            FeedViewContainerAndroidOSPostingBarIfNeeded(showPostingBar)
            FeedViewContainerAndroidOSScheduledPostInfoViewIfNeeded(scheduledPostVM, navController)
            FeedViewContainerAndroidOSCustomEmptyStateTopView(model)

            Box(modifier = Modifier.fillMaxSize()) {
                FeedViewContainerAndroidOSNewPostAlertIfNeeded(model)

                // The refresh indicator's visibility follows model.listRefreshing on every
                // recomposition.
                SwipeRefresh(
                    state = rememberSwipeRefreshState(model.listRefreshing),
                    onRefresh = {
                        model.viewModelScope.launch {
                            // These steps run in the view model's scope, so they continue if this
                            // screen leaves composition. Order: refetch with true, sync scheduled
                            // posts, then clear the new-post flag.
                            model.fetchFeed(true, completion = { })
                            scheduledPostVM?.syncScheduledPosts()
                            // Clearing the flag hides the new-post button after a manual refresh.
                            if (model.newPostAvailable.value) {
                                model.setNewPostAvailable(false)
                            }
                        }
                    },
                ) {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = listState,
                    ) {
                        // The welcome card and the built-in empty state never both appear; while
                        // the card shows, an empty feed gets no empty-state item. isActive passes
                        // the state holder itself, not its value.
                        if (model.showWelcomeCard.value) {
                            item {
                                SYWelcomeCard(
                                    isActive = model.showWelcomeCard,
                                    userName = Session.shared.currentUser?.firstName,
                                    PaddingValues(start = 10.dp, top = 10.dp, end = 10.dp)
                                )
                            }
                        } else {
                            // Shown only after an initial fetch has finished with zero items and
                            // no fetch is running, so nothing appears before the first load ends.
                            if (!model.dataSource.fetchInProgress
                                && model.dataSource.didInitialFetch &&
                                model.dataSource.items.isEmpty()
                            ) {
                                item {
                                    FeedViewContainerAndroidOSEmptyStateView(
                                        padding = PaddingValues(
                                            start = 10.dp,
                                            top = 10.dp,
                                            end = 10.dp
                                        )
                                    )
                                }
                            }
                        }

                        // Each item is its own key, and LazyColumn throws IllegalArgumentException
                        // on duplicate keys, so items must be unique.
                        val items = model.dataSource.items
                        items(items, key = { it }) { dataItem ->
                            val postcardVM = model.postcardVM(dataItem as String)
                            // Items without a card view model draw nothing but still take up a
                            // list index.
                            if (postcardVM != null) {
                                FeedViewContainerAndroidOSPostCardView(model = model, navController = navController, postcardVM = postcardVM)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * This view lies outside the LazyColumn, so it does not scroll. It can appear together with the
 * built-in empty-state item, since it only adds the showEmptyStateTopView and non-null view
 * conditions.
 */
@Composable
private fun FeedViewContainerAndroidOSCustomEmptyStateTopView(model: FeedViewModel) {
    Column(
        modifier = Modifier.fillMaxWidth(1f),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        with(model.dataSource) {
            if (this.items.isEmpty() &&
                this.didInitialFetch &&
                !this.fetchInProgress &&
                this.showEmptyStateTopView &&
                this.emptyStateTopView != null
            ) {
                this.emptyStateTopView!!.invoke()
            }
        }
    }
}

@Composable
private fun FeedViewContainerAndroidOSEmptyStateView(padding: PaddingValues) {
    val sharePostText = "Share a Post"
    // This theme color is applied only to the bold phrase, not to the rest of the description.
    val color = MaterialTheme.customColorScheme.text.secondary
    val description = buildAnnotatedString {
        val all = "Tap $sharePostText or the blue camera icon to share text, media, files and polls."
        append(all)

        // The phrase is always found because the text is built from it. Here "Tap " puts
        // startIndex at 4, and the 12-character phrase sets the style range to 4 until 16.
        val startIndex = all.indexOf(sharePostText)
        if (startIndex != -1) {
            addStyle(SpanStyle(color = color, fontWeight = FontWeight.Bold), startIndex, startIndex + sharePostText.length)
        }
    }

    Column (
        modifier = Modifier.fillMaxSize().padding(padding),
    ) {
        SYEmptyStateView(
            imageName = R.drawable.empty_state_post,
            title = "Share Your First Post",
            descriptionAnnotated = description,
        )
    }
}

@Composable
private fun FeedViewContainerAndroidOSNewPostAlertIfNeeded(model: FeedViewModel) {
    // The flag is cleared before the refetch so the button disappears at once. Unlike
    // pull-to-refresh, this path does not sync scheduled posts.
    if (model.newPostAvailable.value == true) {
        NewPostAvailableButton(
            onClick = {
                model.newPostAvailable.value = false
                model.fetchFeed(true, completion = { })
            }
        )
    }
}

/**
 * Sends card touches to the feed's event handler along with navController and this card's view
 * model. Each option tap builds and runs a new processor, which reloads the data source after it
 * reports a deletion.
 */
@Composable
private fun FeedViewContainerAndroidOSPostCardView(model: FeedViewModel, navController: NavController, postcardVM: PostCardViewModel) {
    PostCardAndroidOS(
        feedVM = model,
        vm = postcardVM,
        isSinglePost = false,
        onTouchEvent = { event, post, obj ->
            model.postCardEventHandler.handleEvent(navController, event, post, obj, postcardVM)
        },
        onOptionTouch = { option ->
            PostcardOptionProcessor(postcardVM, model, didPostDelete = {
                model.dataSource.reloadData()
            }).run()
        },
        onTeamPostApproval = { b ->
            postcardVM.post.isPending = false
            if (!b) {
                // Pending is cleared either way; a rejection (false) also deletes the post by ID,
                // and nothing is deleted when the ID is null.
                postcardVM.post.id?.let {
                    model.deletePost(it)
                }
            }
        }
    )
}

@Composable
private fun FeedViewContainerAndroidOSPostingBarIfNeeded(showPostingBar: Boolean) {
    if (showPostingBar) {
        // Uses the main-feed bar style and colors. Each avatar field below is null when there is
        // no current user profile.
        val activeUserBarElements = SYPostBarStyle.mainFeedStyle

        val colors = MaterialTheme.customColorScheme.component.postingBar.mainFeed

        SYPostingBar(
            style = activeUserBarElements,
            avatarConf = SYAvatarTypeConfiguration(
                type = SYAvatarType.Type40,
                imageUrl = Session.shared.currentUserProfile?.profileImageUrl?.value,
                text = Session.shared.currentUserProfile?.fullName?.value,
                userId = Session.shared.currentUserProfile?.id
            ),
            colors = colors,
            PaddingValues(start = 10.dp, top = 6.dp, end = 10.dp, bottom = 18.dp),
            action = { action ->
                when (action) {
                    // The camera opens the composer with the photo album open; the text field and
                    // the avatar open the plain composer.
                    SYPostBarAction.tappedCamera -> postingTappedAction(openPhotoAlbum = true)
                    SYPostBarAction.tappedTextField -> postingTappedAction()
                    SYPostBarAction.tappedAvatar -> postingTappedAction()
                }
            }
        )
    }
}

@Composable
private fun FeedViewContainerAndroidOSScheduledPostInfoViewIfNeeded(scheduledPostVM: ScheduledPostsViewModel?, navController: NavController) {
    scheduledPostVM?.let {
        // The ?: false treats a null posts list as empty, so the divider and banner show only when
        // there is at least one scheduled post.
        if (it.posts?.isNotEmpty() ?: false) {
            HorizontalDivider(color = MaterialTheme.customColorScheme.divider.primary)
            // Navigates by route string to the scheduled-posts screen.
            ScheduledPostInfoView(it, onClick = {
                navController.navigate("post/schedule")
            })
        }
    }
}

/**
 * Not a composable, so click handlers can call it directly. Cancel, complete and dismiss each
 * close the top-most sheet, which is this one unless another sheet was opened above it. Gesture
 * hiding is off, and the sheet's content is empty when SYPostModule is not registered.
 */
fun postingTappedAction(openPhotoAlbum: Boolean = false) {
    val bottomSheet = SYBottomSheetConfiguration(
        customTitleView = { SYBottomSheetTopBar() },
        customView = {
            (SYModuleManager.shared.findModule("SYPostModule") as? SYPostModule)?.createPostingView(
                openPhotoAlbum,
                onCancelPosting = {
                    BottomSheetService.shared.closeLastSheet()
                },
                onCompletePosting = {
                    BottomSheetService.shared.closeLastSheet()
                }
            )
        },
        buttons = mutableListOf(),
        isFullScreen = true,
        onDismiss = {
            BottomSheetService.shared.closeLastSheet()
        },
        hidesByGesture = false,
        hideDragHandle = true
    )

    // Shown through the shared service, which also handles the closeLastSheet calls above.
    BottomSheetService.shared.show(bottomSheet)
}
