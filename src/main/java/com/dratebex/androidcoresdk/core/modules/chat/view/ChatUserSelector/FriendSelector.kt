/*
 * Builds a friend picker screen with Compose: a search bar, an optional horizontal row of
 * favorites and a vertical list of friends, all read from one view model. FriendSelector keeps the
 * search text as local state and rewrites vm.filteredFriends from vm.friends whenever that text
 * changes, and Friends renders from that filtered list. On first composition it runs the view
 * model's initial fetch and then one filter pass, so the list is filled before any typing. Tapping
 * a favorite or a friend first adds it to vm.selectedFriends and then calls onSelectFriend.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatUserSelector

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Divider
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.theme.color.customColorScheme

import com.dratebex.androidcoresdk.component.SYSearchBar
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.SYAvatarType
import com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration
import com.dratebex.androidcoresdk.core.foundation.Friend
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple

@Composable
fun FriendSelector(
    vm: FriendSelectorViewModel,
    customTitle: String,
    onSelectFriend: (Friend) -> Unit,
    onDismiss: () -> Unit = {},
) {

    // The search text is held only in this composition and is the sole input to filterFriends.
    var searchString by remember { mutableStateOf("") }

    // Matches by case-insensitive substring on the full name: with the search "AN", "Jane Doe" is
    // kept because "jane doe" contains "an". An empty search keeps every friend, because every
    // string contains "".
    fun filterFriends() {
        val filteredFriends = vm.friends
            .filter { friend ->
                friend
                    .fullName()
                    .lowercase()
                    .contains(
                        searchString.lowercase()
                    )
            }
        // Clearing and then appending keeps the same list object and replaces only its contents,
        // so Friends reads the new matches from the list it already holds.
        vm.filteredFriends.clear()
        vm.filteredFriends += filteredFriends
    }

    @Composable
    fun Body() {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Divider(color = MaterialTheme.customColorScheme.divider.primary)

            // Both callbacks set searchString before calling filterFriends, because filterFriends
            // reads the state when it runs. Filtering first would apply the previous text.
            SYSearchBar(
                searchString = searchString,
                onValueChange = {
                    searchString = it
                    filterFriends()
                },
                onClear = {
                    searchString = ""
                    filterFriends()
                },
                placeholder = "Search by name",
            )

            Divider(color = MaterialTheme.customColorScheme.divider.primary)

            // The favorites row and its trailing divider are left out when vm.favFriends is empty.
            if (vm.favFriends.isNotEmpty()) {
                Favorites(vm) { onSelectFriend(it) }
                Divider(color = MaterialTheme.customColorScheme.divider.primary)
            }

            Friends(vm) { onSelectFriend(it) }

        }
    }

    // Keyed on Unit, this runs once each time FriendSelector enters composition. filterFriends is
    // called after initialFetchIfNeeded returns, so the first filter pass sees whatever friends
    // that call provided.
    LaunchedEffect(key1 = Unit) {
        vm.initialFetchIfNeeded()
        filterFriends()
    }

    Body()

}

@Composable
fun Favorites(vm: FriendSelectorViewModel, onSelectFriend: (Friend) -> Unit) {

    @Composable
    fun FavoriteItem(friend: Friend) {
        // Each favorite tile has a fixed height of 70dp, with the avatar and the one-line,
        // ellipsized name stacked 7dp apart.
        Column(
            modifier = Modifier
                .height(70.dp)
                .clickableWithoutRipple {
                    // The friend is recorded in the view model before the caller is notified, so
                    // the callback can already see it in selectedFriends.
                    vm.selectedFriends.add(friend)
                    onSelectFriend(friend)

                },
            verticalArrangement = Arrangement.spacedBy(7.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AvatarView(
                SYAvatarTypeConfiguration(
                    type = SYAvatarType.Type45,
                    imageUrl = friend.profileImageURL,
                    text = friend.fullName(),
                    userId = friend.id
                )
            )

            Text(
                text = friend.fullName(),
                modifier = Modifier,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = SYTextStyle.syTextStyleXS(
                    FontWeight.Normal,
                    MaterialTheme.customColorScheme.text.secondary
                )
            )

        }
    }

    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(Alignment.CenterVertically)
            .padding(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Favorites ignore the search text and show vm.favFriends as it is.
        val favorites = vm.favFriends
        items(favorites) { friend ->
            FavoriteItem(friend)
        }
    }
}

@Composable
fun Friends(vm: FriendSelectorViewModel, onSelectFriend: (Friend) -> Unit) {

    @Composable
    fun FriendCell(friend: Friend) {
        Column(
            modifier = Modifier
                .clickableWithoutRipple {
                    // This follows the same order as favorites: add the friend to selectedFriends,
                    // then call the callback.
                    vm.selectedFriends.add(friend)
                    onSelectFriend(friend)

                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(15.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AvatarView(
                    SYAvatarTypeConfiguration(
                        type = SYAvatarType.Type40,
                        imageUrl = friend.profileImageURL,
                        text = friend.fullName(),
                        userId = friend.id
                    )
                )

                Text(
                    text = friend.fullName(),
                    style = SYTextStyle.syTextStyleListItemText(),
                    color = MaterialTheme.customColorScheme.text.primary
                )
            }

            // Each cell draws its own divider under the row, so a divider also follows the last
            // friend.
            Divider(color = MaterialTheme.customColorScheme.divider.primary)

        }

    }

    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This second filter runs at display time, after the search filter, so vm.filteredFriends
        // can hold friends that are never shown. For example, a name match whose createBlock is
        // true is left out of the list.
        val friends = vm.filteredFriends.filter {
            it.createBlock == false
        }

        items(friends) { friend ->
            FriendCell(friend)
        }

    }
}
