/*
 * Shows a bottom-sheet screen for picking several users for a new chat group, with all shared
 * state kept in ChatUserSelectorViewModel: fetchedUsers, filteredUsers, selectedUsers and
 * searchString. ChatGroupSelector configures the sheet's top bar once, asks the view model to
 * fetch, then filters; its body stacks a search bar, a horizontal strip of the current selection
 * and a list of the filtered users. List cells add to and remove from selectedUsers, and the
 * strip's badges remove from it. Each cell re-syncs its own checkbox when its membership in
 * selectedUsers changes, so both views stay consistent.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatUserSelector

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYCheckBox
import com.dratebex.androidcoresdk.component.SYCheckboxStatus
import com.dratebex.androidcoresdk.component.SYSearchBar
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.SYAvatarType
import com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.theme.color.dividerColor
import com.dratebex.androidcoresdk.theme.color.listBackgroundColor
import com.dratebex.androidcoresdk.theme.color.listTextColor
import com.dratebex.androidcoresdk.theme.color.placeholderColor
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun AllUsers(vm: ChatUserSelectorViewModel) {
    // The list is indexed directly, so it reflects whatever filterUsers or the search bar's clear
    // action last wrote into filteredUsers.
    val uList: List<User> = vm.filteredUsers

    LazyColumn (modifier = Modifier.fillMaxWidth().background(MaterialTheme.listBackgroundColor, RoundedCornerShape(10)),
        horizontalAlignment = Alignment.CenterHorizontally)
    {
        // Items are built by index with no stable key.
        items(uList.count()) { it ->
            val u: User = uList[it]
            AllUsersUserCell(vm, u)
        }
    }
}

@Composable
private fun AllUsersUserCell(model: ChatUserSelectorViewModel, user: User) {
    // Membership is tested with contains, which relies on User equality, while removal below
    // matches by userId.
    val isSelected = model.selectedUsers.contains(user)
    // remember keeps only the first computed status; the LaunchedEffect below is what updates it
    // on later changes.
    val checked = remember { mutableStateOf(
        if (isSelected) {
            SYCheckboxStatus.Selected
        } else {
            SYCheckboxStatus.NotSelected
        }
    ) }

    // The lambda ignores its argument and decides from checked.value, so checked must already hold
    // the new status when it runs; the row click sets it first.
    val onCheckChange: (SYCheckboxStatus) -> Unit = {
        if (checked.value == SYCheckboxStatus.Selected) {
            model.selectedUsers.add(user)
        } else {
            model.selectedUsers.removeAll { ite -> ite.userId == user.userId }
        }
    }

    // Restarts whenever isSelected changes between compositions, for example after the strip's
    // badge removes this user, and rewrites the checkbox so it matches selectedUsers.
    LaunchedEffect(isSelected) {
        checked.value = if (isSelected) {
            SYCheckboxStatus.Selected
        } else {
            SYCheckboxStatus.NotSelected
        }
    }

    val defaultModifier = Modifier
    Row (
        modifier = defaultModifier
            .clickableWithoutRipple(
                onClick = {
                    checked.value = if (checked.value == SYCheckboxStatus.Selected) {
                        SYCheckboxStatus.NotSelected
                    } else {
                        SYCheckboxStatus.Selected
                    }
                    onCheckChange(checked.value)
                }
            )
            .padding(horizontal = 20.dp, vertical = 12.dp)
            .fillMaxWidth()
            .wrapContentHeight(Alignment.CenterVertically),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A missing fullName falls back to "Unknown Name" for both the avatar text and the label.
        AvatarView(SYAvatarTypeConfiguration(type = SYAvatarType.Type40, imageUrl = user.profileImageUrl.value, text = user.fullName ?: "Unknown Name"))

        Text(text = user.fullName ?: "Unknown Name",
            modifier = Modifier.weight(1f),
            color = MaterialTheme.listTextColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = SYTextStyle.syTextStyleListItemText()
        )

        // The same checked state object is shared with the checkbox, so a tap on the box and a tap
        // on the row both go through onCheckChange.
        SYCheckBox(status = checked, onCheckChanged = { newCheckedState ->
            onCheckChange(newCheckedState)
        })
    }

    Divider(color = MaterialTheme.customColorScheme.divider.primary)
}

@Composable
fun ChatGroupSelector(vm: ChatUserSelectorViewModel,
                      onSelectUsers: (List<User>) -> Unit,
                      onDismiss: () -> Unit) {
    // Keyed on Unit, so this runs once while the selector stays in composition: top bar setup,
    // then fetch, then the first filter.
    LaunchedEffect(Unit) {
        NavigationService.shared
            .customBottomSheetTopBar(
                showBackButton = false,
                showCloseButton = true,
                backButtonAction = {
                    onDismiss()
                    vm.selectedUsers.clear()
                },
                title = "New Chat Group",
                customBarButtons = GroupChatNextBarActions(vm) {
                    // The list handed over is the view model's own selectedUsers object, not a
                    // copy, so the delayed clear below also empties the list that was passed.
                    onSelectUsers(vm.selectedUsers)

                    // Clear the selection after a short delay, once the selected users were handed over
                    vm.viewModelScope.launch {
                        delay(1000)
                        vm.selectedUsers.clear()
                    }
                }
            )

        vm.initialFetchIfNeeded()

        // Runs after initialFetchIfNeeded so that the first filter uses whatever fetchedUsers
        // holds at that point.
        filterUsers(vm)
    }

    ChatGroupSelectorBody(vm)
}

@Composable private fun ChatGroupSelectorBody(model: ChatUserSelectorViewModel) {
    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        // Every keystroke stores the text and refilters from fetchedUsers, not from the current
        // filtered list, so deleting characters brings users back.
        SYSearchBar(searchString = model.searchString,
            placeholder = "Search by name",
            onValueChange = {
                model.searchString = it

                filterUsers(model)
            },
            onClear = {
                model.searchString = ""

                model.filteredUsers.clear()
                model.filteredUsers.addAll(model.fetchedUsers)
            })

        Divider(color = MaterialTheme.dividerColor)

        SelectUsers(model)

        Divider(color = MaterialTheme.dividerColor)

        AllUsers(model)
    }
}

/**
 * Matches case-insensitively on fullName only. With searchString "an", "Dana Lee" becomes "dana
 * lee", which contains "an", so that user is kept. A null fullName yields null, and null == true
 * is false, so such users are always excluded, even when the search string is empty. The search
 * bar's clear action instead copies every fetched user.
 */
