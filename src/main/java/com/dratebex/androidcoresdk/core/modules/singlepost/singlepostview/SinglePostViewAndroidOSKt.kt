/*
 * Renders the phone layout of a single post: the post card, an optional button for older comments,
 * the comments and, when allowed, a comment input, all inside pull-to-refresh.
 * SinglePostViewAndroidOS holds the list and keyboard state and runs the side effects: loading
 * data, saving the scroll position into the view model, reporting visible items to feed visibility
 * handlers, and scrolling after keyboard, reply and comment-count changes.
 * SinglePostViewAndroidOSBody only draws. Scroll targets are list indexes kept in
 * vm.centerItemIndex. Each comment row's menu opens a bottom sheet whose Delete and Report actions
 * depend on the view model's permission checks.
 */
package com.dratebex.androidcoresdk.core.modules.singlepost.singlepostview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.dratebex.androidcoresdk.theme.SYTextStyle
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.architecture.feed.FeedItemVisibilityHandler
import com.dratebex.androidcoresdk.core.architecture.feed.FeedItemVisibilityInfo
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.dratebex.androidcoresdk.component.MessageBox
import com.dratebex.androidcoresdk.component.SYActionButton
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.SYAvatarType
import com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration
import com.dratebex.androidcoresdk.core.foundation.Comment
import com.dratebex.androidcoresdk.theme.color.dividerColor
import com.dratebex.androidcoresdk.core.modules.singlepost.postcard.SYPostCardEvent
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.theme.SYText
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.SYMoment
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.androidcoresdk.utils.handleUrlAction
import com.dratebex.androidcoresdk.utils.keyboardAsState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Content of the text button that loads earlier comments
internal val loadPreviousCommentsButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        "Load previous comments...",
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = SYTextStyle.syTextStylePlainTextLink()
    )
}

@Composable
private fun CommentListItem(
    model: SinglePostViewModel,
    comment: Comment,
    onTouchEvent: (event: CommentTouchEvent, comment: Comment, value: Any?) -> Unit,
    onDeleteComment: (comment: Comment) -> Unit,
    onReportUser: (userId: String, postId: String) -> Unit
) {
    val context = LocalContext.current

    CommentListItemBody(
        comment = comment,
        context = context,
        onTouchEvent = onTouchEvent,
        model = model,
        onDeleteComment = onDeleteComment,
        onReportUser = onReportUser
    )
}

@Composable
private fun CommentListItemBody(
    comment: Comment,
    context: Context,
    onTouchEvent: (event: CommentTouchEvent, comment: Comment, value: Any?) -> Unit,
    model: SinglePostViewModel,
    onDeleteComment: (comment: Comment) -> Unit,
    onReportUser: (userId: String, postId: String) -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 18.dp)) {
        // Both header texts fall back to fixed placeholders when the author or the creation time
        // is null.
        val displayName = comment.createdBy?.fullName ?: "Unknown name"
        val daysAgoFormat = if (comment.createdAt != null) SYMoment.getDaysAgoFormat(comment.createdAt!!) else "Unknown date"

        Row {
            Column {
                AvatarView(SYAvatarTypeConfiguration(
                    SYAvatarType.Type30,
                    comment.createdBy?.profileImageUrl?.value,
                    text = comment.createdBy?.fullName,
                    userId = comment.createdBy?.userId
                ))
            }

            // Weight 1 with fill gives this column all the width left after the avatar, which
            // keeps the options button at the row's end.
            Column(Modifier.padding(start = 10.dp).weight(1f, true)) {
                Text(
                    displayName,
                    color = MaterialTheme.customColorScheme.text.primary,
                    style = SYTextStyle.syTextStyleComment(FontWeight.SemiBold)
                )
                Spacer(Modifier.height(2.dp))
                Text(
                    daysAgoFormat,
                    color = MaterialTheme.customColorScheme.text.secondary,
                    style = SYTextStyle.syTextStyleTimestamp()
                )

                Spacer(Modifier.height(10.dp))

                // A null message shows as empty text. For URL taps, handleUrlAction gets a
                // callback that reports CommentTouchEvent.Url with the tapped URL.
                SYText(
                    text = comment.message ?: "",
                    style = SYTextStyle.syTextStyleComment(FontWeight.Normal, MaterialTheme.customColorScheme.text.primary),
                    onTapUrl = { url ->
                        handleUrlAction(url, context) {
                            onTouchEvent(CommentTouchEvent.Url, comment, url)
                        }
                    },
                )
            }

            CommentListItemOptionView(model, comment, onDeleteComment, onReportUser)
        }
    }
}

