/*
 * DisposableEffect body that does no setup of its own. It returns a ResetViewModelOnDispose bound
 * to the same vmState, so when the effect is disposed, the chat view model held at that moment
 * gets reset.
 */
package com.dratebex.androidcoresdk.core.modules.chat

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatView.ChatViewModel

internal class ResetViewModelEffect(
    private val vmState: MutableState<ChatViewModel?>
) : (DisposableEffectScope) -> DisposableEffectResult{
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult  {
        return ResetViewModelOnDispose(vmState)
    }
}
