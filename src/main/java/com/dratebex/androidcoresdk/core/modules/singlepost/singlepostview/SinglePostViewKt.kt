/*
 * Renders a single post with its comments on a watch layout built from Wear Compose cards, chips
 * and a ScalingLazyColumn. SinglePostView loads the post the first time, shows error or loading
 * messages, and wraps SinglePostViewMain in pull-to-refresh. SinglePostViewMain chooses the
 * starting list index and lays out the post card, an optional load-more chip, the comments, a text
 * input and a Post chip. Typed text lives in the view model's inputComment: BasicInput writes it
 * on every keystroke, and the Post chip sends it and clears it on success.
 */
package com.dratebex.androidcoresdk.core.modules.singlepost.singlepostview

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYLabel
import com.dratebex.androidcoresdk.theme.SYTextStyle
import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.wear.compose.material.Card
import androidx.wear.compose.material.Chip
import androidx.wear.compose.material.ChipDefaults
import androidx.wear.compose.material.ScalingLazyColumn
import androidx.wear.compose.material.rememberScalingLazyListState
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.dratebex.androidcoresdk.component.MessageBox
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.SYAvatarType
import com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration
import com.dratebex.androidcoresdk.core.foundation.Comment
import com.dratebex.androidcoresdk.core.modules.homefeed.view.PostCard
import com.dratebex.androidcoresdk.core.modules.singlepost.postcard.SYPostCardEvent
import com.dratebex.androidcoresdk.theme.SYTextSize
import com.dratebex.androidcoresdk.theme.color.syColor
import com.dratebex.androidcoresdk.utils.SYMoment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Centered, link-styled label with the same text and style as
 * loadPreviousCommentsSecondaryContent.
 */
internal val loadPreviousCommentsContent: @Composable () -> Unit = {
    Text(
        "Load previous comments",
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = SYTextStyle.syTextStylePlainTextLink()
    )
}

/**
 * The send button's label is read from a string resource.
 */
internal val sendCommentButtonLabel: @Composable () -> Unit = {
    SYLabel(stringResource(R.string.comment_send_button))
}

internal val loadPreviousCommentsSecondaryContent: @Composable () -> Unit = {
    Text(
        "Load previous comments",
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = SYTextStyle.syTextStylePlainTextLink()
    )
}

/**
 * Text field bound to singlePostVM.inputComment: each edit writes the new text back to the view
 * model. The Done action hides the keyboard and then passes the current text to onDone.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
internal fun BasicInput(
    singlePostVM: SinglePostViewModel,
    onDone: (value: String) -> Unit
) {
    val keyboard = LocalSoftwareKeyboardController.current

    BasicTextField(
        value = singlePostVM.inputComment,
        onValueChange = {
            singlePostVM.inputComment = it
        },
        modifier = Modifier
            .fillMaxWidth(1F)
            .height(20.dp)
            .background(Color.White, RectangleShape),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                keyboard?.hide()
                onDone(singlePostVM.inputComment)
            }
        ),
        decorationBox = { innerTextField ->
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.CenterStart
            ) {
                // Placeholder shown while nothing has been typed
                if (singlePostVM.inputComment.isEmpty()) {
                    // The placeholder comes from a string resource and shows only while the input
                    // is empty; the inner text field is drawn in every case, over it.
                    Text(
                        text = stringResource(R.string.comment_add_a_comment),
                        color = Color.Gray,
                        fontSize = 14.sp,
                    )
                }
                innerTextField()
            }
        }
    )
}

/**
 * Shows one comment as a white rounded card whose click does nothing: avatar and name on the first
 * row, then the message and relative date indented beneath.
 */
