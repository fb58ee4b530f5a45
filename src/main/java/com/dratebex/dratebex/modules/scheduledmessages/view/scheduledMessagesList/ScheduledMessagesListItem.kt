/*
 * Renders one scheduled message as a swipeable card in a Compose list, showing the chat avatar and
 * title from the cache, the message text, any attached files and the scheduled time in local
 * format. Editing starts from a tap on the card or from the first entry of a bottom sheet opened
 * by the options icon. Deleting starts from an end-to-start swipe or from the sheet's Delete
 * button, and both paths pass the same message to the caller's callbacks. The swipe never settles
 * in the dismissed state, so the card springs back and the caller alone decides whether the item
 * leaves the list. SwipeToDeleteBackground draws the area revealed under the card while it is
 * dragged.
 */
package com.dratebex.dratebex.modules.scheduledmessages.view.scheduledMessagesList

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.androidcoresdk.component.SYActionButton
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.component.SYFileTypeIcon
import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.foundation.Upload
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatList.ChatListItemAvatarView
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.androidcoresdk.utils.fixedScale
import com.dratebex.dratebex.modules.scheduledmessages.model.ScheduledMessage
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Builds the card for one scheduled message; the caller's callbacks receive the message itself, so
 * the list owns all edit and delete logic.
 */
