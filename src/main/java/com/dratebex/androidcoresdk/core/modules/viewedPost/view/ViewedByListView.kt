/*
 * Renders the "viewed by" sheet content for a post: a header with a summary message and a Close
 * action, a two-tab list that switches between members who viewed the post and members who did
 * not, and one row per member. ViewedPostButtonVM supplies the member lists, the header message
 * and the coroutine scope used for opening chats. Each row resolves the member's profile image
 * through SYCache first and falls back to UserService, caching what it loads. The mail button in a
 * row closes the top sheet through BottomSheetService before asking the chat module to open a
 * popup.
 */
package com.dratebex.androidcoresdk.core.modules.viewedPost.view

import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MailOutline
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.SYSegmentedControl
import com.dratebex.androidcoresdk.component.SYSegmentedControlBarType
import com.dratebex.androidcoresdk.component.SYSegmentedControlItem
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.SYAvatarType
import com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.TeamMember
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.modules.chat.SYChatModule
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.User.UserService
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import kotlinx.coroutines.launch

/**
 * Draws one tappable member row. When fullName holds null, "Unknown Name" is used both for the
 * label and for the avatar's text.
 */
@Composable
fun UserCell(member: TeamMember, vm: ViewedPostButtonVM, onTouchUser: (TeamMember) -> Unit) {
    val name = member.fullName.value ?: "Unknown Name"

    // Fill in the profile image from the cache, or load the profile and cache it
    LaunchedEffect(member) {
        // A member without a userId keeps whatever image it already has. The effect is keyed on
        // the member object, so the lookup runs again only when a different member is passed in.
        val userId = member.userId ?: return@LaunchedEffect
        // A cache hit ends the effect before any network call. The image URL is written into the
        // member's own state, so the AvatarView below recomposes with it.
        SYCache.shared.getUser(userId)?.let {
            member.profileImageUrl.value = it.profileImageUrl.value
            return@LaunchedEffect
        }

        // On a cache miss, the profile is fetched, wrapped in a User and stored under the same
        // userId, so later rows for that user hit the cache. A null fragment leaves the image
        // unchanged.
        try {
            val fragment = UserService.shared.getProfileFragment(userId)
            fragment?.let {
                val u = User(it)
                SYCache.shared.setUser(u, userId)
                member.profileImageUrl.value = u.profileImageUrl.value
            }
        } catch (e: Exception) {
            // Failures are only printed, and the row keeps rendering with whatever image value it
            // already had.
            print(e.message)
        }
    }

    Box(
        modifier = Modifier.fillMaxSize()
            .background(color = MaterialTheme.customColorScheme.appBackground, shape = RectangleShape)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 15.dp)
                .clickableWithoutRipple { onTouchUser(member) },
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AvatarView(
                conf = SYAvatarTypeConfiguration(
                    type = SYAvatarType.Type45,
                    imageUrl = member.profileImageUrl.value,
                    text = name,
                    userId = member.userId
                )
            )

            // weight(1f) gives the name the width left after the avatar and the chat button. A
            // long name is ellipsized instead of pushing the button off the row.
            Text(
                text = name,
                color = MaterialTheme.customColorScheme.text.tertiary,
                overflow = TextOverflow.Ellipsis,
                style = SYTextStyle.syTextStyleBodyText(),
                modifier = Modifier.weight(1f)
            )
            UserChatButton(member, vm)
        }
    }
}

@Composable
fun UserChatButton(
    member: TeamMember,
    vm: ViewedPostButtonVM,
    modifier: Modifier = Modifier
) {
    // Read on every recomposition, so signing in or out is reflected the next time the row
    // recomposes.
    val currentUserId = Session.shared.currentUser?.userId

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Hides the button on the signed-in user's own row. If both ids are null they compare
        // equal, so the button is hidden in that case too, leaving an empty Row.
        if (member.userId != currentUserId) {

            IconButton(onClick = {
                openChatView(vm,member)
            }) {
                Icon(
                    imageVector = Icons.Default.MailOutline,
                    contentDescription = "Mail",
                    tint = MaterialTheme.customColorScheme.icon.success
                )
            }

        }
    }
}

