/*
 * No-argument action with an empty body, for callers that require a callback.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

internal object ChatInfoEmptyAction : () -> Unit {
    override fun invoke() {
        // no-op
    }

}