@Composable
fun ScheduledMessagesListItem(
    scheduledMessage: ScheduledMessage,
    currentUserId: String?,
    onClickDelete: (ScheduledMessage) -> Unit,
    onClickEdit: (ScheduledMessage) -> Unit,
) {
    // Both early returns emit nothing, so a message without a chat id, or whose chat is not in the
    // shared cache, takes no space in the list.
    val chatId = scheduledMessage.chatId ?: return
    val chat = SYCache.shared.getChat(chatId) ?: return
    val chatTitle = chat.titleByTeamType()
    // A null message body is shown as an empty line rather than hiding the text row.
    val chatMessage = scheduledMessage.message ?: ""
    val uploads = scheduledMessage.uploads
    val backgroundColor = MaterialTheme.customColorScheme.component.chat.listItemBackground
    // Keyed on the time string, so parsing and formatting run again only when that string changes.
    // Instant.parse needs an ISO-8601 instant and throws on any other text. The pattern gives
    // weekday, month/day and 12-hour time with an AM/PM marker, so 21:07 local renders as
    // "@9:07PM". Names and markers follow the default locale.
    val latestMessageDate = remember(scheduledMessage.scheduledTime) {
        if (scheduledMessage.scheduledTime.isNullOrEmpty()) ""
        else {
            LocalDateTime.ofInstant(
                Instant.parse(scheduledMessage.scheduledTime),
                ZoneId.systemDefault()
            ).format(DateTimeFormatter.ofPattern("EEE, M/d @h:mma"))
        }
    }

    // When a swipe reaches EndToStart, delete is called at once and false is returned, so the
    // state refuses the change and the card slides back. Any other target value is accepted. The
    // threshold is a third of the width: on a 300 px card, a drag past 100 px counts as a dismiss.
    val dismissState = rememberSwipeToDismissBoxState(
        confirmValueChange = { state ->
            if (state == SwipeToDismissBoxValue.EndToStart) {
                onClickDelete(scheduledMessage)
            }
            state != SwipeToDismissBoxValue.EndToStart
        },
        positionalThreshold = { totalDistance -> totalDistance / 3 },
    )

    // Start-to-end dismissal is turned off, so only the end-to-start swipe that triggers delete
    // can move the card.
    SwipeToDismissBox(
        state = dismissState,
        backgroundContent = {
            SwipeToDeleteBackground(swipeToDismissBoxState = dismissState)
        },
        enableDismissFromStartToEnd = false,
        enableDismissFromEndToStart = true
    ) {
        // The whole card opens the editor on tap, with no ripple. The rounded background is drawn
        // here, so the swipe background shows through only outside the card's bounds.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor, RoundedCornerShape(20.dp))
                .clickableWithoutRipple {
                    onClickEdit(scheduledMessage)
                }
        ) {
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Fixed-padding column for the chat avatar on the leading side.
                Column(
                    modifier = Modifier.padding(start = 20.dp, top = 16.dp, end = 18.dp, bottom = 16.dp)
                ) {
                    ChatListItemAvatarView(chat, currentUserId)
                }
                // weight(1f) gives this text column all width left between the avatar and the 48
                // dp options button.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(vertical = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // The title is cut to two lines with an ellipsis, and fontSize overrides
                        // the size from the title style.
                        Text(
                            text = chatTitle,
                            modifier = Modifier.weight(1f),
                            fontSize = 18.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = SYTextStyle.syTextStyleChatTitle(
                                FontWeight.Medium,
                                MaterialTheme.customColorScheme.text.primary
                            )
                        )
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(5.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ){
                        // The message preview is also capped at two lines; fixedScale is applied
                        // to its style, as it is to the file names below.
                        Text(
                            text = chatMessage,
                            modifier = Modifier.weight(1f),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = SYTextStyle.syTextStyleChatLastMessage(
                                    FontWeight.Normal,
                                    MaterialTheme.customColorScheme.text.primary
                                ).fixedScale()
                        )
                    }

                    // The file list is composed only when there is at least one upload, so a
                    // message without files leaves no empty gap.
                    if (uploads.isNotEmpty()){
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(5.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Column(
                                modifier = Modifier,
                            ) {
                                // key(upload.id) ties each row's composition to its upload, so
                                // rows keep their identity when the list changes order.
                                uploads.forEach() { upload ->
                                    key(upload.id) {
                                        Row(
                                            modifier = Modifier
                                                .padding(vertical = 5.dp),
                                            verticalAlignment = Alignment.CenterVertically
                                        ){
                                            // Falls back to a fixed label when the upload has no
                                            // name.
                                            val fileName = upload.fileName ?: "Unknown file"
                                            SYFileTypeIcon(fileType = upload.contentType , size = 20)
                                            Spacer(modifier = Modifier.width(4.dp))
                                            Text(
                                                text = fileName,
                                                modifier = Modifier.weight(1f),
                                                overflow = TextOverflow.Ellipsis,
                                                maxLines = 2,
                                                style = SYTextStyle.syTextStyleChatLastMessage(
                                                    FontWeight.Normal,
                                                    MaterialTheme.customColorScheme.text.primary
                                                ).fixedScale()
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ){
                        // Shows an empty string when no scheduled time is set, keeping the row's
                        // layout.
                        Text(
                            text = latestMessageDate,
                            style = SYTextStyle.syTextStyleTimestamp(
                                MaterialTheme.customColorScheme.text.action)
                        )
                    }
                }

                // This 48 by 44 dp area has its own click handler, which opens the options sheet.
                Column(
                    modifier = Modifier
                        .height(44.dp)
                        .width(48.dp)
                        .clickableWithoutRipple { showOptionsMenu(onClickEdit, scheduledMessage, onClickDelete) },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The vertical three-dot icon is rotated 90 degrees so it appears horizontal.
                    Icon(
                        imageVector = Icons.Default.MoreVert,
                        contentDescription = "Options menu",
                        modifier = Modifier.rotate(90f),
                        tint = MaterialTheme.customColorScheme.icon.secondary,
                    )
                }
            }
        }
    }
}

/**
 * Builds a two-button bottom sheet whose actions forward the message to the same callbacks as the
 * tap and the swipe. Only onDismiss closes a sheet here, and it closes the most recently shown one
 * through the shared service.
 */
private fun showOptionsMenu(onClickEdit: (ScheduledMessage) -> Unit, scheduledMessage: ScheduledMessage, onClickDelete: (ScheduledMessage) -> Unit){
    val buttons = listOf(
        SYActionButton(
            menuLabel =  "Edit Scheduled Message",
            action = {
                onClickEdit(scheduledMessage)
            }
        ),
        SYActionButton(
            menuLabel =  "Delete",
            action = {
                onClickDelete(scheduledMessage)
            },
            isDestructive = true
        )
    )

    // The configuration is handed to the shared BottomSheetService, which presents it outside this
    // composition.
    val conf = SYBottomSheetConfiguration(
        buttons = buttons,
        onDismiss = {
            BottomSheetService.shared.closeLastSheet()
        }
    )
    BottomSheetService.shared.show(conf)
}

/**
 * Reads the swipe state's current direction and draws the red delete background only for an
 * end-to-start drag; in any other direction it emits nothing.
 */
@Composable
fun SwipeToDeleteBackground(swipeToDismissBoxState: SwipeToDismissBoxState) {
    val direction = swipeToDismissBoxState.dismissDirection

    if (direction == SwipeToDismissBoxValue.EndToStart) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    MaterialTheme.customColorScheme.interactive.destructive,
                    RoundedCornerShape(20.dp)
                )
                .padding(horizontal = 20.dp),
            contentAlignment = Alignment.CenterEnd
        ) {
            // The Box already pads 20 dp on each side, so this extra end padding puts the label 40
            // dp from the card's trailing edge.
            Text(
                "Delete",
                style = SYTextStyle.syTextStyleLabel().fixedScale(),
                color = MaterialTheme.customColorScheme.interactive.onDestructive,
                modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 20.dp, bottom = 0.dp),
            )
        }
    }
}
