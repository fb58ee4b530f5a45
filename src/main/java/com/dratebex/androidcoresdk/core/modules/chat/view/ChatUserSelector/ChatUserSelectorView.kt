/*
 * Shows a Wear OS screen where the user picks someone to open a direct chat with, driven by a
 * ChatUserSelectorViewModel that the screen remembers. ChatUserSelectorView starts the first fetch
 * of users. While that fetch runs it shows a loading message, and after it ends it shows a
 * pull-to-refresh list of UserCell rows with a Cancel chip at the bottom. A tap on a row calls
 * createChat on the same view model, and after a success the row reads the view model's
 * selectedChat and passes it to complete.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatUserSelector

import androidx.wear.compose.material.Chip
import androidx.wear.compose.material.ChipDefaults
import androidx.wear.compose.material.PositionIndicator
import androidx.wear.compose.material.Scaffold
import androidx.wear.compose.material.TimeText
import androidx.wear.compose.material.Vignette
import androidx.wear.compose.material.VignettePosition
import androidx.wear.compose.material.rememberScalingLazyListState
import android.annotation.SuppressLint
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.MessageBox
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.AvatarViewDefault
import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.theme.SYListStyle
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import androidx.compose.ui.text.font.FontWeight
import kotlinx.coroutines.launch

@SuppressLint("RestrictedApi")
@Composable
fun ChatUserSelectorView(
    onCancel: () -> Unit,
    complete: (Chat) -> Unit,
) {

    // One list state is shared by the LazyColumn and the PositionIndicator, so the indicator
    // follows the list's scroll position.
    val listState = rememberLazyListState()

    // vignette part
    val vignetteState = remember { mutableStateOf(VignettePosition.TopAndBottom) }
    val showVignette = remember { mutableStateOf(true) } // toggle that regulates if vignette should show

    // view model
    var vm = remember { ChatUserSelectorViewModel() }
    if (vm == null) {
        MessageBox("ChatUserSelectorViewModel is null")
    }

    // Keyed on Unit, this effect runs when the view enters composition, and the didInitialFetch
    // check skips the fetch when the view model reports that one already happened.
    LaunchedEffect(Unit, block = {
        if(!vm.didInitialFetch()) {
            // The callback is empty because the screen reads the results from the view model's
            // fields, not from the callback.
            vm.getChatableUsers {}
        }
    })



    // While a fetch is running, the whole screen is replaced by the loading message, so the list
    // and the Cancel chip are not built until the fetch ends.
    if (vm.fetchingInProgress)
    {
        Column(
            modifier = Modifier.fillMaxSize().background(MaterialTheme.customColorScheme.surface.primary),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            MessageBox(stringResource(R.string.common_loading_label))
        }

    } else {

        // The refresh indicator is driven by the view model's listRefreshing value, and a pull
        // calls getChatableUsers with true, unlike the first fetch, which uses the default.
        SwipeRefresh(
            state = rememberSwipeRefreshState(vm.listRefreshing),
            onRefresh = {
                vm.getChatableUsers(true) {}
            },
            swipeEnabled = true,
            content = {
                Scaffold(
                    Modifier,
                    {
                        // Nothing in this code changes showVignette or vignetteState, so the
                        // vignette is always drawn at the top and bottom.
                        if (showVignette.value) {
                            Vignette(vignetteState.value)
                        }
                    },
                    {
                        // The PositionIndicator reads the same listState as the LazyColumn, so it
                        // tracks that list.
                        PositionIndicator(listState, Modifier)
                    },
                    timeText = { TimeText() },
                    content = {
                        // CONTENT
                        LazyColumn(
                            modifier = Modifier.background(Color.Transparent).fillMaxSize(),
                            state = listState,
                            contentPadding = PaddingValues(20.dp, 50.dp, 20.dp, 50.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {

                            // Each fetched user becomes its own lazy item, in the order of
                            // fetchedUsers, and each row passes the chat it creates straight to
                            // complete.
                            vm.fetchedUsers.forEach { User ->
                                item {
                                    UserCell(User, vm) { complete(it) }
                                }
                            }

                            // The Cancel chip is the last item, so the user reaches it only by
                            // scrolling past every user, and when the list is empty it is the only
                            // item shown.
                            item {
                                Spacer(modifier = Modifier.height(5.dp))
                                Chip(
                                    label = {
                                        Text("Cancel")
                                    },
                                    onClick = {
                                    onCancel()
                                    },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = 5.dp)
                                        .height(45.dp),
                                    colors = ChipDefaults.primaryChipColors()
                                )

                            }

                        }


                    },

                )

        }
        )

}

}

/**
 * Draws one tappable row for a user, and a tap creates a direct chat with that user through the
 * shared view model.
 */
@SuppressLint("RestrictedApi")
@Composable
fun UserCell(user: User, vm: ChatUserSelectorViewModel, complete: (Chat) -> Unit) {

        // The coroutine runs in the view model's viewModelScope, not in the composition. Each tap
        // launches a new createChat call, so repeated taps start several calls.
        val clickHandler: () -> Unit = {
            vm.viewModelScope.launch {
                // The request is a direct, bilateral chat with only this user selected. The user's
                // fullName is the announcer, or "Unknown" when fullName is null.
                val error = vm.createChat(
                    chatType = Chat.ChatType.direct,
                    chatDirection = Chat.ChatDirection.bilateral,
                    selectedUsers = listOf(user),
                    announcers = arrayListOf(user.fullName ?: "Unknown")
                )

                if (error == null)
                    // complete runs only when createChat returns no error and selectedChat is not
                    // null, and in any other case the tap does nothing visible.
                    vm.selectedChat?.let(complete)
            }
        }

        // The click target is the whole clipped box, and it has no ripple, so a tap gives no
        // visual feedback.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(SYListStyle.selection_RoundedCorner))
                .clickableWithoutRipple(onClick = clickHandler)
        ) {

            Row(
                modifier = Modifier
                    .background(MaterialTheme.customColorScheme.surface.primary)
                    .padding(10.dp)
                    .height(SYListStyle.selection_Height)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // When there is no image URL, the default avatar is shown. When the URL object
                // exists but its value is null, the avatar slot is left empty.
                if (user.profileImageUrl == null) {
                    AvatarViewDefault(size = SYListStyle.selection_Height)
                } else {
                    user.profileImageUrl?.value?.let { avatarUrlString ->
                        // url is string
                        AvatarView(profileImageUrl = Uri.parse(avatarUrlString),size = SYListStyle.selection_Height)
                    }
                }

                Spacer(modifier = Modifier.width(5.dp))

                // A missing name is shown as "Unknown user", which differs from the "Unknown" used
                // as the announcer.
                Text(
                    user.fullName ?: "Unknown user",
                    overflow = TextOverflow.Ellipsis,
                    style = SYTextStyle.syTextStyleTeamPostHeader(
                        FontWeight.Normal,
                        MaterialTheme.customColorScheme.component.chat.listItemTitle
                    ),
                    )

            }


    }

        // This spacer sits inside the same lazy item, below the row, and leaves a 2 dp gap between
        // rows.
        Spacer(modifier = Modifier.height(2.dp))

}
