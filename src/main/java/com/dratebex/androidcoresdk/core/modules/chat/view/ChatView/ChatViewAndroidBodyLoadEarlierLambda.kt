package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope

/** List item showing the button that loads earlier messages. */
internal fun ChatViewAndroidBodyLoadEarlierLambda(
    vm: ChatViewModel,
    scope: CoroutineScope,
    listState: LazyListState
): @Composable LazyItemScope.() -> Unit = { LoadEarlierMessageButton(vm, scope, listState) }
