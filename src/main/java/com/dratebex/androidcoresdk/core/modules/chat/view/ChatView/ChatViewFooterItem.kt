package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

import androidx.compose.runtime.Composable

import com.dratebex.androidcoresdk.core.architecture.SYModule

import java.util.UUID

/**
 * This item represents custom Chat Footer. It has a composable view and related module
 */
class ChatViewFooterItem(
    var view: @Composable () -> Unit,
    var module: SYModule
) {
    /**
     * Unique id of this footer item
     */
    val id = UUID.randomUUID().toString()
}
