package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

import com.dratebex.androidcoresdk.core.foundation.ChatMessageEx

/** Returns the id of a message. */
internal object ChatViewAndroidBodyMessageIdLambda : (ChatMessageEx) -> Any? { override fun invoke(message: ChatMessageEx) = message.id }
