package com.dratebex.androidcoresdk.core.modules.chat

import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.foundation.ChatMessage
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.service.chat.ChatServiceExtension

class  SYChatModuleChatServiceExtHandler: ChatServiceExtension {
    var theModule:SYChatModule? = null

    override fun didSendMessage(
        chat: Chat,
        message: ChatMessage
    ) {
    }

    override fun didSendTypingActivity(
        chat: Chat,
        user: User
    ) {
    }

    override fun didChatViewed(
        chat: Chat,
        user: User,
        at: String
    ) {
    }

    override fun didUserLeaveChat(
        chat: Chat,
        lastSystemMessages: List<ChatMessage>
    ) {
        // 用户离开聊天 更新聊天列表
        val chatToken = chat.token ?: return
        // A chat without a token returns early, so nothing is removed. Otherwise the chat leaves
        // the list and its cached view model, keyed by that token, is dropped.
        theModule?.chatListViewModel?.removeChat(chat)
        theModule?.chatViewModels?.remove(chatToken)
    }




    override fun didAddChatMember(
        chat: Chat,
        userIds: List<String>
    ) {
    }

    /**
     * Deleting a team chat clears the same two places as leaving one; a null token skips both.
     */
    override fun didTeamChatDelete(chat: Chat) {
        // 聊天删除 更新聊天列表
        val chatToken = chat.token ?: return
        theModule?.chatListViewModel?.removeChat(chat)
        theModule?.chatViewModels?.remove(chatToken)
    }

}
