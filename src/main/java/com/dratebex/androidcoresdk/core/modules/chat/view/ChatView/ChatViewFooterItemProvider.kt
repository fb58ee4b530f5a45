package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

/**
 * Component for providing custom ChatView footer
 */
interface ChatViewFooterItemProvider {

    /**
     * Call when ChatView was opened
     */
    fun onChatViewOpen(chatView: IChatView)

    /**
     * This will call if app close chat view
     */
    fun onChatViewClose(chatView: IChatView)

    fun createFooter(chatView: IChatView, completion: (ChatViewFooterItem?) -> Unit)

}
