/*
 * Shows a "New Chat" picker in a bottom sheet, where the user searches the users held by the view
 * model and picks one. The entry composable sets the sheet's top bar, asks the view model for a
 * first fetch and builds the filtered list. It then draws the body. While a fetch is running, the
 * body shows a loading message in place of everything else. Otherwise it shows a search bar, a
 * horizontal row of favorites and a swipe-to-refresh list of filtered users. fetchedUsers is the
 * source list, filteredUsers is what the list displays, and searchString is the filter that
 * connects them.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatUserSelector

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.MessageBox
import com.dratebex.androidcoresdk.component.SYSearchBar
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.SYAvatarType
import com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.theme.color.dividerColor
import com.dratebex.androidcoresdk.theme.color.primaryTextColor
import com.dratebex.androidcoresdk.theme.color.secondaryTextColor
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import kotlinx.coroutines.launch

@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun ChatUserSelectorAndroidOS(
    vm: ChatUserSelectorViewModel,
    onSelectUser: (User) -> Unit,
    onDismiss: () -> Unit
) {
    // The Unit key runs this block once when the screen enters composition, not on each
    // recomposition. filterUsers runs after initialFetchIfNeeded returns, so it filters whatever
    // fetchedUsers holds at that point. With an empty searchString, every user with a non-null
    // fullName passes the filter.
    LaunchedEffect(Unit) {
        // The back action is wired to onDismiss, but the back button is hidden and only the close
        // button is shown.
        NavigationService.shared.customBottomSheetTopBar(
            showBackButton = false,
            showCloseButton = true,
            backButtonAction = { onDismiss() },
            title = "New Chat",
            customBarButtons = null
        )
        vm.initialFetchIfNeeded()
        filterUsers(vm)
    }
    ChatUserSelectorAndroidOSBody(vm, onSelectUser)
}

@Composable
private fun ChatUserSelectorAndroidOSBody(
    model: ChatUserSelectorViewModel,
    onSelectUser: (User) -> Unit
) {
    // The loading state replaces the whole body, so the search bar and both lists are absent until
    // fetchingInProgress is false.
    if (model.fetchingInProgress) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            MessageBox(message = stringResource(R.string.common_loading_label))
        }
    } else {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each keystroke stores the text and rebuilds filteredUsers from fetchedUsers.
            // Clearing skips filterUsers and copies fetchedUsers directly. That copy keeps users
            // whose fullName is null, which filterUsers would drop.
            SYSearchBar(
                searchString = model.searchString,
                placeholder = "Search by name",
                onValueChange = {
                    model.searchString = it
                    filterUsers(model)
                },
                onClear = {
                    model.searchString = ""
                    model.filteredUsers.clear()
                    model.filteredUsers.addAll(model.fetchedUsers)
                }
            )

            HorizontalDivider(color = MaterialTheme.dividerColor)
            ChatUserSelectorAndroidOSFavorites(model, onSelectUser)
            HorizontalDivider(color = MaterialTheme.dividerColor)
            ChatUserSelectorAndroidOSUsers(model, onSelectUser)
        }
    }
}

@Composable
private fun ChatUserSelectorAndroidOSFavorites(
    model: ChatUserSelectorViewModel,
    onSelectUser: (User) -> Unit
) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(Alignment.CenterVertically)
            .height(88.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Empty edge items so the row's spacing also applies before the first and after the last favorite.
        item { Spacer(modifier = Modifier) }
        val favUsers = model.favUsers
        // The row reads favUsers straight from the view model and applies no search filtering, so
        // favorites stay visible while the user types.
        items(favUsers) { user ->
            ChatUserSelectorAndroidOSFavoritesFavoriteItem(model, onSelectUser, user)
        }
        item { Spacer(modifier = Modifier) }
    }
}

@Composable
private fun ChatUserSelectorAndroidOSFavoritesFavoriteItem(
    model: ChatUserSelectorViewModel,
    onSelectUser: (User) -> Unit,
    user: User
) {
    // The fixed 55dp width, together with maxLines = 1 and ellipsis on the name, keeps every
    // favorite the same width whatever the name's length.
    Column(
        modifier = Modifier
            .width(55.dp)
            .clickableWithoutRipple {
                // handle tap favorite!
                model.selectedUsers.add(user);
                // A tapped favorite is recorded in selectedUsers before the callback runs, so the
                // callback can already see it there.
                onSelectUser(user)
            },
        verticalArrangement = Arrangement.spacedBy(7.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AvatarView(
            SYAvatarTypeConfiguration(
                SYAvatarType.Type45,
                user.profileImageUrl.value,
                text = user.fullName
            )
        )
        // User's name
        Text(
            text = user.fullName ?: "Unknown name",
            color = MaterialTheme.secondaryTextColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = SYTextStyle.syTextStyleXS(FontWeight.SemiBold)
        )
    }
}

@Composable
private fun ChatUserSelectorAndroidOSUsers(
    model: ChatUserSelectorViewModel,
    onSelectUser: (User) -> Unit
) {
    // The indicator follows listRefreshing on the view model. The refresh runs in viewModelScope,
    // so it is not cancelled if this composable leaves composition. This lambda does not call
    // filterUsers itself.
    SwipeRefresh(
        state = rememberSwipeRefreshState(model.listRefreshing),
        onRefresh = { model.viewModelScope.launch { model.fetchChatableUsers() } },
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val filteredUsers = model.filteredUsers
            // Rows come from filteredUsers, not fetchedUsers, so only users matching the current
            // searchString appear.
            items(filteredUsers) { user ->
                ChatUserSelectorAndroidOSUsersUserCell(onSelectUser, user)
            }
        }
    }
}

@Composable
private fun ChatUserSelectorAndroidOSUsersUserCell(onSelectUser: (User) -> Unit, user: User) {
    // Unlike a favorite tap, tapping a list row only calls onSelectUser and leaves selectedUsers
    // unchanged.
    Column(
        modifier = Modifier.clickableWithoutRipple {
            onSelectUser(user)
        }, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AvatarView(
                SYAvatarTypeConfiguration(
                    SYAvatarType.Type40,
                    user.profileImageUrl.value,
                    text = user.fullName
                )
            )
            Text(
                text = user.fullName ?: "Unknown name",
                color = MaterialTheme.primaryTextColor,
                style = SYTextStyle.syTextStyleListItemText(),
            )
        }
        HorizontalDivider(
            color = MaterialTheme.customColorScheme.divider.primary,
        )
    }
}

/**
 * Matching is a case-insensitive substring test. For example, the query "an" keeps "Anna" because
 * "anna" contains "an", and drops "Bob". A user with a null fullName yields null, which fails the
 * == true check, so that user is excluded even for an empty query. The original order of
 * fetchedUsers is kept.
 */
private fun filterUsers(model: ChatUserSelectorViewModel) {
    val queryResult = mutableListOf<User>()
    model.fetchedUsers.forEach { user ->
        if (user.fullName?.lowercase()
                ?.contains(model.searchString.lowercase()) == true
        ) {
            queryResult.add(user)
        }
    }
    // Matches are collected into a separate list first, so filteredUsers is cleared and refilled
    // in two consecutive calls, not edited element by element during the scan.
    model.filteredUsers.clear()
    model.filteredUsers.addAll(queryResult)
}
