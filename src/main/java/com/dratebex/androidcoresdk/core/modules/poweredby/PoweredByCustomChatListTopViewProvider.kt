/*
 * Fills the chat list's custom top slot while the ad feature is active. Registered modules are
 * searched for a PoweredByCustomView, and theModule's chat-list view is drawn only when no custom
 * top view is supplied. theModule must be set beforehand, or nothing renders.
 */
package com.dratebex.androidcoresdk.core.modules.poweredby

import androidx.compose.runtime.Composable

import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatList.ChatListCustomTopViewProvider
import com.dratebex.androidcoresdk.core.service.AdService.SYAdService

class PoweredByCustomChatListTopViewProvider(): ChatListCustomTopViewProvider {

    var theModule: SYPoweredByModule? = null

    override fun onBeforeLoadingChatListScreen() {
    }

    @Composable
    override fun CustomChatListTopView() {
        var customChatListProvider: PoweredByCustomView? = null
        // With several PoweredByCustomView modules, the last one iterated is used.
        SYModuleManager.shared.modules.forEach {
            if(it is PoweredByCustomView) {
                customChatListProvider = it
            }
        }
        if(SYAdService.shared.isFeatureActive()) {
            // An override that draws and returns Unit suppresses the fallback; a null result or a
            // missing provider triggers it.
            if(customChatListProvider?.customChatListTopView() == null) {
                theModule?.PoweredByViewFor(CampaignAssetLocation.chatListScreen)
            }
        }
    }
}
