/*
 * Draws one chat message as a column of parts, each shown only when it has content: the text
 * bubble, the upload bubble, one bubble per link preview, then a row of views from each module
 * that offers reaction views for the message. The modules' actions are gathered once per message
 * and menu state and serve both gestures. A long press lists them in a dropdown anchored in the
 * same Box. A double tap goes to the highest-weighted action that accepts double taps.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.ChatMessage
import com.dratebex.androidcoresdk.core.foundation.ChatParticipant
import com.dratebex.androidcoresdk.core.foundation.CustomChatMessageReactionViewProvider
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatView.ChatMessageActionProvider

/**
 * A chat message: its text, its upload, the previews of its links and the modules' views under
 * it (reactions). A long press lists the modules' actions for the message (copy, like); a double
 * tap runs the first action that takes double taps.
 */
@Composable
fun ChatBubble(
    message: ChatMessage,
    participant: ChatParticipant?,
    isCurrentUser: Boolean,
    hideUserName: Boolean,
    hideAvatar: Boolean,
    maxWidth: Dp,
    searchString: String?,
    onTapUrl: (String) -> Unit,
    onTap: () -> Unit,
    onLongPress: () -> Unit,
) {
    // The width is handed to the parts as a plain number of dp.
    val viewWidth = maxWidth.value
    // A module that changed the message's extensions (a like) marks it: the bubble shows them anew and takes the mark back.
    if (message.extensionUpdated) SideEffect { message.extensionUpdated = false }
    var showActions by remember { mutableStateOf(false) }
    // Keyed on showActions as well as the message, so the list is rebuilt each time the menu opens
    // or closes. Sorting by weight, highest first, sets both the menu order and which action a
    // double tap reaches first.
    val actions = remember(message, showActions) {
        SYModuleManager.shared.modules.mapNotNull { (it as? ChatMessageActionProvider)?.getAction(message) }.sortedByDescending { it.weight }
    }
    // The menu opens only if some module offered an action, but the caller's onLongPress runs
    // either way. The same lambda goes to the text bubble, so a long press there behaves alike.
    val longPress = {
        showActions = actions.isNotEmpty()
        onLongPress()
    }
    Box {
        Column(
            modifier = Modifier.fillMaxWidth().pointerInput(message) {
                detectTapGestures(
                    onTap = { onTap() },
                    onLongPress = { longPress() },
                    onDoubleTap = { actions.firstOrNull { it.canHandleDoubleTap() }?.handleDoubleTap() }
                )
            },
            horizontalAlignment = if (isCurrentUser) Alignment.End else Alignment.Start
        ) {
            if (!message.message.isNullOrEmpty()) {
                ChatBubbleShapeForText(
                    message,
                    participant,
                    hideUserName = hideUserName,
                    hideAvatar = hideAvatar,
                    isSent = isCurrentUser,
                    viewWidth = viewWidth,
                    highlightedString = searchString,
                    onTap = onTap,
                    onTapUrl = onTapUrl,
                    onLongPress = longPress,
                )
            }
            // When the text bubble is shown, the upload bubble hides the user name, so the name
            // appears once per message. A message with text and a photo shows the name only above
            // the text.
            if (message.uploads.isNotEmpty()) {
                ChatBubbleShapeForUpload(
                    message,
                    participant,
                    hideUserName = hideUserName || !message.message.isNullOrEmpty(),
                    hideAvatar = hideAvatar,
                    isSent = isCurrentUser,
                    viewWidth = viewWidth,
                )
            }
            // Link previews never show an avatar; each one is addressed by its index in
            // metadataItems.
            message.metadataItems.indices.forEach { index ->
                ChatBubbleShapeForMetadata(
                    message,
                    participant,
                    hideAvatar = true,
                    metadataIndex = index,
                    isSent = isCurrentUser,
                    viewWidth = viewWidth,
                    onTapUrl = onTapUrl,
                )
            }
            // Modules without reaction views are skipped. Each one that has a view for this
            // message gets its own row, indented 20 dp for the user's own messages and 55 dp for
            // others, with 4 dp between views.
            SYModuleManager.shared.modules.forEach { module ->
                val provider = module as? CustomChatMessageReactionViewProvider ?: return@forEach
                if (provider.hasCustomView(message)) {
                    Row(
                        modifier = Modifier.padding(horizontal = if (isCurrentUser) 20.dp else 55.dp, vertical = 2.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        // A null list from the provider leaves the row empty.
                        provider.customViews(message, viewWidth)?.forEach { it() }
                    }
                }
            }
        }
        // Choosing an item closes the menu before running the action. buttonAction returns the
        // function to run, hence the second call.
        DropdownMenu(expanded = showActions, onDismissRequest = { showActions = false }) {
            actions.forEach { action ->
                DropdownMenuItem(text = { Text(action.menuTitle()) }, onClick = {
                    showActions = false
                    action.buttonAction()()
                })
            }
        }
    }
}
