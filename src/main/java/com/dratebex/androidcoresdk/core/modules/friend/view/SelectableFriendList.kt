/*
 * Shows a searchable list of teammates with checkboxes, backed by an EventMemberSelectorViewModel.
 * SelectableFriendList holds the search text and passes that state object to the list. The list
 * filters model.teammates by name and draws one cell per match, with dividers between cells. Each
 * cell sets its checkbox from model.selectedTeammates and, when tapped, asks the view model to
 * select or unselect the teammate by id. FriendWithCheckBox draws the row and loads the avatar URL
 * from SYCache, or falls back to UserService and caches what it gets.
 */
package com.dratebex.androidcoresdk.core.modules.friend.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.SYCheckBox
import com.dratebex.androidcoresdk.component.SYCheckboxStatus
import com.dratebex.androidcoresdk.component.SYSearchBar
import com.dratebex.androidcoresdk.component.applyCharacterLimit
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.SYAvatarType
import com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration
import com.dratebex.androidcoresdk.core.foundation.Teammate
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.modules.team.view.TeamMemberSelectorForEvent.EventMemberSelectorViewModel
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.User.UserService
import com.dratebex.androidcoresdk.theme.SYTextStyle
import androidx.compose.material3.MaterialTheme
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple

@Composable fun SelectableFriendList(viewModel: EventMemberSelectorViewModel) {
    val vm = viewModel
    // The search text is kept here and handed down as the MutableState itself, so the list reads
    // the current value whenever it recomposes, not a copy taken when it was passed.
    val searchString = remember { mutableStateOf("")}

    Column(
        modifier = Modifier.fillMaxSize().padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SYSearchBar(searchString = searchString.value, placeholder = "Search by name", onValueChange = {
            searchString.value = it
        }, onClear = {
            searchString.value = ""
        })
        SelectableFriendListFriendsList(vm, searchString)
    }
}


@Composable
private fun SelectableFriendListFriendCell(model: EventMemberSelectorViewModel, teammate: Teammate) {
    // Keyed on the teammate, so this is read from selectedTeammates whenever the row shows a new teammate;
    // after that the row's own toggle keeps it in step.
    val checkStatus = remember(teammate) {
        mutableStateOf(
            if (model.selectedTeammates.contains(teammate))
                SYCheckboxStatus.Selected
            else
                SYCheckboxStatus.NotSelected
        )
    }

    FriendWithCheckBox(teammate, checkStatus = checkStatus)
    {
        // The select/unselect choice is made from selectedTeammates at tap time, using Teammate
        // equality, not from the checkbox state. When teammate.id is null, neither view model call
        // is made.
        val friend = model.selectedTeammates.find {it == teammate }
        if (friend != null){
            teammate.id?.let { model.onUnselectContact(it) }
        } else {
            teammate.id?.let { model.onSelectContact(it) }
        }
    }
}


@Composable
private fun SelectableFriendListFriendsList(
    model: EventMemberSelectorViewModel,
    searchString: MutableState<String>,
) {
    LazyColumn(
        Modifier
            .fillMaxWidth(1f)
            .clip(RoundedCornerShape(10.dp))
            .background(
                MaterialTheme.customColorScheme.surface.primary,
                shape = RoundedCornerShape(10.dp)
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The filter runs inside the LazyColumn content and reads searchString.value, so each
        // keystroke filters the list again. The match is a case-insensitive substring test, so
        // "ann" matches "Joanne Smith". An empty search string is contained in every name, so all
        // teammates show.
        val teammates = model.teammates.filter {
            it.fullName().lowercase()
                .contains(searchString.value.lowercase())
        }

        itemsIndexed(teammates) { index, teammate ->
            SelectableFriendListFriendCell(model = model, teammate = teammate)
            // Dividers go only between rows: with 3 matches, one is drawn after index 0 and one
            // after index 1, and none after index 2.
            if (index + 1 < teammates.size) {
                Divider(color = MaterialTheme.customColorScheme.divider.primary)
            }
        }
    }
}


@Composable
fun FriendWithCheckBox(
    friend: Teammate,
    checkStatus: MutableState<SYCheckboxStatus>,
    onSingleMemberSelect: (Teammate) -> Unit
) {
    // Keyed on friend.id, so a row that is reused for another teammate starts again with no URL
    // and does not show the previous avatar.
    var profileImageUrl = remember(friend.id) { mutableStateOf<String?>(null) }
    // Use the cached user's avatar if present, otherwise fetch the profile and cache it
    LaunchedEffect(friend.id) {
        // Without an id there is nothing to look up, so the avatar gets a null image URL.
        val teammateId = friend.id ?: return@LaunchedEffect
        val cachedUser = SYCache.shared.getUser(teammateId)
        if (cachedUser != null) {
            profileImageUrl.value = cachedUser.profileImageUrl.value
            return@LaunchedEffect
        }
        // If no profile comes back, nothing is cached and the URL stays null. The effect only runs
        // again when friend.id changes.
        val profile = UserService.shared.getProfile(teammateId) ?: return@LaunchedEffect
        val user = User(profile)
        SYCache.shared.setUser(user, teammateId)
        profileImageUrl.value = user.profileImageUrl.value
    }

    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .clickableWithoutRipple {
                // A tap on the row flips the local status before notifying the caller. The
                // checkbox's own callback below only notifies, and it is given the same status
                // state object.
                checkStatus.value = if (checkStatus.value == SYCheckboxStatus.Selected) SYCheckboxStatus.NotSelected else SYCheckboxStatus.Selected
                onSingleMemberSelect.invoke(friend)
            }
            .padding(horizontal = 20.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        AvatarView(SYAvatarTypeConfiguration(type = SYAvatarType.Type40,
            imageUrl = profileImageUrl.value,
            text = friend.fullName(),
            userId = friend.id)
        )
        Text(text = friend.fullName(), style = SYTextStyle.syTextStyleListItemText(), color = MaterialTheme.customColorScheme.text.primary)
        // The flexible spacer takes the leftover width, which pushes the checkbox to the row's
        // end.
        Spacer(modifier = Modifier.weight(1f, true))
        SYCheckBox(status = checkStatus, onCheckChanged = {
            onSingleMemberSelect.invoke(friend)
        })
    }
}