/**
 * The chat module is looked up by the string name "SYChatModule". If it is absent or has another
 * type, as? yields null and the tap does nothing.
 */
private fun openChatView(vm: ViewedPostButtonVM, member: TeamMember) {
    try {
        val module = SYModuleManager.shared.findModule("SYChatModule") as? SYChatModule
        module?.apply {
            // The launch is tied to the view model's scope rather than to this composable, whose
            // sheet is closed as the first step inside it.
            vm.viewModelScope.launch {
                BottomSheetService.shared.closeLastSheet()
                // If the cache yields no User for this member, the sheet has still been closed but
                // no chat popup opens.
                SYCache.shared.getUserFrom(member )?.let {
                    openChatPopup(it)
                }
            }
        }
    } catch (e: Exception) {
        // Logs the error and shows its message as a short toast on the application context.
        Log.e("ViewedByListView", e.localizedMessage ?: "Unknown error")
        Toast.makeText(SYApplication.shared.appContext, e.message, Toast.LENGTH_SHORT).show()
    }
}


@Composable
fun ViewedByListView(vm: ViewedPostButtonVM, onTouchUser: (TeamMember) -> Unit) {
    // Index 0 is the viewed tab and index 1 the not-viewed tab. The branch below relies on these
    // indices.
    val items = listOf(
        SYSegmentedControlItem(index = 0, title = "VIEWED"),
        SYSegmentedControlItem(index = 1, title = "NOT VIEWED")
    )

    // Starts on the viewed tab. Because it uses remember, the choice survives recomposition but
    // resets to 0 once this view leaves composition.
    var selectedIndex by remember { mutableIntStateOf(0) }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SYSegmentedControl(
            selected = selectedIndex,
            onSelectionChange = { selectedIndex = it },
            menuItems = items,
            controlStyle = SYSegmentedControlBarType.ViewedNotViewedStyle
        )
        Divider(color = MaterialTheme.customColorScheme.appBackground)

        // The 300dp height cap keeps a long member list scrolling inside the sheet instead of
        // growing it.
        LazyColumn(
            state = rememberLazyListState(),
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.fillMaxWidth()
                .background(color = MaterialTheme.customColorScheme.appBackground, shape = RectangleShape)
                .heightIn(max = 300.dp)
                .padding(top = 1.dp)
        ) {
            // Any index other than 0 shows the not-viewed list. Each member becomes its own lazy
            // item holding the row and a divider. Items carry no keys, so they are matched by
            // position when a list changes.
            if (selectedIndex == 0) {
                vm.viewedMembers.forEach {
                    item {
                        UserCell(it, vm) { onTouchUser(it) }
                        Divider(color = MaterialTheme.customColorScheme.appBackground)
                    }
                }
            } else {
                vm.notViewedMembers.forEach {
                    item {
                        UserCell(it, vm) { onTouchUser(it) }
                        Divider(color = MaterialTheme.customColorScheme.appBackground)
                    }
                }
            }
        }
    }
}

/**
 * Header bar, 54dp tall: a bold "VIEWED BY " label followed by vm.message on the left, and a Close
 * action on the right.
 */
@Composable
fun ViewedByListViewHeader(vm: ViewedPostButtonVM) {
    Row(
        modifier = Modifier.fillMaxWidth().height(54.dp).padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "VIEWED BY ",
                    style = SYTextStyle.syTextStyleSizeCG(
                        FontWeight.Bold,
                        MaterialTheme.customColorScheme.text.tertiary
                    )
                )
                Text(
                    text = vm.message,
                    style = SYTextStyle.syTextStyleSizeCG(
                        FontWeight.Normal,
                        MaterialTheme.customColorScheme.text.tertiary
                    )
                )
            }
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Close",
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .clickableWithoutRipple {
                        // Calls closeLastSheet, the same call openChatView makes before opening a
                        // chat, so this header is meant to sit inside a sheet managed by
                        // BottomSheetService.
                        BottomSheetService.shared.closeLastSheet()
                    }
                    .padding(10.dp),
                textAlign = TextAlign.Center,
                style = SYTextStyle.syTextStyleActionSheet(
                    FontWeight.Normal,
                    MaterialTheme.customColorScheme.text.action
                )
            )
        }
    }
}
