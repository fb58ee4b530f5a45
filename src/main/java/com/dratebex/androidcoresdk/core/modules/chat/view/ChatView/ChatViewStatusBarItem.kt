/*
 * Pairs a composable status-bar view with its module, giving each instance a random UUID string
 * id.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.architecture.SYModule
import java.util.UUID

class ChatViewStatusBarItem(var view: @Composable () -> Unit, var module: SYModule) {

    val id = UUID.randomUUID().toString()

}
