/*
 * Renders a profile's content area: an empty state for a private profile, or else one of three
 * tabs (feed, friends, media) picked by index. The feed tab links a lazy list to the feed view
 * model through launched effects. These track the screen, report sticky-header visibility upward,
 * run the first fetch, fetch again when scrolling stops, and scroll to the top on request. The
 * feed body puts a post bar above the list for the profile's own user. The list shows a welcome
 * card or an empty state when a finished fetch returned nothing, then one post card per post ID.
 * Cover visibility moves up to the caller through the onChangeCoverVisibility callbacks.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.SYEmptyStateView
import com.dratebex.androidcoresdk.component.SYPostBarAction
import com.dratebex.androidcoresdk.component.SYPostBarStyle
import com.dratebex.androidcoresdk.component.SYPostingBar
import com.dratebex.androidcoresdk.component.SYStickyHeaderView.rememberStickyHeaderLazyListState
import com.dratebex.androidcoresdk.component.avatar.SYAvatarType
import com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration
import com.dratebex.androidcoresdk.core.modules.friend.view.FriendListView
import com.dratebex.androidcoresdk.core.modules.homefeed.view.FeedViewModel
import com.dratebex.androidcoresdk.core.modules.homefeed.view.SYWelcomeCard
import com.dratebex.androidcoresdk.core.modules.homefeed.view.postingTappedAction
import com.dratebex.androidcoresdk.core.modules.media.view.MediaContainer
import com.dratebex.androidcoresdk.core.modules.profile.view.userProfileView.ProfileOwnerUser
import com.dratebex.androidcoresdk.core.modules.profile.view.userProfileView.UserProfileViewModel
import com.dratebex.androidcoresdk.core.modules.singlepost.postcard.PostCardAndroidOS
import com.dratebex.androidcoresdk.core.modules.singlepost.postcardoption.PostcardOptionProcessor
import com.dratebex.androidcoresdk.core.service.track.SYTrack

@Composable
fun UserProfileViewContainer(vm: UserProfileViewModel, selectedIndex: Int, navController: NavController, onChangeCoverVisibility: (Boolean) -> Unit){
    // A private profile takes precedence over selectedIndex, so no tab content is composed at all.
    if (vm.owner.isPrivateProfile) {
        Column(
            modifier = Modifier.fillMaxSize().padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Arguments are positional, and only the image and the title and content strings are
            // filled in; the other slots get null or false.
            SYEmptyStateView(Modifier,
                R.drawable.empty_state_team,
                null,
                stringResource(R.string.profile_team_privatetitle),
                stringResource(R.string.profile_team_privatecontent),
                null,
                false,
                null)
        }
    }else{
        SelectedView(selectedIndex = selectedIndex,
            vm = vm,
            showCover = vm.showCoverArea,
            onChangeCoverVisibility = onChangeCoverVisibility,
            navController = navController)
    }
}

@Composable
private fun SelectedView(selectedIndex: Int, vm: UserProfileViewModel, showCover: Boolean, onChangeCoverVisibility: (Boolean) -> Unit, navController: NavController){
    // Any index other than 0, 1 or 2 composes nothing, and the friends and media tabs compose
    // nothing while their view model is null.
    when(selectedIndex) {
        0 -> FeedView(vm = vm, navController = navController, showCover = showCover, onChangeVisibility = { onChangeCoverVisibility(it) })
        // Focusing the search bar writes vm.showCoverArea directly and does not go through
        // onChangeCoverVisibility.
        1 -> vm.friendListVM?.let {
            FriendListView(vm = it,
                showCover = showCover,
                onChangeVisibility = { visible -> onChangeCoverVisibility(visible) },
                onFocusSearchBar = {vm.showCoverArea = false},
                navController = navController)
        }
        2 -> vm.mediaVM?.let {
            // The media tab's floating button appears only when the owner's canEditProfile()
            // returns true.
            val canEdit = vm.owner.canEditProfile()
            MediaContainer(vm = it,
                navController = navController,
                showCover = showCover,
                showFloatingButton = canEdit,
                onChangeCoverVisibility = { visible -> onChangeCoverVisibility(visible) })
        }
    }
}

@Composable
private fun FeedView(vm: UserProfileViewModel, navController: NavController, showCover: Boolean, onChangeVisibility: (Boolean) -> Unit) {
    val listState = rememberLazyListState()
    // The sticky-header state wraps the same listState that the list uses, and its showHeader
    // value decides the cover visibility reported below.
    val state = rememberStickyHeaderLazyListState(listState, 20, showCover)

    // Keyed on Unit, so it runs once each time this view enters composition. Only a
    // ProfileOwnerUser owner is tracked, as "myFeed" for the current user or "friendFeed"
    // otherwise.
    LaunchedEffect(key1 = Unit) {
        // User could be either current or friend
        val user = vm.owner as? ProfileOwnerUser ?: return@LaunchedEffect
        val screenType = if (user.isCurrentUser) { "my" } else { "friend" }
        SYTrack.shared.trackScreen("${screenType}Feed", null)
    }

    // Runs again on every showHeader change and forwards the new value, so the parent can hide or
    // show the cover while the list scrolls.
    LaunchedEffect(key1 = state.showHeader) {
        onChangeVisibility(state.showHeader)
    }
    // Without a feed view model the function returns here, so the fetch effects and the list are
    // never composed; the tracking and visibility effects above still run.
    val feedVM = vm.feedVM ?: return
    // The didInitialFetch guard keeps re-entry into composition from refreshing again. The flag is
    // set only in the completion callback, so re-entering before that callback runs issues another
    // refresh.
    LaunchedEffect(key1 = Unit, block = {
        if (feedVM.dataSource.didInitialFetch == false) {
            feedVM.fetchFeed(refresh = true) {
                feedVM.dataSource.didInitialFetch = true
            }
        }
    })

    // Fires whenever scrolling starts or stops, and fetches only once scrolling has stopped, no
    // fetch is running, and items exist. For example, if a scroll ends with 10 items loaded and no
    // fetch is running, fetchFeed is called without a refresh argument. An empty list never
    // triggers it.
    LaunchedEffect(key1 = listState.isScrollInProgress) {
        // Auto-fetch once scrolling stops and the list already has items
        if (!feedVM.fetchingInProgress && feedVM.dataSource.items.isNotEmpty() && !listState.isScrollInProgress) {
            feedVM.fetchFeed(completion = {})
        }
    }

    // The flag is reset after scrolling so that the next request changes the key back to true. If
    // it stayed true, a later request would not re-run this effect.
    LaunchedEffect(key1 = feedVM.scrollBackToTop, block = {
        if (feedVM.scrollBackToTop) {
            listState.scrollToItem(0, 0)
            feedVM.scrollBackToTop = false
        }
    })

    FeedViewBody(vm, listState, feedVM, navController)
}

@Composable
private fun FeedViewBody(vm: UserProfileViewModel, listState: LazyListState, feedVM: FeedViewModel, navController: NavController){
    Column(modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The post bar sits above the LazyColumn rather than inside it, so it stays in place while
        // posts scroll.
        FeedViewPostBar(vm = vm)
        FeedViewFeedList(listState = listState, feedVM = feedVM, vm = vm, navController = navController)
    }
}

@Composable
private fun FeedViewPostBar(vm: UserProfileViewModel){
    // Should display post bar only if current user is viewing his/her personal feed
    if (vm.owner.profileID == Session.shared.currentUser?.userId) {
        // The null-safe chains leave the avatar image and text null when no current profile is
        // loaded.
        val currentProfile = Session.shared.currentUserProfile
        val avatarType = SYAvatarTypeConfiguration(
            SYAvatarType.Type40,
            imageUrl = currentProfile?.profileImageUrl?.value,
            text = currentProfile?.fullName?.value,
            userId = Session.shared.currentUser?.userId
        )
        SYPostingBar(
            style = SYPostBarStyle.profileViewStyle,
            avatarType,
            paddingValues = PaddingValues(10.dp)
        ) { buttonType->
            when (buttonType) {
                // The camera action opens posting with the photo album, the text field and avatar
                // open plain posting, and every other action is ignored.
                SYPostBarAction.tappedCamera -> postingTappedAction(openPhotoAlbum = true)
                SYPostBarAction.tappedTextField, SYPostBarAction.tappedAvatar-> postingTappedAction()
                else -> {}
            }
        }
    }
}

@Composable
private fun FeedViewFeedList(listState: LazyListState, feedVM: FeedViewModel, vm: UserProfileViewModel, navController: NavController, ){
    LazyColumn(Modifier.fillMaxSize(),
        state = listState){
        // A placeholder appears only after the first fetch has finished with no items and no fetch
        // is running, so nothing but an empty list shows during loading.
        if (!feedVM.dataSource.fetchInProgress && feedVM.dataSource.didInitialFetch && feedVM.dataSource.items.isEmpty()) {
            if (feedVM.showWelcomeCard.value) {
                item {
                    // The welcome card gets the showWelcomeCard state object itself, not its
                    // current value.
                    SYWelcomeCard(isActive = feedVM.showWelcomeCard,
                        userName = Session.shared.currentUser?.firstName,
                        paddingValues = PaddingValues(start = 10.dp, top = 10.dp, end = 10.dp)
                    )

                }
            } else {
                item {
                    FeedViewEmptyStateView(vm = vm, paddingValues = PaddingValues(start = 10.dp, top = 10.dp, end = 10.dp))
                }
            }
        }

        // Each post ID is its own item key, so IDs must be unique in the list. Each ID is cast to
        // String, and the post card view model comes from vm.feedVM; if that lookup returns null,
        // the item draws nothing. Touch events go to the profile's event handler with the nav
        // controller, and option taps run a PostcardOptionProcessor.
        items(items = feedVM.dataSource.items, key = { it } ) { postID ->
            vm.feedVM?.postcardVM(postId = postID as String)?.let{ postcardVM ->
                PostCardAndroidOS(
                    vm = postcardVM,
                    feedVM = feedVM,
                    onTouchEvent = { postCardEvent, post, data ->
                        vm.postCardEventHandler.handleEvent(navController, postCardEvent, post, data)
                    },
                    onOptionTouch = {
                        PostcardOptionProcessor(postcardVM, feedVM).run()
                    }
                )
            }
        }
    }
}

@Composable
internal fun FeedViewEmptyStateView(vm: UserProfileViewModel, paddingValues: PaddingValues){
    Column(modifier = Modifier.fillMaxWidth(1f).padding(paddingValues),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This check uses vm.ownerUser rather than vm.owner to choose between the own-feed and
        // other-feed empty text and image.
        if (vm.ownerUser.profileID == Session.shared.currentUser?.userId) {
            SYEmptyStateView(Modifier,
                R.drawable.empty_state_setting,
                null,
                stringResource(R.string.profile_myfeed_nopost),
                stringResource(R.string.profile_myfeed_nopost_description),
                null,
                false,
                null)
        } else {
            SYEmptyStateView(Modifier,
                R.drawable.empty_state_post,
                null,
                stringResource(R.string.profile_feed_nopost),
                stringResource(R.string.profile_feed_nopost_description),
                null,
                false,
                null)
        }
    }

}
