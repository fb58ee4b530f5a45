/*
 * Builds a chat screen in Jetpack Compose: a nested navigation host with a message-list route and
 * a settings route, and a message list that loads, pages and scrolls. ChatViewAndroidMain runs the
 * side effects: the first fetch, the scroll to a target message or to the bottom, loading more
 * when scrolling stops at either end, and scrolling on keyboard changes. It hands the list state
 * to ChatViewAndroidMainBody, which draws the list, the toolbar, the footer, the upload strip and
 * the input. The view model's fields (chatMessages, fetchingInProgress, scrollToBottom, the centre
 * position, the paging flags) are shared by both. Message positions pass through lazyColumnIndex
 * because an optional "load earlier" row shifts every list index by one.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

import android.content.Context
import android.util.Log
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.MessageBox
import com.dratebex.androidcoresdk.component.SYAlertViewConfiguration
import com.dratebex.androidcoresdk.component.SYButton
import com.dratebex.androidcoresdk.component.SYLightbox.DefaultLightboxDataSource
import com.dratebex.androidcoresdk.component.SYUploadingCollectionView
import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.foundation.ChatMessage
import com.dratebex.androidcoresdk.core.foundation.ChatMessageEx
import com.dratebex.androidcoresdk.core.modules.chat.view.components.ChatBubble
import com.dratebex.androidcoresdk.core.service.lightbox.SYLightboxItem
import com.dratebex.androidcoresdk.core.service.lightbox.SYLightboxService
import com.dratebex.androidcoresdk.core.service.media.MediaService
import com.dratebex.androidcoresdk.core.service.media.uploader.FileUploadTask
import com.dratebex.androidcoresdk.core.service.media.uploader.UploadingStatus
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.SYMoment
import com.dratebex.androidcoresdk.utils.handleUrlAction
import com.dratebex.androidcoresdk.utils.keyboardAsState
import com.dratebex.androidcoresdk.utils.syNavGraphComposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Entry point: hosts the chat's own navigation graph with a private controller, and passes the
 * outer controller and both chat callbacks down to the routes.
 */
@Composable
fun ChatViewAndroid(
    vm: ChatViewModel,
    messageToScrollTo: String? = null,
    searchString: String? = null,
    navController: NavHostController,
    onCancelChat: (Chat) -> Unit = {},
    onDeleteChat: (Chat) -> Unit = {}
) {
    // Separate controller for the inner graph, so moving between the message list and the settings
    // leaves the caller's back stack alone.
    val chatNavController = rememberNavController()
    // Keyed on isChatRemoteClosed, so it runs again each time that flag changes, and also on first
    // composition. Only the true state calls onDeleteChat with the current chat.
    LaunchedEffect(vm.isChatRemoteClosed) {
        if(vm.isChatRemoteClosed)  onDeleteChat(vm.chat)
    }
    // "chat" is the nested graph's route, so the screen opens on that graph's own start
    // destination, "chatview".
    NavHost(navController = chatNavController, startDestination = "chat") {
        chatGraph(chatNavController, navController, vm, messageToScrollTo, searchString, onCancelChat  , onDeleteChat)

    }

}

/**
 * Runs the list's side effects and keeps their shared state (list state, sticky flag, fade alpha),
 * then hands everything to the body for drawing.
 */
