/*
 * Shows a teammate search screen driven by a UserSearchViewModel: typing in the search bar writes
 * the query into the view model, and a debounced effect then calls its searchUsers. Results are
 * shown as a list of tappable user rows. Tapping a row loads the full user, from SYCache or else
 * from UserService, stores it as the view model's selectedUser and navigates to that user's
 * profile route. Loading, error and empty states are all read from view model fields during
 * recomposition.
 */
package com.dratebex.androidcoresdk.core.modules.friend.view

import androidx.compose.foundation.background
import android.widget.Toast
import com.dratebex.androidcoresdk.utils.toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.architecture.model.SYUser
import com.dratebex.androidcoresdk.component.SYEmptyStateView
import com.dratebex.androidcoresdk.component.SYSearchBar
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.SYAvatarType
import com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.User.UserService
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.collections.firstOrNull

@Composable
fun TeammatesSearchView(
    vm: UserSearchViewModel
) {
    // Debounce typing: search 500 ms after the last change of a non-empty query
    LaunchedEffect(vm.searchString) {
        // The effect restarts whenever searchString changes, and collectLatest cancels a pending
        // delay when a newer value arrives. So only a query left unchanged for 500 ms is searched.
        // For example, typing "a" and then "ab" 200 ms later cancels the first wait, and one
        // search runs 500 ms after "ab".
        snapshotFlow { vm.searchString }
            .collectLatest {
                if (vm.searchString.isNotEmpty()) {
                    delay(500)
                    vm.searchUsers(false)
                }
            }
    }

    //region TeammatesSearchView.Body
    fun onTapTeammate(
        user: SYUser
    ) {
        // Rows without a user id do nothing on tap.
        val userId = user.user.id ?: return
        var errorMessage: String? = null
        // Clears any earlier selection first, so a failed lookup leaves nothing for the navigation
        // step below to act on.
        vm.selectedUser = null
        vm.viewModelScope.launch {
            // Wrapping the lookup in run lets a cache hit leave early through return@run, skipping
            // the network fetch while still reaching the navigation step.
            run {
                val cachedUser = SYCache.shared.getUser(userId = userId)
                if (cachedUser != null) {
                    vm.selectedUser = cachedUser
                    return@run
                }
                try {
                    // On a cache miss the profile fragment is fetched, wrapped in a User and
                    // cached under the same userId, so a later tap on this teammate is served from
                    // SYCache.
                    val profileFragment = UserService.shared.getProfileFragment(
                        userId = userId
                    )
                    if (profileFragment != null) {
                        val user = User(
                            fragment = profileFragment
                        )
                        SYCache.shared.setUser(
                            user = user,
                            userId = userId
                        )
                        vm.selectedUser = user
                    } else {
                        errorMessage = "Couldn't find User"
                    }
                } catch (ex: Exception) {
                    // localizedMessage may be null, and in that case no toast is shown for the
                    // exception.
                    errorMessage = ex.localizedMessage
                } finally {
                    // Runs after either branch. It shows a toast only when a null fragment or an
                    // exception set a message.
                    errorMessage?.let {
                        SYApplication.toast(
                            it, Toast.LENGTH_SHORT
                        )
                    }
                }
            }
            // Navigates only when a user was selected, from the cache or the fetch, building the
            // route from that user's id, e.g. "profile/42".
            vm.selectedUser?.userId?.let { userId ->
                NavigationService.shared.navigateTo(
                    destination = "profile/$userId"
                )
            }
        }
    }

    // Shows one search result as an avatar and a name, and the whole column is the tap target.
    @Composable
    fun UserCell(
        syUser: SYUser
    ) {
        Column(
            modifier = Modifier.clickableWithoutRipple {
                onTapTeammate(
                    user = syUser
                )
            }
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The avatar uses the first profile image's view URL when there is one. The name
                // and id are passed along with it.
                AvatarView(
                    conf = SYAvatarTypeConfiguration(
                        type = SYAvatarType.Type40,
                        imageUrl = syUser.user.profileImage?.firstOrNull()?.imageFragment?.viewUrl,
                        text = syUser.user.fullName,
                        userId = syUser.user.id
                    )
                )
                // Falls back to "Unknown username" when the user has no full name.
                Text(
                    text = syUser.user.fullName ?: "Unknown username",
                    color = MaterialTheme.customColorScheme.text.primary,
                    style = SYTextStyle.syTextStyleListItemText()
                )
            }
        }
    }

    // Emits nothing when the view model has no error message.
    @Composable
    fun ShowErrorIfNeeded() {
        vm.errorMessage
            ?.let { error ->
                Text(
                    text = error,
                    color = MaterialTheme.customColorScheme.text.error,
                    style = SYTextStyle.syTextStyleInvalidMessage()
                )
            }
    }

    // Picks one state under the search bar: loading text while a fetch runs, the result list when
    // there are results, or the empty state when the query is empty.
    @Composable
    fun Body() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each edit updates vm.searchString, which restarts the debounced search effect above.
            // Clearing is left to the view model's clearSearchResult.
            SYSearchBar(
                searchString = vm.searchString,
                placeholder = "Search",
                onValueChange = {
                    vm.searchString = it
                },
                onClear = {
                    vm.clearSearchResult()
                }
            )
            when (vm.fetchingInProgress) {
                true -> {
                    Text(
                        text = "Loading...",
                        color = MaterialTheme.customColorScheme.text.secondary,
                        style = SYTextStyle.syTextStyleInfoMessage()
                    )
                }
                false -> {
                    // With a non-empty query and no results, nothing is drawn below the search
                    // bar.
                    if (vm.searchResults.isNotEmpty()) {
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                    color = MaterialTheme.customColorScheme.surface.primary,
                                    shape = RoundedCornerShape(10.dp)
                                )
                                .clip(RoundedCornerShape(10.dp)),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The error row is the list's first item, so an error message is shown
                            // only while results exist.
                            this.item {
                                ShowErrorIfNeeded()
                            }
                            itemsIndexed(
                                items = vm.searchResults
                            ) { index, item ->
                                if (index > 0) {
                                    Divider(
                                        color = MaterialTheme.customColorScheme.divider.primary
                                    )
                                }
                                UserCell(item)
                            }
                        }
                    } else {
                        // The empty-state illustration appears only before the user has typed
                        // anything.
                        if (vm.searchString.isEmpty()) {
                            SYEmptyStateView(
                                imageName = R.drawable.empty_state_search,
                                title = "Find your teammates and group mates",
                                description = "Use the search box above to find your teammates and group mates"
                            )
                        }
                    }
                }
            }
        }
    }
    //endregion

    Body()
}

//region Previews
@Preview(
    showSystemUi = true,
    showBackground = true,
    backgroundColor = 0xFFF3F2F0
)
/**
 * Previews a static row with the fallback name, built without a view model, and its tap handler
 * does nothing.
 */
@Composable
private fun UserCell_Preview(
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(fraction = 1f)
            .padding(15.dp)
            .clickableWithoutRipple {  },
        horizontalArrangement = Arrangement.spacedBy(15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "Unknown username"
        )
    }
}
//endregion