@Composable
private fun CommentListItemOptionView(
    model: SinglePostViewModel,
    comment: Comment,
    onDeleteComment: (comment: Comment) -> Unit,
    onReportUser: (userId: String, postId: String) -> Unit,
) {
    Column(
        Modifier.clip(CircleShape).size(30.dp).clickableWithoutRipple {
            CommentListItemOpenOptionView(model, comment, onDeleteComment, onReportUser)
        },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            Icons.Filled.MoreVert,
            contentDescription = null,
            modifier = Modifier.rotate(90f).size(20.dp),
            tint = MaterialTheme.customColorScheme.icon.primary
        )
    }
}

/**
 * Not composable: it runs in the click handler, so the actions and their permission checks are
 * rebuilt from the current view model state on every tap.
 */
private fun CommentListItemOpenOptionView(
    model: SinglePostViewModel,
    comment: Comment,
    onDeleteComment: (comment: Comment) -> Unit,
    onReportUser: (userId: String, postId: String) -> Unit,
) {
    val actionArray = ArrayList<SYActionButton>()
    if (model.canDeleteComment(comment)) {
        actionArray.add(SYActionButton("Delete", action = { onDeleteComment(comment) }))
    }

    // Report needs an author that the view model allows reporting. When tapped, it calls
    // onReportUser only if both the author's user id and the post id from postCardVM are non-null;
    // otherwise the tap does nothing.
    comment.createdBy?.let { user ->
        if (model.canReportUser(user)) {
            actionArray.add(SYActionButton("Report", action = {
                user.userId?.let {  userId ->
                    model.postCardVM?.post?.id?.let{  postId ->
                        onReportUser(userId, postId)
                    }
                }
            }))
        }
    }


    // No sheet is shown when no action is permitted; dismissing closes the most recently opened
    // sheet.
    if (actionArray.isNotEmpty()) {
        val bottomSheetConfiguration = SYBottomSheetConfiguration(
            titleText = "Comment",
            buttons = actionArray,
            onDismiss = { BottomSheetService.shared.closeLastSheet() }
        )

        BottomSheetService.shared.show(bottomSheetConfiguration)
    }
}


/**
 * shouldScrollToBottom turns on the comment-count scrolling below; scrollToCommentId names a
 * comment to scroll to once comments arrive.
 */
