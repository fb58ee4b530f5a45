/*
 * Toggles the current user's like on one chat message; the menu button and a double tap both call
 * the same private toggle. The constructor reads the message's reaction extension once to set a
 * liked flag, and that flag then chooses each later toggle and the menu title. Each toggle runs in
 * a coroutine on the main dispatcher. It edits the message's extension list and like counts in
 * place, sets extensionUpdated, and sends a like or delete request through
 * SYChatMessageReactionModule. When that request returns a non-null value, the coroutine applies
 * the opposite edit.
 */
package com.dratebex.androidcoresdk.core.modules.chatmessagereaction

import com.dratebex.androidcoresdk.core.foundation.ChatMessage
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatView.ChatMessageAction
import com.dratebex.androidcoresdk.core.modules.chatmessagereaction.model.ChatMessageLikeCounts
import com.dratebex.androidcoresdk.core.modules.chatmessagereaction.model.ChatMessageLikeExtension
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatMessageLikeAction(chatMessage: ChatMessage) : ChatMessageAction() {
    /**
     * Set from the message in the constructor, then flipped before each request and flipped back
     * if the request is undone; it picks the branch of the next toggle and the menu label.
     */
    private var didCurrentUserLike = false

    /**
     * The message whose extensions and like entries are changed in place by every toggle.
     */
    var chatMessage: ChatMessage = chatMessage
    /**
     * One scope on the main dispatcher, shared by every toggle this action starts.
     */
    val customScope: CoroutineScope = CoroutineScope(Job() + Dispatchers.Main)

    init {
        weight = 0

        // An extension with the reaction content type that is not a ChatMessageLikeExtension
        // becomes null through the safe cast and is treated as absent.
        val chatMessageLikeExtension = this.chatMessage.extensions.find { it.contentType() == SYChatMessageReactionModule.chatMessageExtensionType }
                as? ChatMessageLikeExtension
        // Entries of any like type count here, not only the default type, and the flag stays false
        // when no entry is marked for the current user.
        chatMessageLikeExtension?.likes?.forEach { like ->
            if (like.currentUser) {
                didCurrentUserLike = like.currentUser
            }
        }
    }

    override fun buttonAction(): () -> Unit {
        return {
            performLikeOrUnLike()
        }
    }

    override fun canHandleDoubleTap(): Boolean {
        return true
    }

    override fun handleDoubleTap() {
        performLikeOrUnLike()
    }

    override fun menuTitle(): String {
        return if (didCurrentUserLike) {
            "Unlike"
        } else {
            "Like"
        }
    }

    private fun performLikeOrUnLike() {
        // Without a chat id or a message id the toggle does nothing and no coroutine is launched.
        val chatId = chatMessage.chatId ?: return
        val chatMessageId = chatMessage.id ?: return

        // Looked up once, before the coroutine starts; later steps keep using this reference even
        // after it is taken out of the message's list.
        val chatMessageLikeExtension = chatMessage.extensions.find { it.contentType() == SYChatMessageReactionModule.chatMessageExtensionType }
                as? ChatMessageLikeExtension
        // The local state is updated first and rolled back if the request returns an error.
        customScope.launch {
            // Example of a like: a default entry with count 2 from others becomes 3 with
            // currentUser true.
            if (!didCurrentUserLike) {
                // Only entries of the default like type change; an existing extension with no such
                // entry first gets one at zero, which is then increased.
                chatMessageLikeExtension?.let { addDefaultLikeEntryIfMissing(it, chatMessageId) }
                chatMessageLikeExtension?.likes?.forEach { likes ->
                    if (likes.likeType == SYChatMessageReactionModule.defaultLikeType) {
                        likes.currentUser = true
                        likes.safeIncreaseCount(1)
                    }
                }
                // A message with no reaction extension gets a new one holding a single default
                // entry at 1, marked for the current user.
                if (chatMessageLikeExtension == null) {
                    val likeCounts = ChatMessageLikeCounts(
                        chatMessageId, SYChatMessageReactionModule.defaultLikeType, count = 1,
                        currentUser = true,
                    )
                    val chatMessageLikeExtension = ChatMessageLikeExtension(listOf(likeCounts), chatId, chatMessageId)
                    chatMessage.extensions.add(chatMessageLikeExtension)
                }
                chatMessage.extensionUpdated = true
                didCurrentUserLike = true
                // A null result ends the coroutine and keeps the local change; any other result
                // reaches the undo steps below.
                SYChatMessageReactionModule.setChatMessageLike(chatMessageId, SYChatMessageReactionModule.defaultLikeType) ?: return@launch
                if (chatMessageLikeExtension == null) {
                    // This removes every extension with the reaction content type, including the
                    // one just added, so the message returns to having none.
                    chatMessage.extensions.removeAll { chatMessageExtension ->
                        chatMessageExtension.contentType() == SYChatMessageReactionModule.chatMessageExtensionType
                    }
                    chatMessage.extensionUpdated = true
                    didCurrentUserLike = false
                    return@launch
                }
                // Undoes the increment; the check against zero keeps a count from going below
                // zero.
                chatMessageLikeExtension.likes.forEach { like ->
                    if (like.likeType == SYChatMessageReactionModule.defaultLikeType) {
                        like.currentUser = false
                        withContext(Dispatchers.Main) {
                            if (like.currentCount() > 0) {
                                like.safeIncreaseCount(-1)
                            }
                        }
                    }
                }
                // Entries left at zero are dropped, and an extension left with no entries is taken
                // off the message. Example: an entry added at 0, raised to 1 and undone back to 0
                // disappears along with its otherwise empty extension.
                withContext(Dispatchers.Main) {
                    chatMessageLikeExtension.likes.removeAll { likeCounts ->
                        likeCounts.currentCount() == 0
                    }
                    if (chatMessageLikeExtension.likes.isEmpty()) {
                        chatMessage.extensions.removeAll { chatMessageExtension ->
                            chatMessageExtension == chatMessageLikeExtension
                        }
                    }
                }
                chatMessage.extensionUpdated = true
                didCurrentUserLike = false
            } else {
                // Example of an unlike: a default entry at 1 drops to 0, is removed below, and an
                // extension with no other entries leaves the message.
                chatMessageLikeExtension?.likes?.forEach { likes ->
                    if (likes.likeType == SYChatMessageReactionModule.defaultLikeType) {
                        likes.currentUser = false
                        withContext(Dispatchers.Main) {
                            if (likes.currentCount() > 0) {
                                likes.safeIncreaseCount(-1)
                            }
                        }
                    }
                }
                if (chatMessageLikeExtension != null) {
                    withContext(Dispatchers.Main) {
                        chatMessageLikeExtension.likes.removeAll { likeCounts ->
                            likeCounts.currentCount() == 0
                        }
                        if (chatMessageLikeExtension.likes.isEmpty()) {
                            chatMessage.extensions.removeAll { chatMessageExtension ->
                                chatMessageExtension == chatMessageLikeExtension
                            }
                        }
                    }
                }
                chatMessage.extensionUpdated = true
                didCurrentUserLike = false
                // As with the like request, a null result keeps the change and any other result
                // undoes it.
                SYChatMessageReactionModule.setChatMessageLikeDelete(chatMessageId, SYChatMessageReactionModule.defaultLikeType) ?: return@launch
                if (chatMessageLikeExtension == null) {
                    // With no extension before the unlike, the undo builds one with the default
                    // entry at 1, marked for the current user, so the message reads as liked
                    // again.
                    val likeCounts = ChatMessageLikeCounts(
                        chatMessageId, SYChatMessageReactionModule.defaultLikeType, count = 1,
                        currentUser = true,
                    )
                    val chatMessageLikeExtension = ChatMessageLikeExtension(listOf(likeCounts), chatId, chatMessageId)
                    chatMessage.extensions.add(chatMessageLikeExtension)
                    chatMessage.extensionUpdated = true
                    didCurrentUserLike = true
                    return@launch
                }
                // The default entry may have been dropped when its count reached zero; it returns
                // at 0 and is raised back to 1 below.
                addDefaultLikeEntryIfMissing(chatMessageLikeExtension, chatMessageId)
                // Puts the extension back on the message if the unlike removed it for having no
                // entries.
                if (chatMessage.extensions.none { it == chatMessageLikeExtension }) {
                    chatMessage.extensions.add(chatMessageLikeExtension)
                }
                chatMessageLikeExtension.likes.forEach { like ->
                    if (like.likeType == SYChatMessageReactionModule.defaultLikeType) {
                        like.currentUser = true
                        like.safeIncreaseCount(1)
                    }
                }
                chatMessage.extensionUpdated = true
                didCurrentUserLike = true
            }
        }
    }

    // Gives the extension an entry of the default like type at zero when it has none, so its count
    // can be raised.
    private fun addDefaultLikeEntryIfMissing(extension: ChatMessageLikeExtension, chatMessageId: String) {
        // Only an entry of the default like type counts; entries of other types leave this check
        // true.
        if (extension.likes.none { it.likeType == SYChatMessageReactionModule.defaultLikeType }) {
            extension.likes.add(
                ChatMessageLikeCounts(
                    chatMessageId, SYChatMessageReactionModule.defaultLikeType, count = 0,
                    currentUser = false,
                )
            )
        }
    }
}
