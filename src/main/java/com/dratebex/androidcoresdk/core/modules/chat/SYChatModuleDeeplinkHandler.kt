package com.dratebex.androidcoresdk.core.modules.chat

import com.dratebex.androidcoresdk.core.service.deeplink.SYDeepLinkHandler
import com.dratebex.androidcoresdk.core.service.deeplink.SYDeeplink
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService

class SYChatModuleDeeplinkHandler: SYDeepLinkHandler {

    var theModule: SYChatModule? = null

    override fun canHandle(deeplink: SYDeeplink): Boolean {
        return deeplink.module == "chat"
    }

    /**
     * This repeats the canHandle test, so a non-chat deeplink still gets false. Every chat
     * deeplink opens the chat list, whatever else it carries.
     */
    override fun handle(deeplink: SYDeeplink): Boolean {
        if(deeplink.module == "chat") {
            handleViewChatList(deeplink)
            return true
        } else {
            return false
        }
    }

    private fun handleViewChatList(deeplink: SYDeeplink) {
        NavigationService.shared.navigateTo("chats")
    }
}