@Composable
internal fun SinglePostViewAndroidOS(navController: NavController, vm: SinglePostViewModel, shouldScrollToBottom: Boolean = true, scrollToCommentId: String? = null) {
    val isKeyboardOpenState = keyboardAsState()
    val isKeyboardOpen by isKeyboardOpenState
    // Seeded with the current value so that the keyboard effect's first run only syncs it and does
    // not scroll.
    var wasKeyboardOpen by remember { mutableStateOf(isKeyboardOpen) }

    // Target comment id for the next comment-count change, cleared once used. The body receives
    // this state so the load-previous button can set it.
    val needToScrollToCommentIdState = remember { mutableStateOf(scrollToCommentId) }
    var needToScrollToCommentId by needToScrollToCommentIdState
    // Starts at the index and offset saved in the view model, restoring the last position.
    val listState = rememberLazyListState(vm.centerItemIndex, vm.centerItemOffset)

    val interactionSource = remember { MutableInteractionSource() }
    val myPostCardViewModelCount = remember {
        mutableIntStateOf(vm.post?.numOfComments?.intValue ?: 0)
    }

    var prevCommentCount by remember {
        mutableStateOf<Int?>(null)
    }

    val keyboard = LocalSoftwareKeyboardController.current

    // Loads once per view model. When data is already there but a target comment was passed, the
    // view model is reset and reloaded. onViewAppear follows in both cases, each time this enters
    // composition.
    LaunchedEffect(Unit) {
        if (!vm.didInitialFetch()) {
            vm.loadPostAndComments()
        } else {
            if (scrollToCommentId != null) {
                vm.reset()
                vm.loadPostAndComments()
            }
        }

        vm.onViewAppear()
    }

    // isScrollInProgress flips at the start and end of each scroll. Every flip copies the first
    // visible index and offset into the view model for the restore above.
    LaunchedEffect(listState) {
        snapshotFlow {
            listState.isScrollInProgress
        }.collect {
            // update data
            vm.centerItemIndex = listState.firstVisibleItemIndex
            vm.centerItemOffset = listState.firstVisibleItemScrollOffset
        }
    }

    LaunchedEffect(listState) {
        // Each change of the visible items goes to the feed visibility handlers (video autoplay),
        // every item under this post's id, as seen in a single-post view.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo }.collect { visibleItems ->
            val layoutInfo = listState.layoutInfo
            val handlers = SYModuleManager.shared.modules.mapNotNull { it as? FeedItemVisibilityHandler }
            visibleItems.forEach { item ->
                val info = FeedItemVisibilityInfo(vm.post?.id ?: "", item, layoutInfo.viewportStartOffset, layoutInfo.viewportEndOffset, true)
                handlers.forEach { it.onVisibilityChange(info) }
            }
        }
    }


    // Keyed on the keyboard state, so a flip during a delay cancels this run before
    // wasKeyboardOpen is updated, and the next run compares against the older value. Just closed:
    // scroll to the bottom after a second. Stayed open or stayed closed: only sync. Just opened:
    // after a second, scroll to vm.commentIdToScroll if set, else to the bottom.
    LaunchedEffect(isKeyboardOpen) {
        if (wasKeyboardOpen && !isKeyboardOpen) {
            // Keyboard just closed
            delay(1000)
            scrollToBottom(vm, listState)

            wasKeyboardOpen = isKeyboardOpen
            return@LaunchedEffect
        }

        if (wasKeyboardOpen || !isKeyboardOpen) {
            wasKeyboardOpen = isKeyboardOpen
            return@LaunchedEffect
        }

        // wait for keyboard to open before scroll
        delay(1000)
        vm.commentIdToScroll?.let {
            scrollToComment(vm, listState, it)
        } ?: run {
            scrollToBottom(vm, listState)
        }

        wasKeyboardOpen = isKeyboardOpen
    }

    // did receive comment back
    LaunchedEffect(vm.receivedComment) {
        // If the last comment is on screen, the target is cleared so the count effect goes to the
        // bottom. Otherwise the first visible item's key, as a string, becomes the target so the
        // view stays on it after the refetch. The flag is reset once fetchMoreComments(true)
        // returns.
        if (vm.receivedComment) {
            val lastCommentId = vm.comments.lastOrNull()?.id
            val firstVisibleItemIndex = listState.layoutInfo.visibleItemsInfo.firstOrNull()?.key.toString()
            val foundInVisibleArea = listState.layoutInfo.visibleItemsInfo.any { it.key == lastCommentId }
            needToScrollToCommentId = if (foundInVisibleArea) null else firstVisibleItemIndex
            vm.fetchMoreComments(true)
            vm.receivedComment = false
        }
    }

    // When shouldScrollToBottom is false, prevCommentCount is never set, so every run returns here
    // and no count-driven scroll happens. Otherwise a non-empty list scrolls to the pending target
    // and clears it, or scrolls to the bottom.
    LaunchedEffect(vm.comments.count()) {
        if (!(shouldScrollToBottom || prevCommentCount != null)) { return@LaunchedEffect }

        prevCommentCount = vm.comments.count()

        if (vm.comments.isEmpty()) {
            return@LaunchedEffect
        }

        needToScrollToCommentId?.let {
            scrollToComment(vm, listState, it)
            needToScrollToCommentId = null
        }
        ?: run {
            scrollToBottom(vm, listState)
        }
    }

    SinglePostViewAndroidOSBody(
        vm,
        interactionSource,
        isKeyboardOpenState,
        keyboard,
        listState,
        navController,
        needToScrollToCommentIdState
    )
}

