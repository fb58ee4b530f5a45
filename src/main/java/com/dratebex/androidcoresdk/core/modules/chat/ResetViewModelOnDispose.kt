/*
 * Dispose handler that resets whichever chat view model vmState holds at dispose time. If the
 * state holds null, nothing happens.
 */
package com.dratebex.androidcoresdk.core.modules.chat

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatView.ChatViewModel

class ResetViewModelOnDispose(
    private val vmState: MutableState<ChatViewModel?>
): DisposableEffectResult {
    override fun dispose() {
        vmState.value?.reset()
    }

}
