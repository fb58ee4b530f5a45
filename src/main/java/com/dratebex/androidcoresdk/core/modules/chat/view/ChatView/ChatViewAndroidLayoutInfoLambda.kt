package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState

/**
 * Reads the current layout info of the list.
 */
internal class ChatViewAndroidLayoutInfoLambda(private val listState: LazyListState) : (() -> LazyListLayoutInfo) { override fun invoke() = listState.layoutInfo }
