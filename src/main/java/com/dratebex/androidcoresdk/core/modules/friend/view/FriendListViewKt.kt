/*
 * Shows a searchable list of friends in Compose, where each row resolves its avatar image and
 * offers profile and chat actions. FriendListView asks the view model to fetch on first
 * appearance, then filters its friends by the search string and renders each one through
 * FriendCell and FriendItem. FriendItem looks up the image URL in SYCache first and only falls
 * back to UserService, caching what it gets. Taps either navigate to a profile route or open a
 * chat popup through the chat module. Errors come from the view model's errorMessage, which
 * ShowErrorIfNeeded clears after a delay.
 */
package com.dratebex.androidcoresdk.core.modules.friend.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYEmptyStateView
import com.dratebex.androidcoresdk.component.SYStickyHeaderView.rememberStickyHeaderLazyListState
import com.dratebex.androidcoresdk.component.SYSearchBar
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.SYAvatarType
import com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Friend
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.modules.chat.SYChatModule
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.User.UserService
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun FriendItem(
    friend: Friend,
    onProfileTouch: () -> Unit,
    onChatButtonTouch: () -> Unit,
) {

    // Kept across recompositions, and stays null until the lookup below finds a URL.
    var profileImageUrl by remember { mutableStateOf<String?>(null) }

    // Takes the profile image from the cache, or loads the profile and caches it
    LaunchedEffect(friend.id) {
        // The effect restarts when friend.id changes, so this reset stops the previous friend's
        // image from showing while the new one loads.
        profileImageUrl = null
        // Friends without an id skip the lookup entirely and keep a null image URL.
        val id = friend.id ?: return@LaunchedEffect

        // A cache hit returns early and avoids a service call.
        val user = SYCache.shared.getUser(id)
        if (user != null) {
            profileImageUrl = user.profileImageUrl.value
            return@LaunchedEffect
        }

        try {
            UserService.shared.getProfileFragment(id)?.let {
                val newUser = User(it)
                // Storing the user means later items or recompositions for the same id take the
                // cache path above.
                SYCache.shared.setUser(newUser, id)

                profileImageUrl = newUser.profileImageUrl.value
            }
        } catch (e: Exception) {
            // Failures are only printed, so the avatar keeps a null URL.
            print(e.message)
        }
    }

    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The weight gives the profile area all the width the chat icon does not use, so the icon
        // stays pinned at the end.
        Column(modifier = Modifier.weight(1f).clickableWithoutRipple { onProfileTouch() }) {
            Row(modifier = Modifier.padding(start = 20.dp, top = 10.dp, bottom = 10.dp), horizontalArrangement = Arrangement.spacedBy(14.dp), verticalAlignment = Alignment.CenterVertically) {
                AvatarView(SYAvatarTypeConfiguration(type = SYAvatarType.Type40,
                    imageUrl = profileImageUrl,
                    text = friend.fullName(),
                    userId = friend.id))
                Text(text = friend.fullName(), color = MaterialTheme.customColorScheme.text.primary, overflow = TextOverflow.Ellipsis, maxLines = 2, style = SYTextStyle.syTextStyleListItemText())
            }
        }
        // Clickable comes before padding, so the 20dp end padding is also part of the tap target.
        Column(modifier = Modifier.clickableWithoutRipple { onChatButtonTouch() }.padding(end = 20.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(painter = painterResource(R.drawable.chat_comment_outline_icon), contentDescription = null, modifier = Modifier.size(width = 24.dp, height = 21.dp), tint = MaterialTheme.customColorScheme.icon.action)
        }
    }
}

