/*
 * Shows a team's post feed in Compose and wires its posting, chat and paging actions to bottom
 * sheets and view models. TeamFeedViewContainer records a screen view, then shows either a loading
 * label or a scaffold whose content is TeamFeedView. TeamFeedView leads to TeamFeedViewBody, which
 * adds a posting bar or a spacer above TeamFeedViewFeedList. The list pages through the
 * FeedViewModel, forwards sticky-header visibility and passes visible rows to every module that
 * handles feed item visibility. Post-bar taps go through handlePostBarAction to a bottom sheet
 * built from the module looked up by the name "SYPostModule".
 */
package com.dratebex.androidcoresdk.core.modules.team.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.MessageBox
import com.dratebex.androidcoresdk.component.NewPostAvailableButton
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.component.SYEmptyStateView
import com.dratebex.androidcoresdk.component.SYFloatingButton
import com.dratebex.androidcoresdk.component.SYPostBarAction
import com.dratebex.androidcoresdk.component.SYPostBarStyle
import com.dratebex.androidcoresdk.component.SYPostingBar
import com.dratebex.androidcoresdk.component.SYStickyHeaderView.rememberStickyHeaderLazyListState
import com.dratebex.androidcoresdk.component.avatar.SYAvatarType
import com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration
import com.dratebex.androidcoresdk.core.architecture.SYBottomSheetTopBar
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.architecture.feed.FeedItemVisibilityHandler
import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatList.ChatListViewModel
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatList.chatCreating.ChatCreatingWizardAndroidOS
import com.dratebex.androidcoresdk.core.modules.homefeed.view.FeedViewModel
import com.dratebex.androidcoresdk.core.modules.sypost.SYPostModule
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import androidx.navigation.NavHostController

/**
 * Passes its arguments on to TeamFeedViewBody in a different order, with the feed model first and
 * the team id third.
 */
@Composable
fun TeamFeedView(
    teamId: String,
    vm: FeedViewModel,
    teamVM: TeamViewModel,
    navController: NavHostController,
    showCover: Boolean,
    onChangeVisibility: (Boolean) -> Unit
) {
    TeamFeedViewBody(vm, teamVM, teamId, showCover, onChangeVisibility, navController)
}

@Composable
private fun TeamFeedViewBody(
    vm: FeedViewModel,
    teamVM: TeamViewModel,
    teamId: String,
    showCover: Boolean,
    onChangeVisibility: (Boolean) -> Unit,
    navController: NavHostController
) {
    val feedVM = vm

    // While fetchingInProgress is set with no items loaded yet, this returns before anything below
    // it, so the posting bar and the list are both left out.
    if (feedVM.fetchingInProgress && feedVM.dataSource.items.isEmpty()) {
        MessageBox("Loading...")
        return
    }

    // The posting bar and the spacer sit outside the list, so they do not scroll away with the
    // posts.
    Column(modifier = Modifier) {


        // Avatar image, name and user id all come from the current session profile, and each is
        // null when no profile is loaded. Users who cannot post get a 10dp spacer instead, so the
        // list begins at about the same height either way.
        if (teamVM.canPost()) {
            SYPostingBar(
                style = SYPostBarStyle.teamFeedStyle,
                avatarConf = SYAvatarTypeConfiguration(
                    type = SYAvatarType.Type40,
                    imageUrl = Session.shared.currentUserProfile?.profileImageUrl()?.toString(),
                    text = Session.shared.currentUserProfile?.fullName?.value,
                    userId = Session.shared.currentUserProfile?.id
                ),
                action = { handlePostBarAction(teamId, it) },
                paddingValues = PaddingValues(10.dp)
            )
        } else
        {
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(10.dp)
            )
        }

        TeamFeedViewFeedList(showCover, feedVM, onChangeVisibility, teamVM, navController)
    }
}

/**
 * Placeholder shown when the team has no posts and the welcome card is turned off.
 */
