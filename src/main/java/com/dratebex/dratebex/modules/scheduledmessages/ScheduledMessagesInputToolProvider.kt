/*
 * Builds the chat input tool for scheduling a message. createTool wraps a composable in a
 * ChatInputTool and passes it to the completion callback. The composable shows the schedule icon,
 * and a tap either opens a date-time picker through the module's isScheduledMessagesTimePickerOpen
 * state or, without the permission, opens a bottom sheet. A chosen time goes to
 * createScheduledMessage, which collects upload ids, sends through the module and clears the input
 * on success. theModule must be assigned before createTool runs.
 */
package com.dratebex.dratebex.modules.scheduledmessages

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.component.SYDateTimePicker.SYDateTimePicker2
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatView.ChatInputTool
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatView.ChatInputToolProvider
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatView.IChatView
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.role.SYRoleService
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.ScheduleDateUtils
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.dratebex.modules.scheduledmessages.view.ScheduledMessagesIcon
import java.time.LocalDateTime

class ScheduledMessagesInputToolProvider : ChatInputToolProvider {
    /**
     * Stays null until assigned from outside; createTool and the composable dereference it with !!
     * and throw if it is unset, while createScheduledMessage uses ?. and then does nothing.
     */
    var theModule: ScheduledMessagesModule? = null

    override fun createTool(chatView: IChatView, completion: (ChatInputTool) -> Unit) {
        val provider = this
        // hasPermission is read each time this block composes, so a permission change shows up on
        // the next recomposition.
        val contentBlock : @Composable () -> Unit = {
            val hasPermission = SYRoleService.shared.hasPermission(ScheduledMessagesPermission.SCHEDULED_CHAT)
            ScheduledMessagesIcon(
                modifier = Modifier
                    .clickableWithoutRipple {
                        if (hasPermission) {
                            // The icon stays enabled when the permission is missing, so a tap can
                            // still reach the bottom-sheet branch even while canSendMessage is
                            // false; with the permission, a tap when sending is blocked does
                            // nothing.
                            if (chatView.chatVM.canSendMessage()) {
                                provider.theModule!!.isScheduledMessagesTimePickerOpen.value = true
                            }
                        } else {
                            // Without the permission, show the bottom sheet instead of the time picker
                            val conf = SYBottomSheetConfiguration(
                                customView = {
                                    ScheduledMessagesSubscriptionRequiredView(
                                        onBack = { BottomSheetService.shared.closeLastSheet() },
                                    )
                                },
                                buttons = arrayListOf(),
                                onDismiss = { BottomSheetService.shared.closeLastSheet() },
                            )
                            // Both the view's onBack and the sheet's onDismiss close only the
                            // topmost sheet.
                            BottomSheetService.shared.show(conf)
                        }
                    }
                    .padding(horizontal = 8.dp),
                isEnabled = chatView.chatVM.canSendMessage() || !hasPermission,
                color = MaterialTheme.customColorScheme.component.scheduledMessage.indicator.icon,
                useScheduleStyle = true,
            )
            provider.theModule!!.isScheduledMessagesTimePickerOpen.let { isOpen ->
                val minimumScheduledDateTime = ScheduleDateUtils.clientMinimum()
                // LocalDateTime.MAX leaves the picker with no practical upper bound; only
                // clientMinimum limits the earliest time.
                val maximumScheduledDateTime = LocalDateTime.MAX
                // The picker and the icon share the module's open state object, so setting it to
                // true in the click handler opens this picker; the initial time comes from
                // suggestedScheduledDateTime.
                SYDateTimePicker2(
                    isOpen = isOpen,
                    false,
                    dateTime = provider.theModule!!.suggestedScheduledDateTime(),
                    setDateTime = { dateTime ->
                        createScheduledMessage(
                            chatView = chatView,
                            provider = provider,
                            scheduledDateTime = dateTime
                        )
                    },
                    true,
                    true,
                    confirmButtonText = "Save",
                    title = "Set Time",
                    minDateTime = minimumScheduledDateTime,
                    maxDateTime = maximumScheduledDateTime,
                )
            }
        }
        // The module handed to the tool is the same non-null theModule; this throws before
        // completion is called if it was never set.
        val tool = ChatInputTool(
            view = contentBlock,
            module = this.theModule!!
        )
        completion(tool)
    }

    private fun createScheduledMessage(chatView: IChatView, provider: ScheduledMessagesInputToolProvider, scheduledDateTime: LocalDateTime) {
        val imageKeys = mutableListOf<String>()
        // Only tasks with a non-null uploadId contribute; three tasks, one still without an id,
        // yield two keys.
        if (chatView.chatVM.fileUploader.uploadingTasks.isNotEmpty()) {
            for (task in chatView.chatVM.fileUploader.uploadingTasks) {
                task.uploadId?.let { imageKeys.add(it) }
            }
        }

        // The text and uploads are read at the moment a time is picked, not when the picker
        // opened.
        provider.theModule?.createScheduledMessage(
            message = chatView.chatVM.inputText,
            chat = chatView.chatVM.chat,
            scheduledTime = scheduledDateTime,
            uploadIds = imageKeys,
            onSuccess = {
                clearChatInput(chatView)
                when (chatView.chatObj.modifiedAt) {
                    // Only a null modifiedAt is changed, to createdAt; any existing value is left
                    // as is.
                    null -> chatView.chatObj.modifiedAt = chatView.chatObj.createdAt
                }
                SYTrack.shared.trackFeatureUsage(
                    featureName = "scheduled_chat",
                    value = "scheduled_message_created",
                    parameters = null
                )
            },
            onError = { error ->
                SYTrack.shared.trackFeatureUsage(
                    featureName = "scheduled_chat",
                    value = "scheduled_message_failed_to_send",
                    parameters = mapOf("reason" to (error.localizedMessage ?: "Unknown error"))
                )
            }
        )
    }

    private fun clearChatInput(chatView: IChatView) {
        // Runs only from onSuccess, so after a failed send the typed text and uploads remain in
        // the input.
        chatView.chatVM.inputText = ""
        chatView.chatVM.fileUploader.uploadingTasks.clear()
    }
}
