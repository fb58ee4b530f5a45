/*
 * Builds the scheduled-messages footer for an open chat view. createFooter reports through
 * completion either null (no permission or no module) or an item whose view shows this chat's
 * entries from the module's view-model list. Opening a chat view refreshes that list.
 */
package com.dratebex.dratebex.modules.scheduledmessages

import com.dratebex.androidcoresdk.core.modules.chat.view.ChatView.ChatViewFooterItem
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatView.ChatViewFooterItemProvider
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatView.IChatView
import com.dratebex.androidcoresdk.core.service.role.SYRoleService
import com.dratebex.dratebex.modules.scheduledmessages.view.ScheduledMessageIndicator

class ScheduledMessagesCustomFooter : ChatViewFooterItemProvider {
    var theModule: ScheduledMessagesModule? = null

    override fun onChatViewOpen(chatView: IChatView) {
        theModule?.refreshAllScheduledMessages()
    }

    override fun onChatViewClose(chatView: IChatView) {

    }

    override fun createFooter(chatView: IChatView, completion: (ChatViewFooterItem?) -> Unit) {
        // completion is called exactly once on every path, with null when no footer should be
        // shown.
        if (!SYRoleService.shared.hasPermission(ScheduledMessagesPermission.SCHEDULED_CHAT)) {
            completion(null)
            return
        }

        // Capture the current value locally (snapshot)
        val theModule = this.theModule
        if (theModule == null) {
            completion(null)
            return
        }

        val vm = theModule.scheduledMessagesListViewModel

        // The filter runs inside the view lambda, so it reads vm.scheduledMessages each time the
        // view is built, not once here.
        completion(ChatViewFooterItem(view = {
            val filteredScheduledMessages = vm.scheduledMessages
                .filter { it.chatId == chatView.chatObj.id }

            ScheduledMessageIndicator(scheduledMessages = filteredScheduledMessages, onClick = {
                if (filteredScheduledMessages.size > 1) {
                    theModule.navProvider.nav?.navigate("chat/scheduledMessages")
                } else {
                    // With no matching message this passes null to showEditChatMessageModal.
                    val message = filteredScheduledMessages.firstOrNull()
                    theModule.showEditChatMessageModal(message) {}
                }
            })
        }, module = theModule))
    }

}
