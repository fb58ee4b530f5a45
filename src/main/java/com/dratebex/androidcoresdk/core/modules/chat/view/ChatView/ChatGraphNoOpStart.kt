/*
 * A singleton (Chat) -> Unit callback that discards its chat argument and does nothing.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

import com.dratebex.androidcoresdk.core.foundation.Chat

internal object ChatGraphNoOpStart : (Chat) -> Unit {
    override fun invoke(it: Chat) {
        // no-op
    }

}