@Composable
fun TeamFeedViewEmptyStateView() {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(start = 10.dp, end = 10.dp)) {
        SYEmptyStateView(
            imageName = R.drawable.empty_state_post,
            title = "Share Your First Post",
            description = "Tap Share a Post or the blue camera icon to share text, media, files and polls"
        )
    }
}

@Composable
private fun TeamFeedViewFeedList(
    showCover: Boolean,
    vm: FeedViewModel,
    onChangeVisibility: (Boolean) -> Unit,
    teamVM: TeamViewModel,
    navController: NavHostController
) {
    val listState = rememberLazyListState()
    val state = rememberStickyHeaderLazyListState(listState, 20, showCover)

    // Remembered once per composition of this list, so modules registered later are not picked up
    // until the list leaves the composition and comes back.
    val visibilityHandlers = remember {
        SYModuleManager.shared.modules.filterIsInstance<FeedItemVisibilityHandler>()
    }

    // Runs on first composition and again each time showHeader flips, so the caller always has the
    // current header state.
    LaunchedEffect(state.showHeader) {
        onChangeVisibility(state.showHeader)
    }

    // Load the next page once the list can no longer scroll forward
    LaunchedEffect(listState.canScrollForward) {
        // The effect reruns only when canScrollForward changes. When the last row comes fully into
        // view, the value becomes false and one page is requested. A list too short to scroll also
        // triggers this on its first pass. The non-empty check keeps paging from starting before
        // the first load has returned anything.
        val reachedLoadMoreTrigger = !listState.canScrollForward
        if (
            !vm.fetchingInProgress &&
            vm.dataSource.items.isNotEmpty() &&
            reachedLoadMoreTrigger
        ) {
            vm.fetchFeed(completion = { })
        }
    }

    // Clearing the flag after scrolling lets a later true value change the key again and restart
    // this effect.
    LaunchedEffect(vm.scrollBackToTop) {
        if (vm.scrollBackToTop) {
            listState.scrollToItem(0)
            vm.scrollBackToTop = false
        }
    }

    // snapshotFlow emits each time the visible rows change, so the handlers hear about every
    // scroll that changes what is on screen. The collector lives for as long as listState is the
    // same object.
    LaunchedEffect(listState) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo }
            .collect { handleVisibleItems(visibilityHandlers, listState, vm) }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        TeamFeedViewNewPostAlertIfNeeded(vm)
        LazyColumn(
            modifier = Modifier
                .fillMaxSize(),
            state = listState
        ) {
            // The settings call-to-action, when enabled, is always the first row.
            teamVM.takeIf { it.showNewTeamSettingsCTA }?.let { item {
                newTeamSettingsCta(
                    feedVM = vm,
                    teamVM = teamVM,
                    navController = navController
                )
            } }

            // The welcome card or empty state appears only after the first fetch has finished with
            // no items and nothing is loading, so no placeholder flashes during the first load.
            if (vm.dataSource.items.isEmpty() &&
                !vm.dataSource.fetchInProgress &&
                vm.dataSource.didInitialFetch) {
                val showWelcome = vm.showWelcomeCard.value
                if (showWelcome) {
                    item { welcomeCard(vm) }
                } else {
                    item { TeamFeedViewEmptyStateView() }
                }
            }

            // Each item is its own key, so the items must be distinct, because LazyColumn throws
            // on duplicate keys. Each item must also be a String, or the cast throws.
            items(vm.dataSource.items, key = { it }) { feedItem ->
                feedItemRow(
                    feedItem = feedItem as String,
                    feedVM = vm,
                    navController = navController
                )
            }
        }
    }
}
@Composable
private fun TeamFeedViewNewPostAlertIfNeeded(vm: FeedViewModel) {
    // The button is hidden before the refresh starts, so taps during the fetch cannot start a
    // second refresh.
    if (vm.newPostAvailable.value) {
        NewPostAvailableButton(onClick = {
            vm.setNewPostAvailable(false)
            vm.fetchFeed(refresh = true, completion = NewPostAlertErrorAction)
        })
    }
}

