/*
 * Builds a Wear OS chat list screen with a search field and a preview of one list row. On first
 * appearance the screen either loads unread counts or re-sorts the chats, and while a fetch runs
 * with nothing to show it displays only a loading message. Otherwise it shows a swipe-to-refresh
 * scaling list: a header, a "New Chat" chip, a search field, then one row per entry of the view
 * model's filteredChats flow. Each edit in the search field goes to the view model's filter, which
 * changes that flow. Tapping a row, or finishing the creation wizard, sets a selected-chat state,
 * and a keyed effect navigates from that state to the chat's route.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatList

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.wear.compose.material.Card
import androidx.wear.compose.material.Chip
import androidx.wear.compose.material.ChipDefaults
import androidx.wear.compose.material.ListHeader
import androidx.wear.compose.material.PositionIndicator
import androidx.wear.compose.material.Scaffold
import androidx.wear.compose.material.ScalingLazyColumn
import androidx.wear.compose.material.Text
import androidx.wear.compose.material.TimeText
import androidx.wear.compose.material.Vignette
import androidx.wear.compose.material.VignettePosition
import androidx.wear.compose.material.rememberScalingLazyListState
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.MessageBox
import com.dratebex.androidcoresdk.component.applyCharacterLimit
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.modules.chat.SYChatModule
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatList.chatCreating.ChatCreatingWizardWearOS
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.api.graphql.fragment.ChatFragment
import kotlinx.coroutines.launch

/**
 * Single-line search field that keeps its text in local remembered state and pushes every accepted
 * edit into the view model's filter, so the list filters while typing; the Done key hides the
 * keyboard and hands the current text to onDone.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun BasicInput(vm: ChatListViewModel, onDone: (String) -> Unit) {
    // Starts empty whenever the field enters composition; the view model's filter is not touched
    // until the first edit.
    var searchString by remember { mutableStateOf("") }
    // The controller can be null, hence the safe call when hiding it.
    val keyboardController = LocalSoftwareKeyboardController.current
    val inputTextColor = MaterialTheme.customColorScheme.component.chat.inputText

    // The limit helper gets both the previous and the new text with a cap of 200; searchString is
    // assigned first, so setFilter receives the capped text rather than the raw input.
    BasicTextField(value = searchString,
        onValueChange = { it ->
            searchString = applyCharacterLimit(searchString, it, 200)
            vm.setFilter(searchString)
        },

        modifier = Modifier
            .fillMaxWidth()
            .height(30.dp),
        textStyle = TextStyle(color = inputTextColor, fontSize = 14.sp),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = {
            keyboardController?.hide()
            onDone(searchString)
        }),
        decorationBox = { innerTextField ->
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
                // Placeholder shown while the field is empty
                if (searchString.isEmpty()) {
                    // Drawn in the same CenterStart-aligned Box as the input, so the placeholder
                    // sits where the typed text will appear.
                    Text(
                        text = stringResource(R.string.chat_search),
                        color = MaterialTheme.customColorScheme.text.secondary,
                        fontSize = 14.sp
                    )
                }
                // The decoration box must call innerTextField for the editable text to be shown at
                // all.
                innerTextField()
            }
        })
}


/**
 * Entry screen for the chat list; it reads its data from chatListVM and uses navController only to
 * open a single chat.
 */