@Composable
fun ChatViewAndroidMain(vm: ChatViewModel, messageToScrollTo: String? = null, searchString: String? = null) {
    // Starts from the position saved in the model (centerItemIndex/centerItemOffset), which the
    // scroll collector below keeps updated. A list composed again comes back where it was left.
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = vm.centerItemIndex, initialFirstVisibleItemScrollOffset = vm.centerItemOffset)

    // Observed state: a change relaunches the keyboard effect further down.
    val isKeyboardShown by keyboardAsState()


    // Use context for placement in the model
    val context    = LocalContext.current
    val focusManager = LocalFocusManager.current

    // Composition-bound scope for work launched from plain callbacks, such as fetch completions
    // and button clicks, which cannot suspend themselves.
    val scope = rememberCoroutineScope()

    // Sticky-bottom flag, set whenever the list is scrolled to the bottom
    val shouldStickToBottom = remember { mutableStateOf(false) }
    // Disable sticky scroll as soon as the user drags the list manually
    val nestedScrollConnection = remember {
        // Remembered so one connection lasts across recompositions. Both callbacks return
        // Offset.Zero, so the connection consumes no scroll and only observes it.
        object : NestedScrollConnection {

            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
                super.onPostScroll(consumed, available, source)
                return Offset.Zero
            }

            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Only the UserInput source clears the flag. Scroll reported with other sources,
                // such as flings, leaves it as it is.
                if (source == NestedScrollSource.UserInput) {
                    shouldStickToBottom.value = false
                }
                return Offset.Zero
            }
        }
    }

    // Smooth fade-in animation for chat content
    var showContent by remember { mutableStateOf(false) }
    // Keyed on Unit, so the fade starts once per entry into composition. With the 300 ms wait and
    // the 200 ms tween, content is fully opaque about 500 ms after the screen appears.
    LaunchedEffect(Unit) {
        // Small delay to let the screen settle before starting animation
        kotlinx.coroutines.delay(300)
        showContent = true
    }
    // Animates between 0 and 1 as showContent flips, and feeds the alpha modifier in the body.
    val contentAlpha by animateFloatAsState(
        targetValue = if (showContent) 1f else 0f,
        animationSpec = tween(durationMillis = 200),
        label = "contentAlpha"
    )

    // Runs once on entry. The completion lambda decides between jumping to a requested message and
    // jumping to the bottom.
    LaunchedEffect(Unit) {
        // 1. Fetch initial messages and scroll if needed
        vm.getChatMessages(messageToScrollTo, {
            if (messageToScrollTo != null) {
                // In this branch the loading flag is cleared before the scroll, so the body swaps
                // the loading label for the list, and the 500 ms wait that follows gives that list
                // time to lay out.
                vm.fetchingInProgress = false
                // Small delay so the LazyColumn has measured the content
                scope.launch {
                    kotlinx.coroutines.delay(500)

                    // Index into vm.chatMessages, not into the LazyColumn. A missing id gives -1
                    // and no scroll happens.
                    val targetIndex = vm.chatMessages.indexOfFirst { it.message.id == messageToScrollTo }
                    if (targetIndex >= 0) {
                        // Compares the message index against the last laid-out list index, and
                        // sets the sticky flag when the target sits at or past that position.
                        if (targetIndex >= listState.layoutInfo.totalItemsCount - 1) {
                            shouldStickToBottom.value = true
                        }
                        // Converts to a list index first. For example, with the "load earlier" row
                        // present, message 5 becomes item 6.
                        scrollTo(listState, lazyColumnIndex(vm, targetIndex))
                    }
                }
            } else {
                // Nothing to scroll to on an empty chat. Either way the loading flag is cleared on
                // the next step, so the body stops showing the loading label.
                if (vm.chatMessages.isNotEmpty()) {
                    scope.launch {
                        // Not animated: the list is not laid out yet, and an animated scroll needs its layout.
                        scrollToBottom(vm, listState, shouldStickToBottom, animate = false)
                    }
                }
                vm.fetchingInProgress = false
            }
        })

        // 2. Mark chat as viewed
        vm.onViewAppear()
    }

    // Appear/Disappear
    DisposableEffect(key1="") {

        // Pairs with onViewAppear in the first effect. The constant key means this registers once
        // and fires only when the screen leaves composition.
        onDispose {
            vm.onViewDisappear()
        }
    }

    // Update center position and load more data when scrolling stops
    LaunchedEffect(listState) {
        // Emits whenever scrolling starts or stops, or the first visible item or its offset
        // changes. collect handles one value at a time, so while a load below is awaited no
        // further emission is processed.
        snapshotFlow { Pair(listState.isScrollInProgress, listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset) }
            .collect { (isScrolling, itemInfo) ->
                // The first item is updated even while scrolling, other items only once scrolling stops
                val shouldUpdatePosition = if (vm.centerItemIndex == 0) {
                    true
                } else {
                    !isScrolling
                }
                
                if (shouldUpdatePosition) {
                    vm.updateCenterPositionFromListState(listState, isScrolling)
                }
                
                // Paging is checked only at rest, so a fling that passes the top does not start a
                // load halfway through.
                if (!isScrolling) {
                    val layout = listState.layoutInfo
                    val visibleItemsInfo = layout.visibleItemsInfo

                    if (visibleItemsInfo.isNotEmpty()) {
                        val firstIndex = visibleItemsInfo.first().index
                        val lastIndex = visibleItemsInfo.last().index
                        // Offset of the first visible item. A value of 0 or more means its top
                        // edge is not above the viewport, i.e. the list is fully at the top.
                        val offset = visibleItemsInfo.first().offset

                        // Load older messages when the top of the list is reached
                        if (firstIndex == 0 && offset >= 0 && vm.canLoadMorePrevData) {

                            // startFetching/endFetching bracket the load. endFetching sits in
                            // finally, so a thrown error still resets the fetching state.
                            vm.startFetching()
                            val prevCount = vm.chatMessages.size

                            try {
                                vm.awaitGetMoreEarlierMessages()

                                // Keep the item the user was on before the load in view
                                val added = (vm.chatMessages.size - prevCount).coerceAtLeast(0)
                                listState.scrollToItem(lazyColumnIndex(vm, added), 0)

                            } catch (e: Exception) {
                                Log.e("Scroll", "Error loading older messages", e)
                            } finally {
                                vm.endFetching()
                            }

                        // Load newer messages when the bottom of the list is reached
                        } else if (lastIndex == listState.layoutInfo.totalItemsCount - 1 && offset <= 0 && vm.canLoadMoreNextData) {

                            vm.startFetching()

                            try {
                                // No position correction follows here, unlike the older-messages
                                // branch.
                                vm.awaitGetMoreMessages()
                            } catch (e: Exception) {
                                Log.e("Scroll", "Error loading newer messages", e)
                            } finally {
                                vm.endFetching()
                            }
                        }


                    }
                }
            }
    }

    // Scroll to the bottom when the model requests it; a message added relaunches it too, as a request made
    // before the reset below was composed leaves the flag true
    LaunchedEffect(vm.scrollToBottom, vm.chatMessages.size) {
        // Jumps without animation, then clears the request so a later change in message count does
        // not scroll again.
        if (vm.scrollToBottom) {
            scrollToBottom(vm, listState, shouldStickToBottom, animate = false)
            vm.scrollToBottom = false
        }
    }

    // Scroll to the bottom when the keyboard appears
    LaunchedEffect(isKeyboardShown ) {
        // Runs only when the keyboard appears. Hiding it relaunches the effect but does nothing.
        if (isKeyboardShown ) {
            scrollToBottom(vm, listState, shouldStickToBottom)

            // Delay to ensure the scroll is complete, then scroll again
            kotlinx.coroutines.delay(300)
            // Repeats the scroll after the pause. The outer Box applies imePadding, so the
            // viewport height can still be changing while the keyboard appears.
            scrollToBottom(vm, listState, shouldStickToBottom)
        }
    }

    ChatViewAndroidMainBody(contentAlpha , vm, nestedScrollConnection, listState, scope, messageToScrollTo, searchString = searchString, context, focusManager)
}


