/*
 * Renders the chat list screen as a pull-to-refresh lazy list whose sticky header holds an
 * optional module-supplied top view and a search bar, followed by chat rows or a loading or empty
 * placeholder. The view model supplies the filtered chats as observed state, holds the scroll
 * position that is restored on entry and saved when a row is tapped, and reloads, recounts unread
 * chats and re-sorts on pull. A floating menu offers three chat types, and each opens a bottom
 * sheet hosting the creation wizard. Finishing the wizard selects the new chat and closes that
 * sheet.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatList

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.component.SYSearchBar
import com.dratebex.androidcoresdk.component.floatingMenu.SYFloatingButtonMenu
import com.dratebex.androidcoresdk.component.floatingMenu.SYPopoverMenuItem
import com.dratebex.androidcoresdk.core.architecture.SYBottomSheetTopBar
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatList.chatCreating.ChatCreatingWizardAndroidOS
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch


@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ChatListViewAndroidOS(
    chatListVM: ChatListViewModel,
    onSelectChat: (Chat) -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    val listState = rememberLazyListState()
    val chats by chatListVM.filteredChats.collectAsState()
    var searchString by remember { mutableStateOf("") }
    var customViewProvider by remember { mutableStateOf<ChatListCustomTopViewProvider?>(null) }
    // Measured header height in pixels, set by onGloballyPositioned in the sticky header; it stays
    // 0 until the header is first laid out, so the restore effect may see 0.
    var stickyHeaderHeight by remember { mutableIntStateOf(0) }
    val currentUserId = Session.shared.currentUser?.userId

    // Runs once when the screen enters composition: onChatComposed is called before the saved
    // position is read, and onViewAppear only after any scroll restore.
    LaunchedEffect(Unit) {
        chatListVM.onChatComposed()
        val currentScrollPosition = chatListVM.scrollPosition.value.itemIndex

        // Restores only when chats are already present and the saved index is inside the list, so
        // an empty list or a stale index past the end skips scrolling.
        if (chats.isNotEmpty() && currentScrollPosition < chats.size) {
            // Saved indexes 0 to 2 restore to the top, and larger ones are kept, so an index of 2
            // gives 0 and 5 gives 5.
            val startPosition =
                if (currentScrollPosition < 3) {
                    0
                } else {
                    currentScrollPosition
                }
            // Offset the saved position by the height of the sticky header
            val scrollOffset = if (currentScrollPosition == 0) 0 else 40 - stickyHeaderHeight
            listState.scrollToItem(startPosition, scrollOffset)
        }
        chatListVM.onViewAppear()
    }

    // Every module implementing ChatListCustomTopViewProvider gets onBeforeLoadingChatListScreen,
    // but when several match, only the last one in the list stays as the header provider.
    LaunchedEffect(Unit) {
        for (module in SYModuleManager.shared.modules) {
            if (module is ChatListCustomTopViewProvider) {
                module.onBeforeLoadingChatListScreen()
                customViewProvider = module
            }
        }
    }

    Scaffold(
        floatingActionButton = {
            ChatListViewFloatingButton(chatListVM, onSelectChat)
        }
    ) { _ ->
        SwipeRefresh(
            state = rememberSwipeRefreshState(chatListVM.listRefreshing),
            onRefresh = {
                chatListVM.viewModelScope.launch(Dispatchers.Default) {
                    chatListVM.refreshChatList()
                    chatListVM.updateUnreadChatNumbers()
                    chatListVM.sortChatList()
                }
            }
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(start = 10.dp, end = 10.dp, bottom = 100.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The sticky header needs the ExperimentalFoundationApi opt-in declared on this
                // function, and its measured height feeds the scroll-restore offset.
                stickyHeader {
                    Column(
                        modifier = Modifier
                            .background(MaterialTheme.customColorScheme.surface.page, RectangleShape)
                            .padding(vertical = 10.dp)
                            .fillMaxWidth()
                            .onGloballyPositioned { coordinates ->
                                stickyHeaderHeight = coordinates.size.height
                            },
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        customViewProvider?.CustomChatListTopView()
                        // The first callback logs a filter event only for a non-empty query, while
                        // the second keeps the local text and the view model filter in step on
                        // each change.
                        SYSearchBar(searchString, "Search", {
                            if (searchString.isNotEmpty()) {
                                SYTrack.shared.trackEvent("chatListFiltered", mapOf("searchQuery" to searchString))
                            }
                        }, { _searchString ->
                            searchString = _searchString
                            chatListVM.setFilter(searchString)
                        }, onClear = {
                            searchString = ""
                            chatListVM.setFilter("")
                        })

                    }
                }

                // With no chats, fetchingInProgress chooses between the loading row and the
                // empty-state row.
                if (chats.isEmpty()) {
                    if (chatListVM.fetchingInProgress) {
                        item { ChatListLoadingItem() }
                    } else {
                        item { ChatListEmptyItem() }
                    }
                } else {
                    // A spacer goes before every row except the first, so gaps appear only between
                    // rows.
                    itemsIndexed(chats) { index, it ->
                        if (index != 0) {
                            Spacer(Modifier.height(10.dp))
                        }
                        ChatListItemAndroidOS(it, chatListVM, currentUserId) {
                            // The tapped index is saved with offset 0 before navigating, and the
                            // restore effect reads it the next time the screen is composed.
                            chatListVM.scrollPositionManager.saveScrollPosition(index, 0)
                            onSelectChat(it)
                        }
                    }

                    // While more chats are being fetched, a loading row follows the existing ones.
                    if (chatListVM.fetchingInProgress) {
                        item { ChatListLoadingItem() }
                    }
                }
            }
        }
    }
}


/**
 * Shows an add button that expands into three items, each opening the creation sheet for the
 * direct, group or team chat type.
 */
@Composable
fun ChatListViewFloatingButton(vm: ChatListViewModel, onSelectChat: (Chat) -> Unit) {
    SYFloatingButtonMenu(
        Icons.Default.Add,
        menuItems = arrayOf(
            SYPopoverMenuItem(
                title = "Create Chat",
                icon = R.drawable.chat_comment_outline_icon,
                action = {
                    openBottomSheet(vm, onSelectChat, Chat.ChatType.direct)
                }
            ),
            SYPopoverMenuItem(
                title = "Create Chat Group",
                icon = R.drawable.create_chat_group_icon,
                action = {
                    openBottomSheet(vm, onSelectChat, Chat.ChatType.group)
                }
            ),
            SYPopoverMenuItem(
                title = "Team/Group Chat",
                icon = R.drawable.team,
                action = {
                    openBottomSheet(vm, onSelectChat, Chat.ChatType.team)
                }
            ),
        ),
        true,
        45.dp,
    )
}

/**
 * Builds a bottom sheet with no buttons that hosts the creation wizard for the given chat type,
 * then shows it through the shared sheet service.
 */
private fun openBottomSheet(
    vm: ChatListViewModel,
    onSelectChat: (Chat) -> Unit,
    chatType: Chat.ChatType
) {
    val conf = SYBottomSheetConfiguration(
        customTitleView = { SYBottomSheetTopBar() },
        customView = {
            ChatCreatingWizardAndroidOS(vm, chatType, {
                onSelectChat(it)
                BottomSheetService.shared.closeLastSheet()
            }, {
                BottomSheetService.shared.closeLastSheet()
            })
        },
        buttons = arrayListOf(),
        hidesByGesture = true,
        onDismiss = {
            BottomSheetService.shared.closeLastSheet()
        },
    )

    BottomSheetService.shared.show(conf)
}