@Composable
fun ChatListView(chatListVM: ChatListViewModel, navController: NavHostController) {
    // Starts centred on the first item, the "Chats" header, with a scroll offset of 90 pixels.
    val state = rememberScalingLazyListState(initialCenterItemIndex = 0, initialCenterItemScrollOffset = 90)
    val vignetteState = remember { mutableStateOf(VignettePosition.TopAndBottom) }
    val showVignette = remember { mutableStateOf(true) }
    // Nullable copy of chatListVM; every later use goes through a safe call on it.
    var viewModel: ChatListViewModel? = chatListVM
    val openDialog = remember { mutableStateOf(false) }
    val spareFlag = remember { mutableStateOf(false) }
    // mutableStateOf compares by equality by default, so assigning the chat that is already
    // selected does not restart the navigation effect below.
    var selectedChat = remember { mutableStateOf<Chat?>(null) }
    val reservedFlag = remember { mutableStateOf(false) }
    // collectAsState recomposes this screen whenever the filtered list changes.
    val chats = chatListVM.filteredChats.collectAsState();

    // Keyed on Unit, so it runs once each time the screen enters composition: before any initial
    // fetch it calls updateUnreadChatNumbers, after one it only re-sorts, and in both cases it
    // then calls onViewAppear.
    LaunchedEffect(Unit) {
        if (!chatListVM.didInitialFetch()) {
            chatListVM.updateUnreadChatNumbers()
        }
        else {
            chatListVM.sortChatList()
        }
        chatListVM.onViewAppear()
    }

    // Navigate to the chosen chat when the chat module is registered
    LaunchedEffect(selectedChat.value) {
        (SYModuleManager.shared.findModule("SYChatModule") as? SYChatModule)?.let {
            // The inner it is the chat id, shadowing the module; a null selection or a chat
            // without an id navigates nowhere, and an id of "abc" gives the route "chat/abc".
            selectedChat.value?.id?.let {
                navController.navigate("chat/${it}")

            }
        }
    }

    when {
        // The loading message replaces the list only while a fetch runs and the filtered list is
        // empty, so cached or matching chats stay visible during a refresh.
        chatListVM.fetchingInProgress && chats.value.isEmpty() -> {
            MessageBox(stringResource(R.string.common_loading_label))
        }

        else -> {
            // The refresh indicator follows listRefreshing; the refresh work runs in
            // viewModelScope, so it is tied to the view model rather than to this composable.
            SwipeRefresh(
                state = rememberSwipeRefreshState(chatListVM.listRefreshing),
                onRefresh = {
                    viewModel?.let {
                        // refreshChatList and updateUnreadChatNumbers are called in that order
                        // inside one coroutine.
                        it.viewModelScope.launch {
                            it.refreshChatList()
                            it.updateUnreadChatNumbers()
                        }
                    }
                },
                content = {
                    Scaffold(
                        vignette = {
                            when {
                                // A when with a single branch, so no vignette is drawn while
                                // showVignette is false.
                                showVignette.value -> Vignette(vignettePosition = vignetteState.value)
                            }

                        },
                        positionIndicator = {
                            PositionIndicator(scalingLazyListState = state, modifier = Modifier)
                        },
                        timeText = { TimeText() },
                        content =
                        {
                            val chatCellSideMargin = 10.dp
                            ScalingLazyColumn(
                                modifier = Modifier.fillMaxSize(),
                                state = state,
                                contentPadding = PaddingValues(
                                    top = 25.dp,
                                    start = chatCellSideMargin,
                                    end = chatCellSideMargin,
                                    bottom = 10.dp
                                ),
                                verticalArrangement = Arrangement.Center
                            ) {
                                // The first three items are fixed, so chat rows begin at list
                                // index 3.
                                item {
                                    ListHeader {
                                        Text(text = "Chats")
                                    }
                                }
                                // Only opens the creation popup; the wizard's result is handled
                                // further down.
                                item {
                                    Chip(
                                        label = { Text(text = "New Chat") },
                                        onClick = { openDialog.value = true },
                                        modifier = Modifier
                                            .height(55.dp)
                                            .padding(start = 5.dp, end = 5.dp, bottom = 5.dp),
                                        colors = ChipDefaults.primaryChipColors()
                                    )
                                }
                                // The card's own onClick is empty, so taps are handled by the text
                                // field inside it.
                                item {
                                    Card(
                                        onClick = {},
                                        modifier = Modifier
                                            .height(55.dp)
                                            .padding(start = 5.dp, end = 5.dp, bottom = 5.dp),
                                        contentColor = MaterialTheme.customColorScheme.component.chat.inputText
                                    ) {
                                        // onDone sets the filter to the last input, which is the
                                        // same capped text the field already passed on its last
                                        // edit.
                                        viewModel?.let { vm ->
                                            BasicInput(vm) { lastInput ->
                                                vm.setFilter(lastInput)
                                            }
                                        }
                                    }
                                }
                                // Items are added without keys, so rows are matched to chats by
                                // position when the list changes.
                                for (chat in chats.value) {
                                    item {
                                        ChatListItem(
                                            chat, onClick = {
                                                if (chat.id != null) {
                                                    // Rows whose chat has a null id are ignored, since
                                                    // navigation needs an id.
                                                    selectedChat.value = chat
                                                }
                                            }
                                        )
                                    }
                                }
                            }

                            if (openDialog.value) {
                                // While the popup is open, Back closes it instead of leaving the
                                // screen.
                                BackHandler(enabled = openDialog.value, onBack = { openDialog.value = false })
                                Popup {
                                    // A null chat from the wizard only closes the popup; a
                                    // non-null chat is also selected, which fires the navigation
                                    // effect.
                                    ChatCreatingWizardWearOS(complete = { chat ->
                                        openDialog.value = false
                                        chat?.let { newChat ->
                                            selectedChat.value = newChat
                                            // The duplicate check runs against the full vm.chats
                                            // list, not the filtered one, so a chat that is hidden
                                            // by the current search is not added a second time.
                                            viewModel?.let { vm ->
                                                if (!vm.chats.value.any { it.id == newChat.id }) {
                                                    // Inserted at index 0, so a new chat goes to the
                                                    // top: with chats [A, B], adding C gives [C, A, B].
                                                    vm.addChat(newChat, 0)
                                                }
                                            }

                                        }

                                    })
                                }
                            }
                        }
                    )
                })
        }


    }
}


@Preview()
@Composable
fun ChatListView_Preview() {

    // Sample chat built from a ChatFragment filled with placeholder values.
    val chat = Chat(
        ChatFragment(
            id = "id",
            userId = "userId",
            chatTitle = "Sample Chat",
            customChatTitle = "Custom chat title",
            token = "token",
            chatType = "direct",
            chatDirection = "bilateral",
            announcers = null,
            modifiedAt = "yesterday",
            createdById = "created_by_id",
            deletedAt = "deleted at",
            createdAt = "11/10/2022",
            viewedAt = "Viewed At",
            devices = null,
            lastMessage = "Hello",
            team = null,
            participants = null,
            chatViewedBy = null,
            lastMessages = null,
            blocks = null,
            isBlockedBy = null,
            isMuted = null,
            fullTeam = false,
            numberScheduledMessages = 1
        )
    )

    // The preview renders only one row, since the full screen needs a view model and a navigation
    // controller; the tap handler is left empty.
    ChatListItem(
        chat, onClick = {

        }
    )
}
