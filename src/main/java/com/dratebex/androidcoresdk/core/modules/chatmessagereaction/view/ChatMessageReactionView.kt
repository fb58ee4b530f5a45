/*
 * Shows a chat message's reaction chip and, when the chip is tapped, a bottom sheet listing who
 * reacted. ChatMessageReactionView builds the chip from a ChatMessageLikeCounts: the emoji is
 * looked up by like type, the count text is capped, and the chip is smaller on Wear OS. It also
 * builds a SYBottomSheetConfiguration whose body is ReactionsView and hands it to
 * BottomSheetService when the chip is tapped. ReactionsView fetches the message's likes through
 * the reaction module registered in SYModuleManager, holds them in a state list and draws one
 * LikedUser row per like, with a retry item after a failed load. Tapping a row first closes the
 * sheet through onDone and then navigates to that user's profile route.
 */
package com.dratebex.androidcoresdk.core.modules.chatmessagereaction.view

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.component.avatar.AvatarView
import com.dratebex.androidcoresdk.component.avatar.SYAvatarType
import com.dratebex.androidcoresdk.component.avatar.SYAvatarTypeConfiguration
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.chatmessagereaction.SYChatMessageReactionModule
import com.dratebex.androidcoresdk.core.modules.chatmessagereaction.model.ChatMessageLike
import com.dratebex.androidcoresdk.core.modules.chatmessagereaction.model.ChatMessageLikeCounts
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.theme.color.syColor
import com.dratebex.androidcoresdk.utils.SYRuntime
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple

// MARK: - Reactions View
@Composable
@Stable
fun LikedUser(
    like: ChatMessageLike,
    customToolView: (@Composable (ChatMessageLike) -> Unit)? = null,
    onTapUser: (String) -> Unit
) {
    Column(modifier = Modifier) {
        // Taps anywhere in the row report the creator's userId, and rows whose creator has a null
        // userId ignore taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickableWithoutRipple { like.createdBy.userId?.let { onTapUser(it) } }
                .padding(start = 15.dp, top = 10.dp, end = 20.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null fullName becomes an empty string both here and in the name text, so the
            // avatar never receives null text.
            AvatarView(
                SYAvatarTypeConfiguration(
                    type = SYAvatarType.Type40,
                    imageUrl = like.createdBy.profileImageUrl.value,
                    text = like.createdBy.fullName ?: "",
                    userId = like.createdBy.userId
                )
            )
            // weight(1f) gives the name all the width left over, which pushes any customToolView
            // content to the trailing edge.
            Text(
                like.createdBy.fullName ?: "",
                modifier = Modifier.weight(1f),
                color = MaterialTheme.customColorScheme.text.primary,
                textAlign = TextAlign.Start,
                style = SYTextStyle.syTextStyleListItemText()
            )
            // Tool View
            customToolView?.invoke(like)
        }
        // The divider sits inside each item's Column, so every row carries its own separator below
        // it, including the last.
        Divider(
            color = MaterialTheme.customColorScheme.divider.primary
        )
    }
}

/**
 * Owns its load and retry state, so the caller supplies only the message id and the callback run
 * before profile navigation.
 */
@Composable
@Stable
fun ReactionsView(
    messageId: String,
    // Available Actions
    onDone: () -> Unit
) {
    // The state list is remembered across recompositions, and appending to it redraws the
    // LazyColumn with the new rows.
    val chatLikes = remember { mutableStateListOf<ChatMessageLike>() }
    val lazyListState = rememberLazyListState()
    // When true, a retry item is shown; it is cleared only by the retry button.
    var loadFailed by remember { mutableStateOf(false) }
    // Only the retry button changes this counter, and each new value restarts the LaunchedEffect
    // below.
    var loadAttempt by remember { mutableStateOf(0) }

    // Keyed on loadAttempt, so the load runs once each time this view enters composition and again
    // on each retry, not on recomposition; the isEmpty check skips it if the list already holds likes.
    LaunchedEffect(loadAttempt) {
        // If the module is absent or of another type, the effect returns without setting
        // loadFailed, so the sheet stays empty and offers no retry.
        try {
            /// Initial Load
            if (chatLikes.isEmpty()) {
                /// Cast
                val module = SYModuleManager.shared.findModule("SYChatMessageReactionModule") as? SYChatMessageReactionModule
                    ?: return@LaunchedEffect
                // Likes are added only after this call returns, so an exception here never leaves
                // a partly filled list.
                val recents = module.getLikesInChatMessage(messageId, null)

                // Append
                chatLikes.addAll(recents)
            }
        } catch (e: Exception) {
            // A failed load is printed and flagged so a retry is offered; the list keeps whatever it held before.
            print(e.message)
            // Setting this flag makes the next composition add the retry item at the top of the
            // list.
            loadFailed = true
        }
    }

    // MARK: - UI
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = lazyListState,
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The error item is emitted before the like items, so it always appears first.
        if (loadFailed) {
            item {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        "Could not load reactions",
                        color = MaterialTheme.customColorScheme.text.primary,
                        textAlign = TextAlign.Center,
                        style = SYTextStyle.syTextStyleListItemText()
                    )
                    // Clearing the flag hides this item, and bumping loadAttempt relaunches the
                    // effect; because a failed load leaves the list empty, the isEmpty check lets
                    // the fetch run again.
                    Button(onClick = {
                        loadFailed = false
                        loadAttempt++
                    }) { Text("Retry") }
                }
            }
        }
        // The tool view is an empty lambda, so rows show nothing at the trailing edge; a tap on
        // user "u1" closes the sheet and then opens "profile/u1".
        items(chatLikes) { like ->
            LikedUser(
                like = like,
                customToolView = { },
                onTapUser = { userId ->
                    /// Dismiss Itself
                    onDone()
                    // Navigate
                    NavigationService.shared.navigateTo("profile/$userId")
                })
        }
    }
}