/**
 * Draws the screen from the model's current state. Paging, position anchoring and upload actions
 * run through the scope and list state passed in.
 */
@Composable
private fun ChatViewAndroidMainBody(
    contentAlpha: Float,
    model: ChatViewModel,
    nestedScrollConnection: NestedScrollConnection,
    listState: LazyListState,
    scope: kotlinx.coroutines.CoroutineScope,
    messageToScrollTo: String?,
    searchString: String?,
    context: Context,
    focusManager: FocusManager
) {

    // imePadding shrinks the whole screen above the keyboard, so the list and the input stay
    // visible while typing.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(MaterialTheme.customColorScheme.component.chat.viewBackground)
        .imePadding())
    {

        // Applies the fade from ChatViewAndroidMain to everything inside, including the loading
        // label.
        Box(modifier = Modifier
            .alpha(contentAlpha)) {

            // The loading label replaces the list only while a fetch runs with no messages yet.
            // Later fetches keep the list on screen.
            if(model.fetchingInProgress && model.chatMessages.isEmpty()) {
                MessageBox(stringResource(R.string.common_loading_label))
            }else {


                // Message list
                Column(modifier = Modifier
                    .fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally
                )
                {
                    // Unilateral chats get a banner above the list. Whether the input appears is
                    // decided separately further down.
                    if (model.chat.chatDirection == Chat.ChatDirection.unilateral) {
                        ChatViewAndroidMainDisabledReplyIndicator()
                    }

                    // Not reversed, so the oldest message is at the top and "bottom" means the
                    // last index. That is why scrollToBottom targets the last message.
                    LazyColumn(

                        state = listState,
                        reverseLayout = false,
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .nestedScroll(nestedScrollConnection)
                    ) {
                        // When present, this row is list item 0, which is the offset
                        // lazyColumnIndex adds.
                        if (model.canLoadMorePrevData) {
                            item {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(vertical = 8.dp, horizontal = 10.dp)
                                ) {
                                    Spacer(modifier = Modifier.weight(1f))
                                    SYButton(modifier = Modifier.wrapContentSize(Alignment.Center),
                                        stringResource(R.string.chat_loadmore_older),
                                        12, onClick = {
                                            val prevCount = model.chatMessages.size

                                            // Load older messages and keep the previously visible messages in view
                                            model.getMoreEarlierMessages(completion = {
                                                scope.launch {
                                                    // Same anchoring as the automatic top-of-list load:
                                                    // skip past the messages that were added, so the
                                                    // previously first message stays at the top.
                                                    val added = (model.chatMessages.size - prevCount).coerceAtLeast(0)
                                                    listState.scrollToItem(lazyColumnIndex(model, added), 0)
                                                }
                                            })
                                        },
                                        backgroundColor = MaterialTheme.customColorScheme.component.button.disabledBackground,
                                        shape = RoundedCornerShape(50),
                                        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 0.dp))
                                    Spacer(modifier = Modifier.weight(1f))
                                }
                            }
                        }

                        // Keys keep item state attached to the right message when older ones are
                        // prepended. Messages without an id fall back to hashCode, and LazyColumn
                        // requires every key to be unique.
                        items(model.chatMessages, key = { ex -> ex.message.id ?: ex.hashCode() }) { ex ->
                            Column {
                                ChatViewAndroidMainMessageBubble(
                                    model,
                                    messageToScrollTo,
                                    searchString,
                                    context,
                                    focusManager,
                                    ex
                                )
                            }
                        }

                        // Placed after the messages, so when present it is the last list item, the
                        // one the bottom-paging check looks for.
                        if (model.canLoadMoreNextData) {
                            item {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(vertical = 8.dp, horizontal = 10.dp)
                                ) {
                                    Spacer(modifier = Modifier.weight(1f))
                                    SYButton(modifier = Modifier.wrapContentSize(Alignment.Center),
                                        stringResource(R.string.chat_loadmore_newer),
                                        12, onClick = {

                                            model.getMoreMessages()
                                        },
                                        backgroundColor = MaterialTheme.customColorScheme.component.button.disabledBackground,
                                        shape = RoundedCornerShape(50),
                                        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 0.dp))
                                    Spacer(modifier = Modifier.weight(1f))
                                }
                            }
                        }
                    }

                    // Typing line and toolbar, then footer items, both pinned between the list and
                    // the input, outside the scrolling area.
                    ChatViewAndroidMainDynamicChatViewTools(model)
                    ChatViewAndroidMainFooterItemView(model)

                    // The upload strip and its divider appear only while the uploader holds tasks.
                    // Taps on info and close go to the helpers below.
                    if (model.fileUploader.uploadingTasks.isNotEmpty()) {
                        Divider()
                        SYUploadingCollectionView(model.fileUploader, onTapInfoButton = {
                                task -> onInfoButtonTouch(task)
                        }, onTapCloseButton = {
                                task ->  onCloseButtonTouch(model, task)
                        }, onTouchItem = {
                            onLazyLoadingComplete()
                        })

                    }

                    // Any direction other than bilateral shows the input only to team admins. A
                    // chat with no team shows none.
                    if (model.chat.chatDirection != Chat.ChatDirection.bilateral) {
                        // Only team admins may reply
                        val team = model.chat.team
                        if (team?.isAdmin == true) {
                            Divider()

                            ChatInputView(model)
                        }
                    } else {
                        Divider()

                        ChatInputView(model)
                    }
                }
            }
        }
    }
}

