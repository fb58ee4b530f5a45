/*
 * Shows the scheduled posts in a swipe-to-refresh list and hosts a nested navigation graph for
 * editing them. ScheduledPostList creates its own NavHostController, separate from the caller's,
 * and starts it on the "schedule" graph, which opens at "list". In "list", ScheduledListView syncs
 * the posts once and renders a card for each post that has not expired. Card touch events go to
 * the view model's postCardEventHandler together with the nested controller, so it can move to the
 * edit routes. Each edit route sets its top bar through NavigationService and takes its posting
 * model from vm.postingVMForEditing().
 */
package com.dratebex.androidcoresdk.core.modules.homefeed.view.scheduledPost

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.core.modules.homefeed.view.DummyPostingEditor
import com.dratebex.androidcoresdk.core.modules.sypost.view.posting.PostingMainView
import com.dratebex.androidcoresdk.core.modules.sypost.view.posting.PostingTargetSelector
import com.dratebex.androidcoresdk.core.modules.sypost.view.posting.colorPost.ColorPostEditor
import com.dratebex.androidcoresdk.core.modules.sypost.view.posting.poll.PollEditor
import com.dratebex.androidcoresdk.core.modules.sypost.view.posting.showDiscardAlert
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.utils.syNavGraphComposable
import kotlinx.coroutines.launch

@Composable
fun ScheduledListView(
    vm: ScheduledPostsViewModel,
    navController: NavHostController,
) {
    // Remembered here, above the loading/body switch, so the scroll position is kept while the
    // body leaves composition for the loading screen.
    val listState = rememberLazyListState()

    // Keyed on Unit, so the sync and the screen tracking run once each time the view enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        vm.syncScheduledPosts()
        SYTrack.shared.trackScreen("scheduledPosts", customDimensionItems = null)
    }

    // The loading screen shows only while a fetch runs and no posts exist yet; a refetch with
    // posts already loaded keeps the list on screen.
    if (vm.fetchingInProgress && vm.posts.size == 0) {
        ScheduledListViewLoadingScreen()
    } else {
        ScheduledListViewBody(vm, listState, navController)
    }
}

@Composable
private fun ScheduledListViewBody(
    model: ScheduledPostsViewModel,
    listState: LazyListState,
    navController: NavHostController,
) {

    // The indicator follows model.listRefreshing. onRefresh is not a suspend callback, so the sync
    // is launched in viewModelScope and can outlive this composable.
    SwipeRefresh(
        state = rememberSwipeRefreshState(model.listRefreshing),
        onRefresh = {
            model.viewModelScope.launch {
                model.syncScheduledPosts()
            }
        },
    ){
        LazyColumn(
            modifier = Modifier
                .fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(
                horizontal = 10.dp,
                vertical = 10.dp
            ),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Expired posts are skipped inside the item block rather than filtered out first, so
            // they keep an item slot but emit no UI.
            items(model.posts) { post ->
                if (!post.isExpired()) {
                    // The handler receives the view model and the post before handleEvent, since
                    // handleEvent itself gets only the controller, event, post and option. The
                    // controller passed is the nested one.
                    ScheduledPostCardView(post, onTouchEvent = { event, post, option ->
                        model.postCardEventHandler.setScheduledPostVM(model, post)
                        model.postCardEventHandler.handleEvent(
                            navController,
                            event,
                            post,
                            option,
                        )
                    })
                }
            }
        }
    }
}

@Composable
private fun ScheduledListViewLoadingScreen() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Text(text = stringResource(R.string.common_loading_label))
    }
}

@Composable
fun ScheduledPostList(vm: ScheduledPostsViewModel, navController: NavHostController) {
    // A separate controller keeps the editing routes stacked inside this screen, while the parent
    // controller is still used to leave it.
    val scheduledPostingNavController = rememberNavController()
    val startDestination = "schedule"
    // "schedule" names the nested graph route, which in turn starts at "list".
    NavHost(navController = scheduledPostingNavController, startDestination = startDestination) {
        scheduledPostingGraph(scheduledPostingNavController, navController, vm)
    }
}