@Composable
fun FriendListView(
    vm: FriendListViewModel,
    showSearchBar: Boolean = true,
    showCover: Boolean,
    onChangeVisibility: (Boolean) -> Unit,
    onFocusSearchBar: (() -> Unit)? = null,
    navController: NavController
) {

    val listState = rememberLazyListState()
    val stickyHeaderVisibleState = rememberStickyHeaderLazyListState(lazyListState = listState, scrollOffset = 20, showInitially = showCover)

    // Keyed on showHeader, so the parent is told the value on first composition and again on each
    // change.
    LaunchedEffect(stickyHeaderVisibleState.showHeader) {
        onChangeVisibility(stickyHeaderVisibleState.showHeader)
    }

    // Runs each time this view enters composition: the fetch is skipped once done, but onAppear is
    // called every time.
    LaunchedEffect(Unit) {
        if (!vm.didInitialFetch) {
            vm.getFriends()
        }

        vm.onAppear()
    }

    Column(modifier = Modifier.fillMaxSize().padding(10.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        if (showSearchBar) {
            SYSearchBar(
                searchString = vm.searchString,
                placeholder = "Search for contacts",
                onFocusChanged = { onFocusSearchBar?.invoke() },
                onValueChange = { vm.setSearchString(it) },
                onClear = { vm.setSearchString("") },
                cornerRadius = 100.dp
            )
        }

        ShowErrorIfNeeded(vm)

        if (vm.fetchingInProgress) {
            Text(text = "Loading...", color = MaterialTheme.customColorScheme.text.primary, style = SYTextStyle.syTextStyleInfoMessage())
        } else if (vm.friends.isEmpty() && vm.fetchingInProgress == false) {
            EmptyStateView()
        } else {
            // Friends with null ids are dropped first, which the key lambda below relies on for
            // its non-null assertion. Matching is a case-insensitive substring test, so "ann"
            // keeps "Joanne Smith", and an empty search string keeps everyone.
            val filteredFriends = vm.friends.filterNot { it.id == null }.filter { it.fullName().lowercase().contains(vm.searchString.lowercase()) }
            val theLastFriend = filteredFriends.lastOrNull()

            LazyColumn(modifier = Modifier.fillMaxWidth().background(MaterialTheme.customColorScheme.surface.primary, RoundedCornerShape(20.dp)).clip(RoundedCornerShape(20.dp)), state = listState) {
                // Keying by id keeps per-item state, such as FriendItem's remembered URL, with the
                // same friend when filtering shifts positions. Ids must be distinct, because
                // LazyColumn requires unique keys.
                items(count = filteredFriends.size, key = { filteredFriends[it].id!! }) {
                    val friend = filteredFriends[it]

                    FriendCell(navController, vm, friend)
                    // Draws a divider under every row except the last one in the filtered list.
                    if (theLastFriend != friend) Divider(color = MaterialTheme.customColorScheme.divider.primary)
                }
            }
        }
    }
}

@Composable
private fun EmptyStateView() {
    SYEmptyStateView(title = "Contacts are listed here", description = "Use the search box above to search your contacts list", imageName = R.drawable.empty_state_search)
}

@Composable
private fun FriendCell(navController: NavController, model: FriendListViewModel, friend: Friend) {
    Column(modifier = Modifier.fillMaxWidth()) {
        FriendItem(friend, onProfileTouch = { openProfileView(friend, navController) }, onChatButtonTouch = { openChatView(model, friend) })
    }
}

private fun openChatView(model: FriendListViewModel, friend: Friend) {
    try {
        // The module is found by name, and nothing happens if the result is not an SYChatModule.
        val module = SYModuleManager.shared.findModule("SYChatModule")
        if (module is SYChatModule) {
            // The launch uses the view model's scope, so the try/catch only covers the lookup and
            // the launch itself, not errors thrown inside the coroutine.
            model.viewModelScope.launch {
                // If the cache cannot produce a user for this friend, no popup opens.
                val channelUser = SYCache.shared.getUserFrom(friend) ?: return@launch
                module.openChatPopup(channelUser)
            }
        }
    } catch (e: Exception) {
        android.widget.Toast.makeText(SYApplication.shared.appContext, e.message, android.widget.Toast.LENGTH_SHORT).show()
    }
}


private fun openProfileView(friend: Friend, navController: NavController) {
    try {
        friend.id?.let {
            // Builds a route such as "profile/42". A friend with a null id makes the tap a no-op,
            // and a failing navigate call is shown as a toast.
            navController.navigate("profile/$it")
        }
    } catch (e: Exception) {
        android.widget.Toast.makeText(SYApplication.shared.appContext, e.message, android.widget.Toast.LENGTH_SHORT).show()
    }
}

@Composable
private fun ShowErrorIfNeeded(model: FriendListViewModel) {
    // The error line is drawn only while a message is set.
    model.errorMessage?.let { error ->
        Text(text = error, color = MaterialTheme.customColorScheme.text.error, style = SYTextStyle.syTextStyleInvalidMessage())
    }

    // Clears the error message after two seconds
    LaunchedEffect(model.errorMessage) {
        if (model.errorMessage == null) return@LaunchedEffect
        delay(2000)
        model.errorMessage = null
    }
}
