/*
 * Connects the module to the chat list's action-provider interface. theModule must be assigned
 * before chatListTopBarActions is called; while it is null, the method returns null.
 */
package com.dratebex.dratebex.modules.revenuecat

import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions
import com.dratebex.androidcoresdk.core.modules.chat.ChatListTopAppBarActionProvider

class RevenueCatChatListToolbarProvider : ChatListTopAppBarActionProvider {
    var theModule: RevenueCatModule? = null

    override fun chatListTopBarActions(): TopAppBarActions? {
        // Each call wraps the current module in a new RevenueCatChatListBarActions.
        return theModule?.let {
            RevenueCatChatListBarActions(it)
        }
    }
}
