/*
 * Chat message extension that carries the per-type like counts for one message, tagged with the
 * reaction module's content type. It is built either from a message fragment or from ready-made
 * counts, and updateLikes later replaces those counts in place.
 */
package com.dratebex.androidcoresdk.core.modules.chatmessagereaction.model

import com.dratebex.androidcoresdk.core.foundation.ChatMessage
import com.dratebex.androidcoresdk.core.foundation.ChatMessageExtension
import com.dratebex.androidcoresdk.core.modules.chatmessagereaction.SYChatMessageReactionModule
import com.dratebex.api.graphql.fragment.ChatMessageFragment

class ChatMessageLikeExtension : ChatMessageExtension {

    override fun contentType(): String {
        return SYChatMessageReactionModule.chatMessageExtensionType
    }

    var chatId: String = ""
    var messageId: String = ""
    var likes: ArrayList<ChatMessageLikeCounts>
    private var chatMessageFrag: ChatMessageFragment? = null

    /**
     * Null ids fall back to ChatMessage's invalid constants. Likes are read only when the fragment
     * has an id, and null entries or entries without a counts fragment are skipped.
     */
    constructor(messageFrag: ChatMessageFragment) {
        this.likes = arrayListOf()
        this.chatId = messageFrag.chatId ?: ChatMessage.INVALID_CHAT_ID
        this.messageId = messageFrag.id ?: ChatMessage.INVALID_MESSAGE_ID
        this.chatMessageFrag = messageFrag
        messageFrag.likes?.let { likes ->
            messageFrag.id?.let { messageId ->
                likes.forEach { on ->
                    on?.chatMessageLikeCountsFragment?.let { fragment ->
                        val likeCounts = ChatMessageLikeCounts(
                            messageId,
                            fragment.likeType ?: SYChatMessageReactionModule.defaultLikeType,
                            fragment.count ?: 0,
                            fragment.currentUser ?: false
                        )
                        this.likes.add(likeCounts)
                    }
                }
            }
        }
    }

    /**
     * Copies the given counts into a fresh list, so later changes to the caller's list do not
     * reach this one; chatMessageFrag stays null.
     */
    constructor(likeCounts: List<ChatMessageLikeCounts>, chatId: String, messageId: String) {
        this.likes = arrayListOf()
        this.chatId = chatId
        this.messageId = messageId
        this.likes.addAll(likeCounts)
    }

    /**
     * Keeps the same list object, so anyone holding likes sees the new contents.
     */
    fun updateLikes(newLikes: List<ChatMessageLikeCounts>) {
        this.likes.clear()
        if (newLikes.isNotEmpty()) {
            this.likes.addAll(newLikes)
        }
    }
}
