package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

import androidx.compose.runtime.DisposableEffectResult

/** Notifies the view model when the view goes away. */
internal class ChatViewAndroidDisposable(private val vm: ChatViewModel) : DisposableEffectResult { override fun dispose() { vm.onViewDisappear() } }