@Composable
fun TeamFeedViewContainer(
    vm: TeamViewModel,
    navController: NavHostController,
    showCover: Boolean,
    onChangeCoverVisibility: (Boolean) -> Unit) {
    // With no feed model the container draws nothing at all.
    val teamFeedVM = vm.teamFeedVM ?: return

    LaunchedEffect(Unit) {
        val team = vm.team
        // A missing team counts as a regular team, so only a group team is tracked as "groupFeed".
        val teamType = team?.teamType ?: Team.TeamType.team
        val eventName = when {
            teamType == Team.TeamType.group -> "groupFeed"
            else -> "teamFeed"
        }
        SYTrack.shared.trackScreen(eventName, vm.team?.analyticsInfo)
    }

    // This checks the data source's fetchInProgress flag, while the body checks the view model's
    // fetchingInProgress, so each of them can show its own loading message.
    if ((teamFeedVM.dataSource.fetchInProgress) && (teamFeedVM.dataSource.items.isEmpty())) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(text = stringResource(R.string.common_loading_label))
        }
    } else {
        Scaffold(
            floatingActionButton = {
                val team = vm.team
                when {
                    // A large team shows no button even when the user is an admin, because the
                    // first matching branch wins. Non-admins get no button either.
                    team?.isLargeTeam == true -> Unit
                    team?.isAdmin == true -> SYFloatingButton(
                        image = ImageVector.vectorResource(R.drawable.bubble),
                        action = OpenChatSheetCallback(vm, navController),
                        imageSize = 35.dp)
                }
            }
        ) { innerPadding ->
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                TeamFeedView(vm.teamId, teamFeedVM, vm, navController, showCover) { onChangeCoverVisibility(it) }
            }
        }
    }
}

private fun teamPostingTappedAction(teamId: String, openPhotoAlbum: Boolean = false) {
    var team: Team? = null
    // An empty team id leaves team null, so the posting view opens without a team.
    if (teamId != "") {
        team = SYCache.shared.getTeam(teamId)
    }
    // The post module is looked up when the sheet content is composed. If no module named
    // "SYPostModule" is registered, or it has another type, the sheet opens with no content.
    val sheet = SYBottomSheetConfiguration(
        titleText = "New Post",
        customView = {
            (SYModuleManager.shared.findModule("SYPostModule") as? SYPostModule)?.createPostingView(
                openPhotoAlbum = openPhotoAlbum,
                team = team,
                onCompletePosting = ClosePostingSheetAction,
                onCancelPosting = ClosePostingSheetAction2
            )
        },
        buttons = arrayListOf(),
        onDismiss = CloseSheetOnConfiguration,
        isFullScreen = false
    )
    BottomSheetService.shared.show(sheet)
}

/**
 * The sheet content is drawn only when chatListVM is given. With the default null the sheet opens
 * empty.
 */
fun openChatBottomSheet(vm: TeamViewModel, navController: NavHostController, chatListVM: ChatListViewModel? = null) {
    val sheet = SYBottomSheetConfiguration(
        customTitleView = { SYBottomSheetTopBar() },
        customView = {
            if (chatListVM != null)
                ChatCreatingWizardAndroidOS(
                    vm = chatListVM,
                    chatType = Chat.ChatType.team,
                    onChatCreated = ChatSelectedAction(navController),
                    dismissChatCreationModal = CloseSheetAction,
                    team = vm.team
                )
        },
        buttons = arrayListOf(),
        onDismiss = CloseSheetOnConfiguration2
    )
    BottomSheetService.shared.show(sheet)
}

fun handlePostBarAction(teamId: String, action: SYPostBarAction) {
    // The text field opens the posting sheet normally and the camera opens it with openPhotoAlbum
    // set. An avatar tap only prints a message, and any other action does nothing.
    when (action) {
        SYPostBarAction.tappedAvatar -> {
            print("Avatar tapped")
        }

        SYPostBarAction.tappedTextField -> {
            teamPostingTappedAction(teamId, false)
        }

        SYPostBarAction.tappedCamera -> {
            teamPostingTappedAction(teamId = teamId, openPhotoAlbum = true)
        }

        else -> {}
    }
}