fun NavGraphBuilder.scheduledPostingGraph(
    scheduledNavController: NavHostController,
    parentNavController: NavHostController,
    vm: ScheduledPostsViewModel,
) {
    navigation(route = "schedule", startDestination = "list") {
        syNavGraphComposable("list") {
            // The done actions get the parent controller, so they act on the outer navigation
            // rather than on this graph.
            NavigationService.shared.customTopAppBar(
                ScheduledListDoneBarActions(parentNavController),
                true,
                true,
                title = "Scheduled Posts",
                navController = parentNavController,
            )

            ScheduledListView(vm = vm, navController = scheduledNavController)
        }
        syNavGraphComposable("edit") {
            // With no posting model this route composes nothing, not even its top bar, because the
            // lookup comes before customTopAppBar here.
            val model = vm.postingVMForEditing() ?: return@syNavGraphComposable

            NavigationService.shared.customTopAppBar(
                ScheduledPostingNextBarActions(vm, scheduledNavController),
                true,
                true,
                backButtonAction = {
                        if (model.isModified()) {
                            // The alert appears only when the model reports changes; otherwise the
                            // back action falls through to a plain pop.
                            showDiscardAlert(
                                onCancel = {
                                    AlertViewService.shared.close()
                                },
                                onDiscard = {
                                    model.viewModelScope.launch {
                                        // Uploads are cancelled before leaving. If
                                        // cancelAllUploadings returns an error, the alert stays
                                        // open and the editor stays on screen.
                                        val error = model.cancelAllUploadings()

                                        if (error == null) {
                                            AlertViewService.shared.close()
                                            scheduledNavController.popBackStack()
                                        }
                                    }
                                }
                            )
                            // Returning here keeps the unconditional pop below from running while
                            // the alert is still open.
                            return@customTopAppBar
                        }
                        scheduledNavController.popBackStack()
                    },
                title = "Scheduled Post",
                navController = scheduledNavController,
            )
            PostingMainView(vm = model, navController =  scheduledNavController, openPhotoAlbum = false)
        }
        syNavGraphComposable("Dummy") {
            // The update actions in this route use the parent controller, while "select" passes
            // the nested one.
            NavigationService.shared.customTopAppBar(
                ScheduledPostingUpdateBarActions(vm, parentNavController),
                true,
                true,
                title = "Posting",
                navController = scheduledNavController,
            )
            // The top bar is set before this lookup, so the bar still shows when the posting model
            // is null.
            val model = vm.postingVMForEditing() ?: return@syNavGraphComposable

            DummyPostingEditor(vm = model, navController = scheduledNavController)
        }
        syNavGraphComposable("poll") {
            NavigationService.shared.customTopAppBar(
                PollNextBarActions(scheduledNavController),
                true,
                true,
                title = "New Poll",
                navController = scheduledNavController,
            )
            // A null model leaves only the poll top bar on screen.
            val model = vm.postingVMForEditing() ?: return@syNavGraphComposable
            PollEditor(model, scheduledNavController)
        }
        syNavGraphComposable("color") {
            NavigationService.shared.customTopAppBar(
                ColorPostBarActions(scheduledNavController),
                true,
                true,
                backButtonAction = {
                    vm.postingVMForEditing()?.copyDataFromColorPostIfNeeded()
                    scheduledNavController.popBackStack()
                },
                title = "New Color Post",
                navController = scheduledNavController,
            )
            val model = vm.postingVMForEditing() ?: return@syNavGraphComposable
            ColorPostEditor(model);
        }
        syNavGraphComposable("select") {
            // Same update actions as "Dummy", but bound to the nested controller, so their
            // navigation stays inside this graph.
            NavigationService.shared.customTopAppBar(
                ScheduledPostingUpdateBarActions(vm, scheduledNavController),
                true,
                true,
                title = "Posting To",
                navController = scheduledNavController,
            )
            val model = vm.postingVMForEditing() ?: return@syNavGraphComposable
            PostingTargetSelector(vm = model)
        }
    }
}