/**
 * Full-width fixed-height banner with a hard-coded English sentence, shown above the list of
 * unilateral chats.
 */
@Composable
private fun ChatViewAndroidMainDisabledReplyIndicator() {
    Row(modifier = Modifier
        .fillMaxWidth(1f)
        .height(40.dp)
        .background(MaterialTheme.customColorScheme.component.banner.primary),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Text(text = "Sender has disabled replies.", modifier = Modifier.fillMaxWidth(1f), color = MaterialTheme.customColorScheme.component.banner.onPrimary, textAlign = TextAlign.Center, style = SYTextStyle.syTextStyleBodyText())
    }
}

/**
 * Row with the model's typing text on the left and its toolbar items on the right. The fixed 20 dp
 * height keeps the row's space even when nothing is typed.
 */
@Composable
private fun ChatViewAndroidMainDynamicChatViewTools(model: ChatViewModel) {
    Row(modifier = Modifier
        .fillMaxWidth(1f)
        .padding(start = 20.dp)
        .height(20.dp)
    ) {
        // A null typing message shows as empty text, so the row stays in place.
        val txt =  model.typingMessage ?: ""
        Text(txt, color = MaterialTheme.customColorScheme.component.chat.typingIndicator, style = SYTextStyle.syTextStyleTimestamp())
        Spacer(modifier = Modifier.weight(1f))
        // Each toolbar item draws itself through its own view() composable, in list order.
        model.toolbarItems.forEach  {
            it.view()
        }

        Spacer(modifier = Modifier.widthIn(min = 20.dp))

    }
}