/**
 * The title button, the onDone callback of a row and the sheet's own dismiss all call
 * closeLastSheet.
 */
@Composable
fun ChatMessageReactionView(
    likeCounts: ChatMessageLikeCounts
) {
    /// Initialize
    val likeType = likeCounts.likeType
    // A like type missing from the likeTypes map falls back to the thumbs-up emoji.
    val emoji = SYChatMessageReactionModule.likeTypes[likeType] ?: "👍"
    val reactionCount = likeCounts.currentCount()
    // Only counts above 100 are capped: 100 shows "100", while 101 shows "100+".
    val reactionCountText = if (reactionCount > 100) "100+" else "$reactionCount"
    // The chip is 40 by 24 dp on Wear OS and 45 by 28 dp on other devices; these widths and
    // heights are used as dp in the modifier.
    val size = if (SYRuntime.shared.isWearOS) 40 else 45
    val height = if (SYRuntime.shared.isWearOS) 24 else 28
    // On Wear OS the count is drawn in fixed white instead of the theme's chat reaction number
    // color.
    val reactionNumberColor =
        if (SYRuntime.shared.isWearOS) syColor.syWhite else MaterialTheme.customColorScheme.component.chat.reactionNumber
    /// Initialize Configuration Object
    val reactionsConf = SYBottomSheetConfiguration(
        customTitleView = {
            Row(
                modifier = Modifier.fillMaxWidth(1f).padding(start = 20.dp, top = 10.dp, end = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The title uses the uncapped count, so 150 reactions reads "REACTIONS 150" while
                // the chip shows "100+".
                Text(
                    "REACTIONS $reactionCount",
                    style = SYTextStyle.syTextStyleXLLabel(FontWeight.Bold, MaterialTheme.customColorScheme.text.tertiary)
                )
                // The filled spacer pushes the close button to the end of the title row.
                Spacer(modifier = Modifier.weight(1F, true))
                /// Dismiss Current Sheet
                Button(onClick = { BottomSheetService.shared.closeLastSheet() }) { }
            }
        },
        customView = {
            /// Reactions View
            ReactionsView(
                messageId = likeCounts.chatMessageId,
                onDone = { BottomSheetService.shared.closeLastSheet() }
            )
        },
        buttons = ArrayList(),
        hidesByGesture = true,
        onDismiss = { BottomSheetService.shared.closeLastSheet() }
    )
    /// Open Reaction Sheet
    val modifier = Modifier
        .border(1.dp, MaterialTheme.customColorScheme.component.chat.reactionBorder, RoundedCornerShape(14.dp))
        .size(width = size.dp, height = height.dp)
        .clickableWithoutRipple { BottomSheetService.shared.show(reactionsConf) }
    // The Column centers the chip's content vertically inside the fixed-size, bordered and
    // tappable box.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The emoji and the count sit side by side, 2 dp apart, and the pair is centered in the
        // chip.
        Row(
            modifier = Modifier.wrapContentSize(Alignment.Center),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The emoji and the count share the small label style; only the count's color changes,
            // depending on the platform.
            Text(
                text = emoji,
                style = SYTextStyle.syTextStyleSmallLabel(FontWeight.Normal, MaterialTheme.customColorScheme.text.primary),
            )
            Text(
                text = reactionCountText,
                style = SYTextStyle.syTextStyleSmallLabel(FontWeight.Normal, reactionNumberColor),
            )
        }
    }
}
