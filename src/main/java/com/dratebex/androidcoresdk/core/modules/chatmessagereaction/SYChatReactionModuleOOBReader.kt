/*
 * Applies out-of-band "likes changed" messages to chat messages held in the chat module's view
 * models. Each incoming message is handled on a coroutine in this reader's own scope, and only the
 * "chat_message_likes_changed" type carrying a like extension with a valid chat ID is acted on.
 * When the message carries no like entries, the target message's likes are cleared. Otherwise,
 * counts are fetched from the reaction module and written onto the target message, and a like
 * extension is added if the message has none. Like updates run on the main dispatcher, after which
 * the message is marked with setExtensionUpdated.
 */
package com.dratebex.androidcoresdk.core.modules.chatmessagereaction

import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.ChatMessage
import com.dratebex.androidcoresdk.core.modules.chat.SYChatModule
import com.dratebex.androidcoresdk.core.modules.chatmessagereaction.model.ChatMessageLikeExtension
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SYChatReactionModuleOOBReader(val module: SYChatMessageReactionModule) {

    /**
     * No dispatcher is given, so launched blocks start on Dispatchers.Default and switch to Main
     * only around updateLikes.
     */
    val customScope:CoroutineScope = CoroutineScope(Job())
    /**
     * Returns at once, so the update may not yet be applied when the caller continues.
     */
    fun onReceiveOOBMessage(
        message: ChatMessage,
        fromModule: SYModule
    )
    {
        customScope.launch(block = {
            try {
                when (message.messageType) {
                    "chat_message_likes_changed" -> run {
                        // Only the first extension with the reaction content type is used; if it
                        // is not a ChatMessageLikeExtension, the whole message is dropped.
                        val update = (message.extensions.find {
                            it.contentType() == SYChatMessageReactionModule.chatMessageExtensionType
                        }) as? ChatMessageLikeExtension ?: return@launch

                        if (update.chatId == ChatMessage.INVALID_CHAT_ID) {
                            return@launch
                        }

                        // Only the first entry is read and later entries are ignored; null here
                        // means the likes list is empty.
                        val likeCounts = update.likes.firstOrNull()

                        // This path finds the message by update.messageId, whereas the count path
                        // below uses likeCounts.chatMessageId.
                        if (likeCounts == null) {
                            // server clear message likes
                            val chatModule = SYModuleManager.shared.findModule("SYChatModule") as? SYChatModule
                                ?: return@launch

                            val chatViewModel =
                                chatModule.findChatViewModelByID(update.chatId)
                                    ?: return@launch

                            val targetChatMessage: ChatMessage =
                                chatViewModel.findChatMessage(update.messageId)
                                    ?: return@launch

                            val targetChatMessageExtension = targetChatMessage.extensions.find {
                                it.contentType() == SYChatMessageReactionModule.chatMessageExtensionType
                            } as? ChatMessageLikeExtension ?: return@launch

                            withContext(Dispatchers.Main) {
                                targetChatMessageExtension.updateLikes(listOf())
                            }
                            targetChatMessage.setExtensionUpdated()

                            return@launch
                        }

                        // The counts come from the reaction module, not from the payload, which
                        // only supplies the message ID; an empty result leaves the message
                        // untouched.
                        val likCountsInChatMessage = this@SYChatReactionModuleOOBReader.module.getLikeCountsInChatMessage(likeCounts.chatMessageId)

                        if (likCountsInChatMessage.isEmpty()) {
                            return@launch
                        }

                        // ---------------------------
                        // Update total like number
                        // ---------------------------

                        val chatModule = SYModuleManager.shared.findModule("SYChatModule") as? SYChatModule
                            ?: return@launch

                        val chatViewModel =
                            chatModule.findChatViewModelByID(update.chatId)
                                ?: return@launch

                        val targetChatMessage =
                            chatViewModel.findChatMessage(likeCounts.chatMessageId)
                                ?: return@launch

                        val targetChatMessageExtension =
                            targetChatMessage.extensions.find { ext ->
                                ext.contentType() == SYChatMessageReactionModule.chatMessageExtensionType
                            }

                        // A missing extension is added here off the main dispatcher. If an
                        // extension of that type exists but is another class, nothing changes, yet
                        // setExtensionUpdated is still called.
                        if (targetChatMessageExtension == null) {
                            targetChatMessage.extensions.add(
                                ChatMessageLikeExtension(likCountsInChatMessage,
                                    update.chatId,
                                    likeCounts.chatMessageId))
                        } else if(targetChatMessageExtension is ChatMessageLikeExtension) {
                            withContext(Dispatchers.Main) {
                                targetChatMessageExtension.updateLikes(likCountsInChatMessage)
                            }
                        }
                        targetChatMessage.setExtensionUpdated()
                    }
                }
            } catch (exception: Exception) {
                // Any exception from the lookups or updates is printed to standard output and the
                // message is dropped.
                print(exception.message)
            }
        })
    }

}
