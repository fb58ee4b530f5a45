package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.clock.widget.LazyListStateHolder
import widget.MessageList

/**
 * Content of the chat message list.
 */
@Composable
internal fun ChatMessageListContent(listState: LazyListStateHolder) {
    // A plain Modifier is passed, so the header gets no extra styling.
    MessageList.show(
        listState = listState,
        headerModifier = Modifier,
    )
}