@Composable
private fun SinglePostViewAndroidOSBody(
    vm: SinglePostViewModel,
    interactionSource: MutableInteractionSource,
    isKeyboardOpen: State<Boolean>,
    keyboard: SoftwareKeyboardController?,
    listState: LazyListState,
    navController: NavController,
    needToScrollToCommentId: MutableState<String?>
) {
    // An error message replaces everything; a loading message shows until both postCardVM and post
    // are set.
    vm.errorMessage?.let{ msg -> MessageBox(msg) } ?: run {
        if ((vm.postCardVM == null) || (vm.post == null)) {
            MessageBox("Loading...")
        }
        else {
            val postValue = vm.post ?: return
            val postCardVM = vm.postCardVM ?: return

            SwipeRefresh(
                state = rememberSwipeRefreshState(vm.listRefreshing),
                onRefresh = { vm.pullDownRefresh() }
            ) {
                Column(
                    Modifier.fillMaxSize().background(MaterialTheme.customColorScheme.surface.primary),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // tapping the list closes the keyboard
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth().weight(1f, true).clickableWithoutRipple(interactionSource) {
                            if (isKeyboardOpen.value) keyboard?.hide()
                        },
                        state = listState,
                        verticalArrangement = Arrangement.Top
                    ) {

                        item {
                            SinglePostItemContent(this, postCardVM, isKeyboardOpen, keyboard, vm, navController)
                            Spacer(Modifier.height(3.dp))
                        }

                        // This optional item sits at index 1, right after the post card, and
                        // shifts every comment down by one; the scroll helpers add one for it.
                        if (vm.canLoadMoreComment) {
                            item {
                                SinglePostViewAndroidOSLoadPreviousComments(vm, needToScrollToCommentId)
                            }
                        }

                        // Keys are comment ids, or the position for a comment without one.
                        // LazyColumn rejects duplicate keys, so ids must be unique.
                        itemsIndexed(vm.comments, key = { index, it -> it.id ?: index }) { _, item ->
                            CommentListItem(
                                model = vm,
                                comment = item,
                                onTouchEvent = { _, _, url -> vm.postCardEventHandler.handleEvent(navController, SYPostCardEvent.evtUrl, postValue, url) },
                                onDeleteComment = vm::handleDeleteComment,
                                onReportUser = vm::reportUser,
                            )
                        }
                    }

                    // The input and its divider appear only when the post allows comments; the
                    // input's callback hides an open keyboard.
                    if (postValue.allowComments) {
                        Column {
                            HorizontalDivider(color = MaterialTheme.dividerColor)
                            CommentInputView(vm) {
                                if (isKeyboardOpen.value) keyboard?.hide()
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun SinglePostViewAndroidOSLoadPreviousComments(vm: SinglePostViewModel, needToScrollToCommentId: MutableState<String?>) {
    // Stores the current first comment's id as the scroll target before fetching, so when older
    // comments arrive and the count changes, the list returns to that comment. Runs on the IO
    // dispatcher in the view model scope.
    Button(onClick = {
        vm.viewModelScope.launch(Dispatchers.IO) {
            needToScrollToCommentId.value = vm.comments.firstOrNull()?.id
            vm.fetchMoreComments(false)
        }
    }, modifier = Modifier.height(50.dp)) {
        Text("Load previous comment")
    }
}

/**
 * Jumps without animation. With 5 comments the index becomes 4, then 5 when older comments can be
 * loaded. With no comments the saved index is kept, plus one when more can be loaded. Exceptions
 * are printed and swallowed.
 */
private suspend fun scrollToBottom(vm: SinglePostViewModel, list: LazyListState) {
    try {
        if (vm.comments.isNotEmpty()) {
            vm.centerItemIndex = vm.comments.count() - 1
        }
        if (vm.canLoadMoreComment) {
            vm.centerItemIndex++
        }
        list.scrollToItem(vm.centerItemIndex)
    }
    catch (e: Exception) {
        System.out.print(e.message.toString())
    }
}

/**
 * The index is the comment's position, plus one while the load-previous item shows: position 2
 * gives item 3, or item 2 without the button. An unknown id returns before the saved index or the
 * list changes.
 */
private suspend fun scrollToComment(vm: SinglePostViewModel, list: LazyListState, commentId: String) {
    try {
        val rowIndex = vm.comments.indexOfFirst { it.id == commentId }
        if (rowIndex == -1) { return }
        vm.centerItemIndex = vm.comments.indexOfFirst { it.id == commentId }
        if (vm.canLoadMoreComment) {
            vm.centerItemIndex++
        }
        list.scrollToItem(vm.centerItemIndex)
    }
    catch (e: Exception) {
        System.out.print(e.message.toString())
    }
}