/**
 * Stacks the model's footer items, each drawn through its own view(), directly above the upload
 * strip and input.
 */
@Composable
private fun ChatViewAndroidMainFooterItemView(model: ChatViewModel) {
    Column(modifier = Modifier) {
        model.footerMessageItems.forEach  {
            it.view()
        }
    }
}

// ////////////////////////////
// Message Bubble Cell
// ////////////////////////////
/**
 * One message of the list: its section or system line, or its bubble.
 */
@Composable
fun MessageBubble(vm: ChatViewModel, messageToScrollTo: String?, searchString: String?, context: Context, focusManager: FocusManager, message: ChatMessageEx) {
    // Public entry to the private cell composable, with the same arguments in the same order.
    ChatViewAndroidMainMessageBubble(vm, messageToScrollTo, searchString, context, focusManager, message)
}

/**
 * Picks how one message is drawn from its type, and works out whose message it is and which search
 * text to highlight.
 */
@Composable
private fun ChatViewAndroidMainMessageBubble(model: ChatViewModel, messageToScrollTo: String?, searchString: String?, context: Context, focusManager: FocusManager, ex: ChatMessageEx) {

    // Bubbles get the full screen width in dp as their maximum.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp

    // Read once and remembered for this cell, so a later change of session user does not update
    // existing cells.
    var currentUserId by remember { mutableStateOf(Session.shared.currentUser?.userId) }

    // Plain equality: when both the creator id and the current user id are null, the message
    // counts as the current user's.
    val isCurrentUser = ex.message.createdById == currentUserId
    // Participant lookup only when the message has a creator. Otherwise the bubble gets a null
    // participant.
    var participant = if(ex.message.createdById != null) model.chat.findParticipant(ex.message.createdById!! ) else null


    // Highlight the search string only in the message that was scrolled to
    val searchHighlight = if (ex.message.id == messageToScrollTo) searchString else null


    // Only the exact strings "section" and "system" get their own layout. Any other type, null
    // included, becomes a bubble.
    when (ex.message.messageType) {
        "section" -> {
            ChatViewAndroidMainSectionMessage(ex.message)
        }

        "system" -> {
            ChatViewAndroidMainSystemMessage(ex.message)
        }

        else -> {
            // Taps go to onBubbleTouch, link taps to onTapUrl.
            ChatBubble(message = ex.message, participant = participant, isCurrentUser = isCurrentUser, hideUserName = ex.hideUserName, hideAvatar = ex.hideAvatar, maxWidth = screenWidth,  searchString =  searchHighlight, onTapUrl = {
                url -> onTapUrl(context, ex.message, url)
            }, onTap = {
                onBubbleTouch(focusManager, context, ex.message)
            }, onLongPress = {

            })
        }
    }


}

/**
 * Centred date-section line with 39 dp above and below, separating groups of messages.
 */
@Composable
private fun ChatViewAndroidMainSectionMessage(message: ChatMessage) {
    Column(modifier = Modifier.fillMaxWidth(1f).padding(top = 39.dp, bottom = 39.dp)) {
        Row(modifier = Modifier.align(Alignment.CenterHorizontally)) {
            // A null text shows the literal placeholder "date section".
            val txt =  message.message ?: "date section"
            Text(txt, color = MaterialTheme.customColorScheme.component.chat.sectionMessageText, style = SYTextStyle.syTextStyleChatDateSection() )
        }
    }
}

