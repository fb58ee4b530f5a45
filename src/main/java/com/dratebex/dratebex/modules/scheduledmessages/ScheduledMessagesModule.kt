/*
 * Builds a scheduled-messages feature module by delegating more than a dozen platform interfaces
 * to provider objects, each of which gets a back-reference to the module during construction. The
 * module holds Compose-observable UI state (an enabled flag, the time-picker open flag and the
 * picked time) and a list view model that mirrors the user's scheduled messages. Update, delete
 * and sync call ChatService, write the result to SYCache and then patch the view model's list, in
 * that order. Creating a message and saving an edit both launch an action object on the module's
 * main-thread scope, while update, delete and sync are suspend functions the caller runs. The edit
 * modal shows a bottom sheet whose close button and swipe-to-dismiss ask for confirmation when the
 * text or attachments differ from the original.
 */
package com.dratebex.dratebex.modules.scheduledmessages

import android.util.Log
import android.widget.Toast

import androidx.compose.runtime.mutableStateOf
import com.dratebex.androidcoresdk.component.SYAlertViewConfiguration
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.component.SYConfirmationConfig
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.foundation.ChatExtensionProvider
import com.dratebex.androidcoresdk.core.modules.chat.ChatListTopAppBarActionProvider
import com.dratebex.androidcoresdk.core.modules.chat.CustomChatListItemProvider
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatList.ChatListItemCustomStatusIndicatorProvider
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatList.ChatListItemCustomMessageProvider
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatView.ChatInputToolProvider
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatView.ChatViewFooterItemProvider
import com.dratebex.androidcoresdk.core.modules.pushnotification.PushNotificationListener
import com.dratebex.androidcoresdk.core.service.SYApplicationDelegate
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.SYCacheExtension
import com.dratebex.androidcoresdk.core.service.chat.ChatService
import com.dratebex.androidcoresdk.core.service.chat.ChatServiceOOBReaderInterface
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.navigation.CustomNavigationProvider
import com.dratebex.androidcoresdk.core.service.role.SYPermissionProvider
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.utils.ScheduleDateUtils
import com.dratebex.api.graphql.type.ScheduledMessageInput
import com.dratebex.dratebex.modules.scheduledmessages.model.ScheduledMessage
import com.dratebex.dratebex.modules.scheduledmessages.service.ScheduledMessagesServiceExtension
import com.dratebex.dratebex.modules.scheduledmessages.view.EditMessageView.EditMessageViewModel
import com.dratebex.dratebex.modules.scheduledmessages.view.scheduledMessagesList.ScheduledMessagesListViewModel

import androidx.compose.runtime.MutableState

import java.time.LocalDateTime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Each interface is implemented by the matching constructor parameter through Kotlin `by`
 * delegation, and navProvider serves two of them, so passing a different provider swaps that
 * behaviour without touching this class.
 */
