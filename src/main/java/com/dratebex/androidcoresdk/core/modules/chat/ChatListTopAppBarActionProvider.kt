/*
 * Lets a module add toolbar actions to the chat list; returning null adds none.
 */
package com.dratebex.androidcoresdk.core.modules.chat

import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions

public interface ChatListTopAppBarActionProvider {
    public abstract fun chatListTopBarActions(): TopAppBarActions?
}
