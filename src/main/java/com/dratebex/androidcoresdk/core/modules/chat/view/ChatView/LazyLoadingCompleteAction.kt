/*
 * No-argument action that forwards each invocation to onLazyLoadingComplete().
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

internal object LazyLoadingCompleteAction : () -> Unit {
    override fun invoke() {
        onLazyLoadingComplete()
    }

}
