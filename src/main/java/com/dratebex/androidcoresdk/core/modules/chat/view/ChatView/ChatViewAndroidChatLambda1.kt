package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

import com.dratebex.androidcoresdk.core.foundation.Chat

/** No-op chat handler. */
internal object ChatViewAndroidChatLambda1 : (Chat) -> Unit { override fun invoke(chat: Chat) { /* no-op */ } }
