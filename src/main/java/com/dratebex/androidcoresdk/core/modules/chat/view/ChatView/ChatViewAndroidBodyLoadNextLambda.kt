package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** List item showing the button that loads the next messages. */
internal fun ChatViewAndroidBodyLoadNextLambda(
    vm: ChatViewModel
): @Composable LazyItemScope.() -> Unit = { LoadNextMessageButton(vm) }
