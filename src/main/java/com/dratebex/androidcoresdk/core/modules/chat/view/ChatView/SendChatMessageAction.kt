/*
 * Applies a sent message to the view model: it updates the chat's preview text and modified time,
 * then either refetches the latest messages from scratch or appends the given messages under date
 * section headers.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.core.foundation.ChatMessage
import com.dratebex.androidcoresdk.core.foundation.ChatMessageEx
import com.dratebex.androidcoresdk.utils.SYMoment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

internal class SendChatMessageAction(
    private val model: ChatViewModel,
    private val lastMessage: Ref.ObjectRef<String>,
    private val shouldReloadLatestMessages: Boolean,
    private val messages: ArrayList<ChatMessage>?
) {
    fun run() {
        val chat = model.chat

        chat.lastMessage.value = lastMessage.element
        chat.modifiedAt = SYMoment.getUTCChatDateStringNow()
        model.fileUploader.uploadingTasks.clear()
        // Clearing the list, section, fetch flag and anchor id first keeps stale state out of the
        // reload; on completion the view scrolls to the bottom.
        if (shouldReloadLatestMessages) {
            model.chatMessages.clear()
            model.currentDateSection = ""
            model.didInitialFetch = false
            model.initialMessageId = null
            model.viewModelScope.launch {
                model.getChatMessages {
                    model.scrollToBottom = true
                    model.canLoadMoreNextData = false
                }
            }
        } else {
            messages?.forEach { message ->

                // add section message if needed
                message.createdAt?.let {
                    val section = SYMoment.getChatSectionDateString(it)
                    // A header is added only when the day string changes, so consecutive same-day
                    // messages share one header.
                    if (section != model.currentDateSection) {
                        val sectionMessage = ChatMessage.createSectionMessage(section)
                        model.currentDateSection = section
                        model.chatMessages.add(ChatMessageEx(sectionMessage))
                    }
                }

                // add message if new
                message.id?.let {
                    // Messages already in the list are skipped, and messages with a null id are
                    // never added.
                    val msg = model.findChatMessage(it)
                    if (msg == null) model.chatMessages.add(ChatMessageEx(message))
                }
            }
            if (model.isLastMessageVisible) {
                model.scrollToBottom = true
            }
        }

        // This is cleared on both branches, while the reload above may still be running in its
        // coroutine.
        model.fetchingInProgress = false
    }
}