@Composable
private fun CommentListItem(
    navController: NavHostController,
    comment: Comment
) {
    Card(
        onClick = {},
        modifier = Modifier
            .fillMaxWidth(1F)
            .padding(5.dp),
        backgroundPainter = ColorPainter(syColor.syWhite),
        shape = RoundedCornerShape(20.dp),
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
        ) {
            Row {
                // The avatar is drawn only when the comment has an author, while the name falls
                // back to a placeholder.
                comment.createdBy?.apply {
                    AvatarView(
                        SYAvatarTypeConfiguration(
                            type = SYAvatarType.Type30,
                            imageUrl = profileImageUrl.value,
                            text = this.fullName,
                        )
                    )
                }
                Spacer(modifier = Modifier.width(5.dp))
                Text(
                    text = comment.createdBy?.fullName ?: "Unknown name",
                    style = SYTextSize.syFontSizeSmall(FontWeight.SemiBold).copy(
                        color = syColor.syBlack
                    )
                )
            }
            Row(horizontalArrangement = Arrangement.Start) {
                // The 25dp spacer indents the message and date under the name.
                Spacer(modifier = Modifier.width(25.dp))
                Column {
                    Text(
                        text = comment.message ?: "",
                        style = SYTextStyle.syTextStyleBodyText(
                            syColor.syBlack
                        )
                    )
                    Spacer(modifier = Modifier.height(5.dp))
                    Text(
                        text = if (comment.createdAt != null) {
                            SYMoment.getDaysAgoFormat(comment.createdAt!!)
                        } else {
                            "Unknown date"
                        },
                        style = SYTextStyle.syTextStyleXS(
                            FontWeight.Normal,
                            syColor.syShuttleGray,
                        )
                    )
                }
            }
        }
    }
}

/**
 * Stacks a load-more chip, shown while canLoadMoreComment is true, above every comment in a plain
 * Column. The chip fetches on the IO dispatcher and prints any exception instead of letting it
 * escape the coroutine.
 */
@Composable
private fun CommentListView(
    navController: NavHostController,
    model: SinglePostViewModel
) {
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        if (model.canLoadMoreComment) {
            Chip(
                label = {
                    Text(text = "Load more comments")
                },
                onClick = {
                    model.viewModelScope.launch(Dispatchers.IO) {
                        try {
                            model.fetchMoreComments()
                        } catch (e: Exception) {
                            print("Exception: ${e.message}")
                        }
                    }
                },
                modifier = Modifier,
                colors = ChipDefaults.primaryChipColors(),
            )
        }
        for (comment in model.comments) {
            CommentListItem(
                navController = navController,
                comment = comment,
            )
        }
    }
}

@Composable
internal fun SinglePostView(
    navController: NavHostController,
    vm: SinglePostViewModel,
    commentId: String? = null,
) {
    // The effect is only composed while no initial fetch has happened, so onViewAppear is called
    // together with that first load and not when the data is already present.
    if (!vm.didInitialFetch()) {
        LaunchedEffect(Unit) {
            vm.loadPostAndComments()
            vm.onViewAppear()
        }
    }

    val errorText = vm.errorMessage

    // An error message takes priority, then a loading message until both postCardVM and post are
    // set. Both exit early, so SwipeRefresh is only built for a loaded post.
    if (errorText != null) {
        MessageBox(errorText)
        return
    }

    if (vm.postCardVM == null || vm.post == null) {
        MessageBox("Loading...")
        return
    }

    // The refresh indicator mirrors vm.listRefreshing, and a pull calls pullDownRefresh.
    SwipeRefresh(
        state = rememberSwipeRefreshState(vm.listRefreshing),
        onRefresh = { vm.pullDownRefresh() }
    ) {
        SinglePostViewMain(
            navController = navController,
            model = vm,
            commentId = commentId,
        )
    }
}

