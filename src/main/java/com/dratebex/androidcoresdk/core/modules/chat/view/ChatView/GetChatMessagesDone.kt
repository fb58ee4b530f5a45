/*
 * Runs the given completion callback immediately and does nothing else.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

fun getChatMessagesDone(
    completion: () -> Unit
) {
            completion()
}