/**
 * Centred system notice with its formatted timestamp underneath.
 */
@Composable
private fun ChatViewAndroidMainSystemMessage(message: ChatMessage) {

    // A message without createdAt shows an empty timestamp line instead of failing.
    val timestamp = if (message.createdAt != null)
        SYMoment.getChatTimestamp(message.createdAt!!)
   else {
       ""
   }

    Column(modifier = Modifier.fillMaxWidth(1f).padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally) {

        val txt =  message.message ?: "system message"
        SystemText(txt, color = MaterialTheme.customColorScheme.component.chat.systemMessageText)
        Text(timestamp, color = MaterialTheme.customColorScheme.component.chat.systemMessageText, textAlign = TextAlign.Start, style = SYTextStyle.syTextStyleChatSystemSection() )
    }
}


// //////////////////
// Helper Functions
// //////////////////
private fun onTapUrl(context: Context, message: ChatMessage, url: String) {
    // Passes the URL and context to handleUrlAction. The trailing lambda opens the URL through
    // NavigationService.
    handleUrlAction(url, context) {
        // Open url
        NavigationService.shared.openURL(context, url)
    }
}

/**
 * Clears focus on every tap, then acts on the message's first upload only: images and videos open
 * in the lightbox, other files are downloaded and opened.
 */
private fun onBubbleTouch(focusManager: FocusManager, context: Context, message: ChatMessage){
    focusManager.clearFocus()

    // Messages without uploads, or whose first upload has no id, stop here after the focus is
    // cleared.
    val upload = message.uploads.firstOrNull() ?: return
    val uploadId = upload.id ?: return
    val coroutineScope = CoroutineScope(Job())


    // A null content type matches neither prefix and takes the download path. For example,
    // "application/pdf" is downloaded, while "image/png" or "video/mp4" opens in the lightbox.
    if (upload.contentType?.startsWith("image/") != true && upload.contentType?.startsWith("video/") != true) {
        coroutineScope.launch {
            try {
                val mediaService = MediaService.shared
                // A missing file name is replaced by "Unknown file" for the download.
                val localFile = mediaService.downloadUploadFile(uploadId, upload.fileName ?: "Unknown file")
                // A null result opens nothing and shows nothing to the user.
                if (localFile != null) {
                    val navService = NavigationService.shared
                    navService.openFile(context, localFile, upload.contentType ?: "")
                }
            } catch (e: Exception) {
                // Download or open errors are only logged, with a fallback text when the exception
                // has no message.
                Log.e("ChatView",  e.localizedMessage ?: "Unknown error")
            }

        }
    }else {
        // Show in light box
        val lightboxItem = SYLightboxItem(upload, null, false)
        // Uses default data source to show upload as initial item
        val dataSource =
            DefaultLightboxDataSource(items = listOf(lightboxItem))
        SYLightboxService.shared.show(dataSource, true)
    }
}

/**
 * Runs in viewModelScope, so the work continues after this composable leaves the screen.
 */
private fun onCloseButtonTouch(model: ChatViewModel, task: FileUploadTask){

    model.viewModelScope.launch {
        // In progress: cancel the transfer, then delete the upload if it already has a server id.
        // Completed: delete only. Any other status, such as uploadError, does nothing here.
        if (task.uploadStatus == UploadingStatus.inProgress) {
            model.fileUploader.onFileUploadCancel(task)

            // Get upload id
            val uploadId = task.uploadId
            if (uploadId != null) {
                // Delete upload
                model.fileUploader.deleteUpload(uploadId, null)
            }

        } else  if (task.uploadStatus == UploadingStatus.completed) {
            // Get upload id
            val uploadId = task.uploadId
            if (uploadId != null) {
                // Delete upload
                model.fileUploader.deleteUpload(uploadId, null)
            }
        }
    }
}

/**
 * Only failed uploads react to the info button: they show an alert with the task's last error, or
 * "Unknown error" when none is set.
 */