@Composable
private fun SinglePostViewMain(
    navController: NavHostController,
    model: SinglePostViewModel,
    commentId: String? = null,
) {
    // centerItemIndex is recomputed on every recomposition. With commentId, each matching
    // comment's position plus one is stored, so the last match wins and no match leaves the index
    // unchanged: a target at position 2 gives index 3. Without commentId the index is the comment
    // count, for example 4 for four comments.
    val postCardVM = model.postCardVM
    if (postCardVM != null) {
        if (commentId != null) {
            model.comments.forEachIndexed { index, comment ->
                if (comment.id != null && comment.id == commentId) {
                    // The post card occupies the first list item
                    model.centerItemIndex = index + 1
                }
            }
        } else {
            model.centerItemIndex = model.comments.size
        }

        // The initial index and offset are used only when the state is first remembered; later
        // moves come from the effect below.
        val listState = rememberScalingLazyListState(
            model.centerItemIndex,
            model.centerItemOffset,
        )

        if (model.comments.isNotEmpty()) {
            // Keyed on the comment count, so each load that changes the count jumps to
            // centerItemIndex with the saved offset.
            LaunchedEffect(model.comments.size) {
                listState.scrollToItem(model.centerItemIndex, model.centerItemOffset)
            }
        } else {
            // With no comments, canLoadMoreComment is set to false on the view model during
            // composition.
            model.canLoadMoreComment = false
        }

        ScalingLazyColumn(
            modifier = Modifier
                .fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(
                start = 10.dp,
                top = 50.dp,
                end = 10.dp,
                bottom = 10.dp,
            ),
            verticalArrangement = Arrangement.Center,
        ) {
            // Item 0 is the post card. Only user-name taps are handled, navigating to
            // profile/<userId> when the author has a user id.
            item {
                Row(
                    modifier = Modifier.fillMaxWidth(1F)
                ) {
                    PostCard(
                        postCardVM,
                        true,
                        onTouchEvent = { evt, post, _ ->
                            if (evt == SYPostCardEvent.evtUserName) {
                                post.createdBy?.userId?.apply {
                                    navController.navigate("profile/$this")
                                }
                            }
                        },
                    )
                }
            }
            // The load-more chip and the comments are listed only when there is at least one
            // comment; the chip, when present, comes before the first comment.
            if (model.comments.isNotEmpty()) {
                if (model.canLoadMoreComment) {
                    item {
                        // Same fetch as in CommentListView: it runs on the IO dispatcher and
                        // prints exceptions.
                        Chip(
                            label = {
                                Text(text = "Load more comments")
                            },
                            onClick = {
                                model.viewModelScope.launch(Dispatchers.IO) {
                                    try {
                                        model.fetchMoreComments()
                                    } catch (e: Exception) {
                                        print("Exception: ${e.message}")
                                    }
                                }
                            },
                            modifier = Modifier,
                            colors = ChipDefaults.primaryChipColors(),
                        )
                    }
                }
                for (comment in model.comments) {
                    item {
                        CommentListItem(
                            navController = navController,
                            comment = comment,
                        )
                    }
                }
            }
            // Input card whose Done action hands the typed text to updateInputComment.
            item {
                Card(
                    onClick = {},
                    modifier = Modifier
                        .fillMaxWidth(1F)
                        .padding(10.dp),
                    backgroundPainter = ColorPainter(Color.White),
                    shape = RoundedCornerShape(5.dp),
                ) {
                    BasicInput(
                        singlePostVM = model,
                        onDone = { lastInputValue ->
                            model.updateInputComment(lastInputValue)
                        }
                    )
                }
            }
            item {
                // Enabled only while inputComment is non-empty. The coroutine runs in postCardVM's
                // scope; a null result from postComment clears the input, while any other result
                // leaves the text in place.
                Chip(
                    label = {
                        Text(text = "Post")
                    },
                    onClick = {
                        postCardVM.viewModelScope.launch {
                            val str = model.postComment(model.inputComment)
                            if (str == null) {
                                model.inputComment = ""
                            }
                        }
                    },
                    modifier = Modifier
                        .padding(start = 10.dp, end = 10.dp),
                    colors = ChipDefaults.primaryChipColors(),
                    enabled = model.inputComment.isNotEmpty(),
                )
            }
        }
    } else {
        // Fallback shown when postCardVM is null.
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Text(text = "Error: Post not found.")
        }
    }
}