class ScheduledMessagesModule(
    private val chatListIndicatorProvider: ScheduledMessageMessageIndicatorProvider = ScheduledMessageMessageIndicatorProvider(),
    private val permissionProvider: ScheduledMessagesPermissionProvider = ScheduledMessagesPermissionProvider(),
    val navProvider: ScheduledMessagesModuleNavProvider = ScheduledMessagesModuleNavProvider(),
    private val chatScreenCustomFooter: ScheduledMessagesCustomFooter = ScheduledMessagesCustomFooter(),
    private val chatInputToolProvider: ScheduledMessagesInputToolProvider = ScheduledMessagesInputToolProvider(),
    private val moduleCache: ScheduledMessagesModuleCache = ScheduledMessagesModuleCache(),
    private val messageExtension: ScheduledMessagesModuleChatServiceExtHandler = ScheduledMessagesModuleChatServiceExtHandler(),
    private val appDelegate: ScheduledMessageModuleAppDelegate = ScheduledMessageModuleAppDelegate(),
    private val scheduledMessageOOBReader: ScheduledMessageModuleOOBReader = ScheduledMessageModuleOOBReader(),
    private val pushNotificationHandler: ScheduledMessageModulePushNotificationListener = ScheduledMessageModulePushNotificationListener(),
    private val chatExtensionProvider: ScheduledMessagesModuleChatExtProvider = ScheduledMessagesModuleChatExtProvider(),
    private val chatListMessageProvider: ScheduledMessageChatListMessageProvider = ScheduledMessageChatListMessageProvider(),
    private val customChatListItemProvider: ScheduledMessagesCustomChatListItemProvider = ScheduledMessagesCustomChatListItemProvider()
) : SYModule(),
    ChatListItemCustomStatusIndicatorProvider by chatListIndicatorProvider,
    SYPermissionProvider by permissionProvider,
    CustomNavigationProvider by navProvider,
    ChatListTopAppBarActionProvider by navProvider,
    ChatViewFooterItemProvider by chatScreenCustomFooter,
    ChatInputToolProvider by chatInputToolProvider,
    SYCacheExtension by moduleCache,
    ScheduledMessagesServiceExtension by messageExtension,
    SYApplicationDelegate by appDelegate,
    ChatServiceOOBReaderInterface by scheduledMessageOOBReader,
    PushNotificationListener by pushNotificationHandler,
    ChatExtensionProvider by chatExtensionProvider,
    ChatListItemCustomMessageProvider by chatListMessageProvider,
    CustomChatListItemProvider by customChatListItemProvider {

    // Kotlin runs initializers in declaration order, so customScope, the view model and the state
    // holders below are still unset while this block runs. Each of the thirteen providers gets its
    // back-reference here before any caller can reach it through the module.
    init {
        chatListIndicatorProvider.theModule = this
        permissionProvider.theModule = this
        navProvider.theModule = this
        chatScreenCustomFooter.theModule = this
        chatInputToolProvider.theModule = this
        moduleCache.theModule = this
        messageExtension.theModule = this
        appDelegate.theModule = this
        scheduledMessageOOBReader.theModule = this
        pushNotificationHandler.theModule = this
        chatExtensionProvider.theModule = this
        customChatListItemProvider.theModule = this
        chatListMessageProvider.theModule = this
    }
    // The coroutine scope runs on the Main dispatcher, so launched actions can touch Compose state
    // and UI services directly.
    val customScope = CoroutineScope(Job() + Dispatchers.Main)
    // This is a var, so a different view model can be assigned; every list mutation below goes
    // through whichever instance is current.
    var scheduledMessagesListViewModel = ScheduledMessagesListViewModel()
    // The flag is backed by Compose state so composables that read isScheduledMessagesEnabled
    // recompose when it changes; it starts true, and reset sets it back to true.
    private val isScheduledMessagesEnabledState: MutableState<Boolean> = mutableStateOf(true)
    var isScheduledMessagesEnabled: Boolean
        get() = isScheduledMessagesEnabledState.value
        set(value) {
            isScheduledMessagesEnabledState.value = value
        }

    // This is exposed as the MutableState itself rather than a plain Boolean, so callers read and
    // write `.value`; reset sets it back to false.
    var isScheduledMessagesTimePickerOpen: MutableState<Boolean> = mutableStateOf(false)

    // A null value means no date-time has been picked yet; reset clears it to null.
    private val scheduledMessagesDateTimePickerState: MutableState<Long?> = mutableStateOf(null)
    var scheduledMessagesDateTimePicker: Long?
        get() = scheduledMessagesDateTimePickerState.value
        set(value) {
            scheduledMessagesDateTimePickerState.value = value
        }

    // The call returns immediately; the request runs in CreateScheduledMessageAction on
    // customScope, and that action decides when onSuccess or onError fire.
    fun createScheduledMessage(
        message: String,
        chat: Chat,
        scheduledTime: LocalDateTime,
        uploadIds: List<String>? = null,
        onSuccess: (() -> Unit)? = null,
        onError: ((error: Error) -> Unit)? = null
    ) {
        customScope.launch(
            block = CreateScheduledMessageAction(
                scheduledTime = scheduledTime,
                chat = chat,
                message = message,
                uploadIds = uploadIds,
                module = this@ScheduledMessagesModule,
                onSuccess = onSuccess,
                onError = onError
            )
        )
    }

    // The server result is the source of truth: it is cached first, and only if the cache returns
    // an entry is the in-memory list patched. Failures are swallowed here, logged and shown as a
    // short Toast, and are not rethrown to the caller.
    suspend fun updateScheduledMessage(scheduledMessageInput: ScheduledMessageInput) {
        try {
            val updatedMessage =
                ChatService.shared.updateScheduledMessage(scheduledMessageInput)
            if (updatedMessage != null) {
                val cachedUpdatedMessage = SYCache.shared.setScheduledMessage(updatedMessage)
                if (cachedUpdatedMessage != null) {
                    // The entry is matched by the id of the cached copy, but the server's
                    // updatedMessage is what gets applied to it.
                    val matchedScheduledMessage =
                        scheduledMessagesListViewModel.scheduledMessages.find {
                            it.id == cachedUpdatedMessage.id
                        }
                    // The existing list object is updated in place rather than replaced; if no
                    // entry has that id, the list is left as it was.
                    matchedScheduledMessage?.update(
                        updatedMessage
                    )
                }
            }
            // Both tracking calls run even when the server returned null and nothing was cached.
            SYTrack.shared.trackEvent("scheduledMessageUpdated", null)
            SYTrack.shared.trackFeatureUsage("scheduled_chat", "scheduled_message_edited", null)
        } catch (error: Exception) {
            Log.e("ScheduledMessagesModule", error.localizedMessage ?: "Unknown error")
            Toast.makeText(
                SYApplication.shared.appContext,
                error.localizedMessage,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    // The steps run in order: server delete, cache removal, list removal by the returned id, and
    // then a recount of the chat's scheduled messages. Errors are logged and shown as a Toast, not
    // rethrown.
    suspend fun deleteScheduledMessage(scheduledMessage: ScheduledMessage) {
        try {
            val deletedMessageId = ChatService.shared.deleteScheduledMessage(scheduledMessage)
            SYCache.shared.removeScheduledMessage(deletedMessageId)
            scheduledMessagesListViewModel.scheduledMessages.removeIf {
                it.id == deletedMessageId
            }
            // If the message has no chatId or the chat is not cached, the method returns early and
            // skips the count update and the deleted event below.
            val chatId = scheduledMessage.chatId ?: return
            val cachedChat = SYCache.shared.getChat(chatId) ?: return
            // The count is taken after the removal above. For example, a chat with 3 entries in
            // the list has 2 left after one is deleted, and 2 is written to its extension.
            val scheduledMessagesForChat =
                scheduledMessagesListViewModel.scheduledMessages.filter { it.chatId == chatId }
            // Only the first extension of this type on the cached chat is updated.
            val scheduledChatExt = cachedChat.extensions.find { it is ScheduledChatExtension }
            if (scheduledChatExt != null) {
                (scheduledChatExt as? ScheduledChatExtension)?.updateNumberScheduledMessages(
                    scheduledMessagesForChat.size
                )
            }
            SYTrack.shared.trackEvent("scheduledMessageDeleted", null)
        } catch (error: Exception) {
            Log.e("ScheduledMessagesModule", error.localizedMessage ?: "Unknown error")
            Toast.makeText(
                SYApplication.shared.appContext,
                error.localizedMessage,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    // The chat's server list replaces its entries: the old ones are removed before the new ones
    // are added, so a repeated sync does not duplicate entries. A null result leaves both the list
    // and the cache untouched, and errors are only logged, with no Toast.
    suspend fun syncScheduledMessagesForChat(chatId: String) {
        try {
            val syncedScheduledMessagesForChat = ChatService.shared.getScheduledMessages(chatId)
            if (syncedScheduledMessagesForChat != null) {
                scheduledMessagesListViewModel.scheduledMessages.removeIf { it.chatId == chatId }
                scheduledMessagesListViewModel.scheduledMessages.addAll(
                    syncedScheduledMessagesForChat
                )
                SYCache.shared.setScheduledMessages(syncedScheduledMessagesForChat)
            }
        } catch (error: Exception) {
            Log.e("ScheduledMessagesModule", error.localizedMessage ?: "Unknown error")
        }
    }

    fun refreshAllScheduledMessages() {
        scheduledMessagesListViewModel.refreshList()
    }

    // Expired entries are removed before the counts are recomputed, so the per-chat counts exclude
    // them.
    fun removeTimedUpScheduledMessageLocally() {
        scheduledMessagesListViewModel.removeExpiredScheduledMessage()
        scheduledMessagesListViewModel.updateAllChatScheduledCounts()
    }

    fun suggestedScheduledDateTime(): LocalDateTime {
        return ScheduleDateUtils.suggested()
    }

    // The existing view model is reset in place rather than replaced, and the three UI state
    // values go back to their initial defaults.
    fun reset() {
        scheduledMessagesListViewModel.reset()
        isScheduledMessagesEnabled = true
        isScheduledMessagesTimePickerOpen.value = false
        scheduledMessagesDateTimePicker = null
    }

    // Nothing is shown when scheduledMessage is null (the default) or has no chatId, because of
    // the early return further down.
    fun showEditChatMessageModal(
        scheduledMessage: ScheduledMessage? = null,
        onDismiss: (() -> Unit)? = null
    ) {
        // When preventScroll is true, asks for confirmation before closing if the text or attachments were edited.
        fun onClose(
            model: EditMessageViewModel,
            originalFileUploadIds: List<String>?,
            originalMessage: String?,
            titleText: String?,
            bodyText: String?,
            cancelText: String?,
            discardText: String?,
            onDismiss: (() -> Unit)?,
            preventScroll: Boolean? = false
        ) {
            // Only the header close button passes true; a false or null value closes at once.
            if (preventScroll == true) {
                // Only upload tasks that already have an uploadId are counted, and they are sorted
                // because originalFileUploadIds was sorted when it was built. For example,
                // originals [b, a] become [a, b], and tasks finishing as b then a also compare as
                // [a, b].
                val currentFileUploadIds = model.fileUploader.uploadingTasks.mapNotNull {
                    it.uploadId
                }
                val filesAreUnchanged =
                    originalFileUploadIds == currentFileUploadIds.sorted()
                // The sheet closes without a prompt only when both the text and the set of upload
                // ids match the originals; any difference opens the discard alert.
                if (originalMessage == model.inputFieldValue.text && filesAreUnchanged) {
                    BottomSheetService.shared.closeLastSheet()
                    if (onDismiss != null) {
                        onDismiss()
                    }
                } else {
                    // Cancel is handled by EditCloseConfirmation. Discard closes the sheet, runs
                    // onDismiss and then closes the alert, in that order.
                    AlertViewService.shared.open(
                        SYAlertViewConfiguration(
                            title = titleText,
                            message = bodyText,
                            secondaryButtonLabel = cancelText,
                            primaryButtonLabel = discardText,
                            secondaryButtonHandler = EditCloseConfirmation,
                            primaryButtonHandler = {
                                BottomSheetService.shared.closeLastSheet()
                                if (onDismiss != null) {
                                    onDismiss()
                                }
                                AlertViewService.shared.close()
                            }
                        )
                    )
                }
            } else {
                BottomSheetService.shared.closeLastSheet()
                if (onDismiss != null) {
                    onDismiss()
                }
            }
        }

        // The save runs as EditMessageSaveAction on the module's scope, which also receives the
        // originals and the dialog texts.
        fun onSave(
            module: ScheduledMessagesModule,
            originalScheduledMessage: ScheduledMessage,
            chatId: String,
            model: EditMessageViewModel,
            originalFileUploadIds: List<String>?,
            originalMessage: String?,
            titleText: String?,
            bodyText: String?,
            cancelText: String?,
            discardText: String?,
            onDismiss: (() -> Unit)?
        ) {
            module.customScope.launch(
                block = EditMessageSaveAction(
                    originalScheduledMessage = originalScheduledMessage,
                    chatId = chatId,
                    model = model,
                    module = module,
                    originalFileUploadIds = originalFileUploadIds,
                    originalMessage = originalMessage,
                    titleText = titleText,
                    bodyText = bodyText,
                    cancelText = cancelText,
                    discardText = discardText,
                    onDismiss = onDismiss
                )
            )
        }

        val originalMessage = scheduledMessage?.message
        // Null upload ids are dropped and a missing uploads list becomes empty. The result is
        // sorted so the close check can compare it with the current ids as a list.
        val originalFileUploadIds = scheduledMessage?.uploads?.mapNotNull {
            it.id
        }.orEmpty().sorted()
        // Past this line scheduledMessage is smart-cast to non-null, and it is used that way
        // below.
        val chatId = scheduledMessage?.chatId ?: return
        // The editing model is seeded from the message, with a null message or scheduled time
        // turned into an empty string.
        val input = EditMessageViewModel(
            chatId = chatId,
            message = scheduledMessage.message ?: "",
            scheduledTime = scheduledMessage.scheduledTime ?: "",
            uploads = scheduledMessage.uploads
        )
        // The same four texts are used by the close-button alert and by the swipe confirmation
        // below.
        val titleText = "DISCARD EDITS?"
        val bodyText = "Your changes have not been saved. Are you sure you want to discard these edits?"
        val discardText = "Discard"
        val cancelText = "Cancel"

        // The discard action is what runs when the swipe confirmation is accepted, and it receives
        // the caller's onDismiss.
        val discardAction = DiscardEditsAction(onDismiss)

        val confirmation = SYConfirmationConfig(
            title = titleText, message = bodyText, confirmButtonLabel = discardText,
            cancelButtonLabel = cancelText, onConfirm = discardAction
        )

        // Two paths close the sheet. The header close button runs onClose with the edit check, and
        // a swipe needs confirmation only when EditMessageSheetChanges reports edits against the
        // same originals.
        val configuration = SYBottomSheetConfiguration(
            buttons = arrayListOf(),
            customTitleView = {
                EditMessageSheetHeader(
                    model = input,
                    onClose = {
                        onClose(
                            input,
                            originalFileUploadIds,
                            originalMessage,
                            titleText,
                            bodyText,
                            cancelText,
                            discardText,
                            onDismiss,
                            true
                        )
                    },
                    onSave = {
                        onSave(
                            this@ScheduledMessagesModule,
                            scheduledMessage,
                            chatId,
                            input,
                            originalFileUploadIds,
                            originalMessage,
                            titleText,
                            bodyText,
                            cancelText,
                            discardText,
                            onDismiss
                        )
                    }
                )
            },
            customView = {
                EditMessageSheetBody(
                    model = input,
                )
            },
            hidesByGesture = true,
            onDismiss = EditMessageSheetDismiss,
            isFullScreen = false,
            requireConfirmationOnSwipe = confirmation,
            shouldRequireConfirmation = EditMessageSheetChanges(
                model = input,
                originalFileUploadIds = originalFileUploadIds,
                originalMessage = originalMessage,
            )
        )
        // Nothing in this method waits for the sheet; its outcome is reported only through the
        // save action and onDismiss.
        BottomSheetService.shared.show(configuration)
    }
}