internal fun onInfoButtonTouch(task: FileUploadTask) {
    if (task.uploadStatus == UploadingStatus.uploadError) {
        // Display Error
        val alert = SYAlertViewConfiguration(title = "Uploading error!", message = task.lastError ?: "Unknown error", primaryButtonLabel = "OK", secondaryButtonLabel = null, primaryButtonHandler = ChatInfoCloseAction, secondaryButtonHandler = {})
        AlertViewService.shared.open(alert)

    }
}


internal fun onLazyLoadingComplete() {
}

// Re-centers the item at messageIndex in the viewport.
// Retries after increasing delays, as the item's height may still change after the first check.
private suspend fun recenterMessageAfterImageLoads(
    listState: LazyListState,
    messageIndex: Int,
    maxAttempts: Int = 4
) {
    // Delays between attempts (ms)
    val delayIntervals = listOf(300L, 800L, 1500L, 3000L)
    
    for (attempt in 0 until maxAttempts) {
        // Wait before checking again
        if (attempt < delayIntervals.size) {
            delay(delayIntervals[attempt])
        }
        
        try {
            val layoutInfo = listState.layoutInfo
            val targetItem = layoutInfo.visibleItemsInfo.find { it.index == messageIndex }
            
            // If the message is not visible, try again on the next attempt
            if (targetItem == null) continue
            
            val viewportHeight = layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset
            val viewportCenter = layoutInfo.viewportStartOffset + (viewportHeight / 2)
            val targetCenter = targetItem.offset + (targetItem.size / 2)
            val distanceFromCenter = targetCenter - viewportCenter
            
            // Only recenter if more than 80px off-center
            if (abs(distanceFromCenter) > 80) {
                listState.animateScrollBy(distanceFromCenter.toFloat())
            } else {
                // Already well-centered, no need for further attempts
                return
            }
        } catch (e: Exception) {
            Log.d("ChatView", "Re-center attempt ${attempt + 1} failed: ${e.message}")
        }
    }
}

/**
 * Negative indices are ignored. Offset 0 puts the item's top at the top of the viewport, animated
 * or as a jump.
 */
internal suspend fun  scrollTo(listState: LazyListState, index: Int, animate: Boolean = true) {
    if (index < 0) return
    if (animate) {
        listState.animateScrollToItem(index, 0)
    } else {
        listState.scrollToItem(index, 0)
    }
}

/**
 * Scrolls to the last message and sets the sticky flag, which user drags clear again through the
 * nested scroll connection.
 */
private suspend fun scrollToBottom(vm: ChatViewModel, listState: LazyListState, shouldStickToBottom: MutableState<Boolean>, animate: Boolean = true) {
    val index = vm.chatMessages.size - 1
    // An empty list returns before the sticky flag is touched.
    if (index < 0) return

    // Ensure we stick to bottom for future scroll triggers
    shouldStickToBottom.value = true

    if (animate) {
        // An offset of Int.MAX_VALUE is limited by the list to its end, so the view lands at the
        // very bottom, including a "load newer" row if present.
        listState.animateScrollToItem(lazyColumnIndex(vm, index), Int.MAX_VALUE)
    } else {
        listState.scrollToItem(lazyColumnIndex(vm, index), Int.MAX_VALUE)
    }
}

// Offsets a message index by the "load earlier" item shown at the top of the list
private fun lazyColumnIndex(vm: ChatViewModel, index: Int): Int {
    // Example: with the "load earlier" row shown, message 0 is list item 1. Without it the index
    // is unchanged.
    return (if (vm.canLoadMorePrevData) 1 else 0) + index
}


//////////////////////////
// Navigation Graphs
///////////////////////////
fun NavGraphBuilder.chatGraph(chatNavController: NavHostController, parentNavController: NavHostController, vm: ChatViewModel, messageToScrollTo: String? = null, searchString: String? = null, onCancelChat: (Chat) -> Unit = {}, onDeleteChat: (Chat) -> Unit = {}) {

    // Chat Graph
    navigation(startDestination = "chatview", route = "chat") {

        // ChatView
        syNavGraphComposable("chatview", ChatNavContent(vm, chatNavController, messageToScrollTo, searchString, onCancelChat).content)

        // Chat settings
        syNavGraphComposable("chatsetting") {
            // Settings get the outer controller and onDeleteChat, while the chat view route above
            // gets onCancelChat.
            ChatGraphContent(chatNavController, vm, parentNavController, onDeleteChat)(this, it)
        }
    }
}
