/*
 * Shows a chat's messages in a scaling lazy list. The function form only hands its list state to
 * MessageList.show. The class form reads messages and chat settings from the view model and starts
 * scroll effects while messages exist. It then lays out a load-earlier item, one item per message,
 * and the input control when the chat allows input.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.clock.widget.LazyListStateHolder
import widget.MessageList
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.wear.compose.material.ScalingLazyColumn
import androidx.wear.compose.material.ScalingLazyListState
import com.dratebex.androidcoresdk.core.foundation.Chat

/**
 * Content of the chat message list.
 */
@Composable
internal fun ChatMessageListContent(listState: LazyListStateHolder) {
    MessageList.show(
        listState = listState,
        headerModifier = Modifier,
    )
}

internal class ChatMessageListContent(
    private val vm: ChatViewModel,
    private val listState: ScalingLazyListState
) {
    @Composable
    operator fun invoke() {
        // Re-run the list effects whenever the message count or the list position changes
        if (vm.chatMessages.isNotEmpty()) {
            // Keyed on the count, so going from 10 to 11 messages cancels any running call and
            // scrolls again, while recomposing with the same count does not.
            LaunchedEffect(vm.chatMessages.size) {
                listState.scrollToNewestMessage(vm)
            }
            // Keyed on the centred item index, so every change of centred item hands the position
            // to syncListState.
            LaunchedEffect(listState.centerItemIndex) {
                listState.syncListState(vm)
            }
        } else {
            // With no messages the load-earlier item is switched off, so an empty list never
            // offers it.
            vm.canLoadMorePrevData = false
        }
        // An empty chat that allows input shows only the input control. An empty one-way chat for
        // a non-admin falls to the else branch and draws an empty list.
        if (vm.chatMessages.isEmpty() && (vm.chat.chatDirection == Chat.ChatDirection.bilateral || vm.chat.chatTeamInfo?.isAdmin == true)) {
            Column(modifier = Modifier.fillMaxSize().padding(10.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                ChatInputControl(vm)
            }
        } else {
            ScalingLazyColumn(modifier = Modifier.fillMaxSize(), state = listState, contentPadding = PaddingValues(10.dp), verticalArrangement = Arrangement.Top) {
                if (vm.canLoadMorePrevData) {
                    item {
                        LoadPreviousMessages(vm)
                    }
                }
                vm.chatMessages.forEach { chatMessage ->
                    item {
                        AnyChatMessage(vm, chatMessage.message)
                    }
                }
                // Same test as above, so the input control always comes after the last message.
                if (vm.chat.chatDirection == Chat.ChatDirection.bilateral || vm.chat.chatTeamInfo?.isAdmin == true) {
                    item { ChatInputControl(vm) }
                }
            }
        }
    }
}