private fun filterUsers(model: ChatUserSelectorViewModel) {
    val filtered = model.fetchedUsers.filter { user -> user.fullName?.lowercase()?.contains(model.searchString.lowercase()) == true }

    // The list is cleared and refilled in place rather than replaced, so the view model keeps the
    // same list object.
    model.filteredUsers.clear()
    model.filteredUsers.addAll(filtered)
}

@Composable
fun SelectUsers(vm: ChatUserSelectorViewModel) {
    // Fixed at 88dp tall, so the row keeps its height whether it shows the placeholder or real
    // selections.
    LazyRow(modifier = Modifier.fillMaxWidth().wrapContentHeight(Alignment.CenterVertically).height(88.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically) {
        item {
            // With the 16dp item spacing this spacer puts the first real item 32dp from the
            // leading edge; at the end, the 16dp gap plus the 20dp spacer leave 36dp.
            Spacer(modifier = Modifier.width(16.dp))
        }

        // Shown only when nothing is selected, as a tinted avatar icon above a grey bar.
        if (vm.selectedUsers.isEmpty()) {
            item {
                SelectUsersEmptySelectedItem()
            }
        }

        // Items are built by index from selectedUsers, so removing a user from the list drops its
        // item on the next composition.
        items(vm.selectedUsers.count()) { it ->
            val user: User = vm.selectedUsers[it]
            SelectUsersSelectedItem(vm, user)
        }

        item {
            Spacer(modifier = Modifier.width(20.dp))
        }
    }
}

@Composable
private fun SelectUsersEmptySelectedItem() {
    Column(modifier = Modifier.width(55.dp), verticalArrangement = Arrangement.spacedBy(7.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painter = painterResource(R.drawable.icon_avatar), contentDescription = null, modifier = Modifier.size(45.dp).clip(CircleShape), colorFilter = ColorFilter.tint(MaterialTheme.customColorScheme.surface.secondary))

        // Placeholder bar in place of the name
        Row(modifier = Modifier.background(MaterialTheme.placeholderColor, RoundedCornerShape(6.dp)).size(40.dp, 6.dp)) {
        }
    }
}

@Composable
private fun SelectUsersSelectedItem(model: ChatUserSelectorViewModel, user: User) {
    Column(modifier = Modifier.width(55.dp), verticalArrangement = Arrangement.spacedBy(7.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Box {
            AvatarView(SYAvatarTypeConfiguration(type = SYAvatarType.Type45, imageUrl = user.profileImageUrl.value, text = user.fullName ?: "Unknown Name"))

            // The badge is 18dp, aligned to the avatar box's bottom-end corner and offset 2dp
            // right and down, so it sticks out slightly past the avatar.
            Box(modifier = Modifier
                .size(18.dp)
                .offset(2.dp, 2.dp)
                .background(MaterialTheme.customColorScheme.interactive.primary, CircleShape)
                .border(2.dp, MaterialTheme.customColorScheme.border.primary, CircleShape)
                .wrapContentSize(Alignment.Center)
                .align(Alignment.BottomEnd)
                .clickableWithoutRipple(onClick = {
                    model.selectedUsers.removeAll { ite -> ite.userId == user.userId }
                })) {
                Image(painter = painterResource(R.drawable.x), contentDescription = null, modifier = Modifier.size(8.dp), colorFilter = ColorFilter.tint(
                    MaterialTheme.customColorScheme.icon.primary))
            }
        }

        // Uses firstName instead of fullName and has no fallback text.
        Text(text = user.firstName!!, style = SYTextStyle.syTextStyleXS(FontWeight.SemiBold, MaterialTheme.customColorScheme.text.primary), overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
}
