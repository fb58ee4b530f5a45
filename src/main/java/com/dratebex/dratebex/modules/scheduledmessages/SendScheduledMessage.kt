/*
 * Creates a scheduled message for a chat through the chat service. It then stores the result in
 * the cache, adds it to the list view model and refreshes the chat's scheduled-message count. Any
 * exception is logged, shown as a short toast and passed to onError as an Error.
 */
package com.dratebex.dratebex.modules.scheduledmessages

import android.util.Log
import android.widget.Toast
import com.apollographql.apollo3.api.Optional
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.chat.ChatService
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.utils.SYMoment
import com.dratebex.api.graphql.type.ScheduledMessageInput
import com.dratebex.dratebex.modules.scheduledmessages.model.ScheduledMessage
import java.time.LocalDateTime

internal suspend fun sendScheduledMessage(
  scheduledTime: LocalDateTime,
  chat: Chat,
  message: String,
  uploadIds: List<String>?,
  module: ScheduledMessagesModule,
  onSuccess: (() -> Unit)?,
  onError: ((Error) -> Unit)?
) {
  try {
    val utcTime = SYMoment.stringFromLocalDateTime(scheduledTime)
    // A chat without an id returns silently, so neither onSuccess nor onError is called.
    val chatId = chat.id ?: return

    val input = ScheduledMessageInput(
      chatId = Optional.Present(chatId),
      message = Optional.presentIfNotNull(message),
      scheduledTime = Optional.Present(utcTime),
      uploadIds = Optional.presentIfNotNull(if (uploadIds.isNullOrEmpty()) null else uploadIds)
    )

    val newScheduledMessage = ChatService.shared.createScheduledMessage(chat, input)
    // The list grows only when the service returns a message and the cache returns a stored one.
    // Otherwise the count below still runs and onSuccess is still called.
    newScheduledMessage?.let { sm ->
      SYCache.shared.setScheduledMessage(sm)?.let { created ->
        module.scheduledMessagesListViewModel.scheduledMessages.add(created)
      }
    }

    // The count covers the whole list for this chat. For example, two earlier messages plus the
    // new one give 3.
    val filteredMessages = module.scheduledMessagesListViewModel.scheduledMessages
      .filter { it.chatId == chatId }

    // Keep the chat's scheduled-message count in sync, adding the extension if the chat has none yet
    val updateExtension = chat.extensions.find { it is ScheduledChatExtension } as? ScheduledChatExtension
    if (updateExtension != null) {
      updateExtension.updateNumberScheduledMessages(filteredMessages.count())
    } else {
      chat.extensions.add(ScheduledChatExtension(filteredMessages.count()))
    }

    SYTrack.shared.trackEvent("scheduledMessageCreated", null)
    onSuccess?.invoke()
  } catch (e: Exception) {
    Log.e("ScheduledMessagesModule", e.localizedMessage ?: "Unknown error")
    Toast.makeText(SYApplication.shared.appContext, e.localizedMessage, Toast.LENGTH_SHORT).show()
    onError?.invoke(Error(e.localizedMessage ?: "Unknown error"))
  }
}
