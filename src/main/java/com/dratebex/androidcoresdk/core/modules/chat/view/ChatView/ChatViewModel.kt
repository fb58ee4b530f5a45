/*
 * Holds the state of one chat screen: the ordered message rows, paging flags, input text, typing
 * status, pending uploads and the toolbar, footer and input tools contributed by modules. Messages
 * arrive through getChatMessages (initial window), the two paging methods, fetchLastMessages,
 * onAppBecomesActive, addOOBMessage and sendChatMessage, and are turned into display rows by
 * addChatMessage or addChatMessageSafely, which also refresh chat.lastMessage. fetchingInProgress
 * is the shared busy flag: it is set before a fetch or send, cleared on the Main dispatcher when
 * it ends, blocks canSendMessage, and is what the await methods wait on. onViewAppear and
 * onViewDisappear bracket visibility, which decides whether incoming messages mark the chat viewed
 * and whether module UI is loaded.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

import android.util.Log
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.first
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.SYAlertViewConfiguration
import com.dratebex.androidcoresdk.component.SYTextField
import com.dratebex.androidcoresdk.component.SYTextFieldConfiguration
import com.dratebex.androidcoresdk.component.SYTextFieldStyle
import com.dratebex.androidcoresdk.component.SYTextFieldValidationStatus
import com.dratebex.androidcoresdk.core.SYAPI
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.foundation.ChatMessage
import com.dratebex.androidcoresdk.core.foundation.ChatMessageEx
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.modules.chat.ChatViewEventHandler
import com.dratebex.androidcoresdk.core.modules.chat.SYChatModule
import com.dratebex.androidcoresdk.core.modules.chat.view.settings.ChatSettingViewModel
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.chat.ChatService
import com.dratebex.androidcoresdk.core.service.chat.ChatTypingMonitor
import com.dratebex.androidcoresdk.core.service.chat.ChatTypingMonitorDelegate
import com.dratebex.androidcoresdk.core.service.chat.UserChatTypingStatus
import com.dratebex.androidcoresdk.core.service.media.SharableItemContext
import com.dratebex.androidcoresdk.core.service.media.uploader.SYFileUploader
import com.dratebex.androidcoresdk.core.service.media.uploader.UploadingStatus
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.utils.SYAnnotatedString
import com.dratebex.androidcoresdk.utils.SYMoment
import com.dratebex.androidcoresdk.utils.SYRuntime
import com.dratebex.api.graphql.SetChatRenameMutation
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Passes itself to ChatTypingMonitor so the monitor calls back the two typing methods below, and
 * implements IChatView by exposing chat and itself through chatObj and chatVM.
 */
class ChatViewModel(var chat: Chat) : ViewModel(), ChatTypingMonitorDelegate, IChatView {

    /**
     * Anchor message of the last initial load; getChatMessages reloads when it is called with a
     * different anchor, and a non-null value makes sendChatMessage reload the whole window after
     * sending.
     */
    var initialMessageId: String? = null
    /**
     * Set before the initial request starts, so repeated getChatMessages calls return at once;
     * only invalidateMessageList or a change of anchor clears it, and a failed load leaves it set.
     */
    var didInitialFetch = false

    var messageListRefreshing = false
    /**
     * Rows ordered oldest to newest, including date section header rows; earlier pages are
     * inserted at index 0 and newer ones appended, and it is a snapshot list so Compose observes
     * the changes.
     */
    var chatMessages = SnapshotStateList<ChatMessageEx>()
    var fetchingInProgress by mutableStateOf(false)
    /**
     * Both paging flags mean the last page in that direction was full: a page of exactly 20 rows
     * sets true, e.g. 13 rows sets false.
     */
    var canLoadMorePrevData by mutableStateOf(false)
    var canLoadMoreNextData by mutableStateOf(false)
    var inputText by mutableStateOf("")
    /**
     * Section date of the most recent header emitted by addChatMessage; appended batches continue
     * from it so a message on the same date gets no second header.
     */
    var currentDateSection = ""
    var checkBeingAtTheBottom by mutableStateOf(false)
    var chatTitle by mutableStateOf(chat.titleByTeamType())
    /**
     * A request to the view to scroll to the newest row; set after sends and whenever new rows
     * arrive while the last row was on screen.
     */
    var scrollToBottom by mutableStateOf(false)
    var isLastMessageVisible by mutableStateOf(false)
    var isChatRemoteClosed by mutableStateOf(false)
    var toolbarItems = SnapshotStateList<ChatViewStatusBarItem>()
    var footerMessageItems = SnapshotStateList<ChatViewFooterItem>()
    var chatInputTools = SnapshotStateList<ChatInputTool>()

    /**
     * These two keep the first visible item's index and pixel offset, written by
     * updateCenterPositionFromListState.
     */
    var centerItemIndex = 0
    var centerItemOffset = 0

    var fileUploader by mutableStateOf(SYFileUploader())
    /**
     * Built once with the same chat and handed out by getChatSettingViewModel, so the settings
     * screen keeps its state across calls.
     */
    private var chatSettingVM = ChatSettingViewModel(chat)
    var typingMonitor = ChatTypingMonitor(this)
    var typingMessage: String? by mutableStateOf(null)
    var isViewVisible by mutableStateOf(false)
    var didScroll = false

    /**
     * Loads the first window of messages at most once per anchor. Without an anchor it fetches one
     * backward page; with one it fetches a backward page that includes the anchor plus a forward
     * page after it and joins them. The completion runs on every path, including the early
     * returns.
     */
    suspend fun getChatMessages(
        initialMessageId: String? = null,
        completion: () -> Unit
    )  {
        // A new anchor, or switching between anchored and unanchored, forces a reload even when a
        // window is already loaded.
        if (this.initialMessageId != initialMessageId) {
            this.didInitialFetch = false
        }
        val chatId = this.chat.id
        if (chatId == null) {
            completion()
            return
        }

        if (didInitialFetch) {
            completion()
            return
        }
        // The flag is set before the request so a second call made while it runs returns early
        // instead of loading twice; the list is cleared so the new window replaces the old one.
        this.initialMessageId = initialMessageId
        didInitialFetch = true
        messageListRefreshing = true
        chatMessages.clear()
        fetchingInProgress = true

        try {
            val chatService = ChatService.shared
            val fetchDirection = ChatService.ChatMessageFetchDirection.backward
            // The anchor is included only in the backward batch and excluded from the forward one,
            // so it appears exactly once in the joined result.
            val firstBatchFetchedResult = chatService.getChatMessages(
                chatId = chatId,
                firstMessageId = initialMessageId,
                direction = fetchDirection,
                includeFirstMessage = initialMessageId != null
            )
            val secondBatchFetchedResult = if (initialMessageId != null)
                chatService.getChatMessages(
                    chatId = chatId,
                    firstMessageId = initialMessageId,
                    direction = ChatService.ChatMessageFetchDirection.forward,
                    includeFirstMessage = false)
            else null

            // Example: anchor A with a backward batch ending at A and a forward batch [B, C] gives
            // the backward rows followed by B and C, the backward batch first.
            val result = if (initialMessageId != null)
                firstBatchFetchedResult + (secondBatchFetchedResult ?: listOf())
            else
                firstBatchFetchedResult

            withContext(Dispatchers.Main) {
                // appendLast defaults to false, so the rows are inserted at index 0; since the
                // list was just cleared this is the whole window.
                addChatMessage(result).let {
                    firstBatchFetchedResult?.let {
                        this@ChatViewModel.canLoadMorePrevData = it.count() == 20
                    }
                    secondBatchFetchedResult?.let {
                        this@ChatViewModel.canLoadMoreNextData = it.count() == 20
                    }
                    initialMessageId?.let {
                        // Set only when an anchor was given.
                        this@ChatViewModel.scrollToBottom = true
                    }
                    this@ChatViewModel.fetchingInProgress = false
                    this@ChatViewModel.messageListRefreshing = false
                    completion()
                }
            }

        } catch (e: Exception) {
            // Handle other errors
            this@ChatViewModel.fetchingInProgress = false
            this@ChatViewModel.messageListRefreshing = false

            withContext(Dispatchers.Main) {
                completion()
            }
            Log.e("ChatViewModel", e.localizedMessage ?: "Unknown error")
        }
    }

    @Suppress("UNREACHABLE_CODE", "UNUSED_VALUE")
    internal fun addChatMessage(messages: List<ChatMessageEx>, appendLast: Boolean = false) {
        val messageExes = ArrayList<ChatMessageEx>()
        // Prepending starts section tracking afresh, so the first dated message of the batch
        // always gets a header.
        if (!appendLast) {
            currentDateSection = ""
        }

        if (messages.isNotEmpty()) {
            var lastCreatedById: String? = null
            messages.forEachIndexed { _, cm ->
                cm.message.sent = true
                run msg@{
                    // A missing creator id or a creator not found among the participants leaves
                    // fromName unchanged.
                    val createdById = cm.message.createdById ?: return@msg
                    val participant = this.chat.findParticipant(createdById) ?: return@msg
                    cm.message.fromName = participant.fullName
                }

                cm.message.findUrls()

                val createdAt = cm.message.createdAt
                // System messages and messages without a creation time never start a section.
                if (cm.message.messageType != "system" && createdAt != null) {
                    val sectionDate = SYMoment.getChatSectionDateString(createdAt)
                    // Example: messages dated X, X, Y give header X, m1, m2, header Y, m3;
                    // lastCreatedById is reset so the first message after a header shows its
                    // sender's name.
                    if (sectionDate != this.currentDateSection) {
                        val sectionMsg = ChatMessage.createSectionMessage(sectionDate)
                        messageExes.add(ChatMessageEx(sectionMsg))
                        this.currentDateSection = sectionDate
                        lastCreatedById = null
                    }
                }

                // A fresh wrapper around the same message object, so grouping flags start clear on
                // each call.
                val cmEx = ChatMessageEx(cm.message)
                cmEx.hideUserName = cmEx.message.createdById == lastCreatedById
                // The previous row hides its avatar when the same sender continues, so in a run
                // A1, A2, B only A2 shows A's avatar and only A1 shows A's name.
                messageExes.lastOrNull()?.hideAvatar =
                    cmEx.message.createdById == lastCreatedById
                messageExes.add(cmEx)
                lastCreatedById = cm.message.createdById
            }
        }

        if (appendLast) {
            this.chatMessages.addAll(messageExes)
        } else {
            // Inserting the batch at index 0 keeps its own order ahead of the existing rows.
            this.chatMessages.addAll(0, messageExes)
        }
        // Same derivation as setTheLastMessage: the message text, or when the row carries uploads
        // a label chosen from the last upload's content type.
        this.chatMessages.lastOrNull()?.let {
            var messageText = it.message.message ?: ""
            it.message.uploads.lastOrNull()?.let { upload ->
                val contentType = upload.contentType ?: ""
                messageText = if (contentType.startsWith("image/")) {
                    "Image uploaded"
                } else if (contentType.startsWith("video/")) {
                    "Video uploaded"
                } else {
                    "File uploaded"
                }
            }

            this.chat.lastMessage.value = messageText
        }
    }

    /**
     * Adds one pushed message unless a row with the same id already exists. No header or grouping
     * flags are computed for it.
     */
    private fun addChatMessageSafely(cm: ChatMessage) {
        this.chatMessages.any { it.message.id == cm.id }.let {
            if (it) return
        }

        val cmEx = ChatMessageEx(cm)
        // For the current user's own message, each upload component takes transcodes and URLs from
        // the local upload task whose uploadId equals the component id; the tasks are then cleared
        // whether or not any matched.
        if (cm.createdById == Session.shared.currentUser?.userId) {
            val uploadingTasks = fileUploader.uploadingTasks
            uploadingTasks.associateBy { it.uploadId }.let { taskMap ->
                cmEx.message.uploads.forEachIndexed { _, comp ->
                    taskMap[comp.id]?.uploaded?.let {
                        comp.transcodes = it.transcodes
                        comp.viewUrl = it.viewUrl
                        comp.signedUrl = it.signedUrl
                    }
                }
            }
            fileUploader.uploadingTasks.clear()
        }

        // Read before the row is added, so the scroll decision reflects what was on screen before
        // the list grew.
        val isLastMessageDisplayed = this@ChatViewModel.isLastMessageVisible
        this@ChatViewModel.chatMessages.add(cmEx)
        if (isLastMessageDisplayed) {
            this@ChatViewModel.scrollToBottom = true
        }
        this@ChatViewModel.setTheLastMessage(arrayListOf(cmEx))

        this@ChatViewModel.chat.modifiedAt = SYMoment.getUTCChatDateStringNow()
    }

    private fun resetUnreadChatInfo() {
        // Does nothing when no module by that name is registered or it is not an SYChatModule.
        val chatModule = SYModuleManager.shared.findModule("SYChatModule")
        (chatModule as? SYChatModule)?.resetUnreadChatInfo(chat)
    }

    /**
     * Derives the preview text from the last row of the given list; an empty list leaves
     * chat.lastMessage unchanged. Example: last upload "video/mp4" gives "Video uploaded" whatever
     * the text, and a null content type gives "File uploaded".
     */
    internal fun setTheLastMessage(messages: ArrayList<ChatMessageEx>) {
        messages.lastOrNull()?.let {
            var messageText = it.message.message ?: ""
            it.message.uploads.lastOrNull()?.let { upload ->
                val contentType = upload.contentType ?: ""
                messageText = if (contentType.startsWith("image/")) {
                    "Image uploaded"
                } else if (contentType.startsWith("video/")) {
                    "Video uploaded"
                } else {
                    "File uploaded"
                }
            }

            this.chat.lastMessage.value = messageText
        }
    }

    /**
     * Adds a message delivered outside a fetch; while the screen is visible it also marks the chat
     * viewed and resets unread counters, so the message is not counted as unread.
     */
    suspend fun addOOBMessage(chatMessage: ChatMessage) {
        addChatMessageSafely(chatMessage)

        if (this.isViewVisible) {
            this.setChatViewed()
            this.resetUnreadChatInfo()
        }
    }

    fun addSharableItem(item: SharableItemContext) {
        this.fileUploader.addSharableItem(item)
    }

    /**
     * The checks run in order, so a direct chat or a two-participant team chat is refused even for
     * an admin or the creator.
     */
    fun canRenameChatTitle(): Boolean {
        // Chat title of the direct chat cannot be changed
        if (this.chat.chatType == Chat.ChatType.direct) return false

        // Chat title of the team chat between two user cannot be changed
        if (this.chat.chatType == Chat.ChatType.team) {
            if (this.chat.participants.count() == 2) return false
        }

        // User is an admin
        if (this.chat.team?.isAdmin == true) return true

        // User is a chat creator
        return this.chat.createdById == Session.shared.currentUser?.userId
    }

    /**
     * With attachments: every upload finished, not busy, and text either empty or non-blank of at
     * most 10000 characters. Without: non-blank text of at most 10000 characters and not busy.
     * Example: "   " with an attachment is refused, since it is neither empty nor non-blank.
     */
    fun canSendMessage(): Boolean {
        // With attachments the input text may be empty
        if (!fileUploader.uploadingTasks.isEmpty()) {
            return uploadingComplete() && !fetchingInProgress &&
                (inputText.isEmpty() || (!inputText.isBlank() && inputText.length <= 10000))
        }
        // Input text is not blank
        return (!inputText.isBlank() && inputText.length <= 10000) && !fetchingInProgress
    }

    /**
     * Refetches the newest page with no anchor and appends only rows whose ids are not already
     * listed; a missing chat id throws inside the try and is only logged.
     */
    suspend fun fetchLastMessages() {
        try {
            val result = ChatService.shared.getChatMessages(
                chatId = chat.id!!,
                firstMessageId = null
            )

            val messageList = mutableListOf<ChatMessageEx>()
            result.forEachIndexed { _, cm ->
                this.chatMessages.none { it.message.id == cm.message.id }.let {
                    if (it) { messageList.add(cm) }
                }
            }
            if (messageList.isNotEmpty()) {
                this.addChatMessage(messageList, true)
            }
            this.canLoadMorePrevData = result.size == 20
            // Uses the fetched page, so the preview is refreshed even when nothing new was
            // appended.
            this.setTheLastMessage(result)

            if (this@ChatViewModel.isLastMessageVisible) {
                this@ChatViewModel.scrollToBottom = true
            }

        } catch (e: Exception) {
            Log.e("ChatViewModel", e.localizedMessage ?: "Unknown error")
        }
    }

    /**
     * Linear search over the rows by id, returning the underlying message.
     */
    fun findChatMessage(messageId: String): ChatMessage? =
        this.chatMessages.find { it.message.id == messageId }?.message

    fun getChatSettingViewModel(
        onDeleteChat : ((chat: Chat) -> Unit)? = null
    ): ChatSettingViewModel {
        // A callback replaces the delete callback; none (the chat screen's call, which may recompose while
        // the settings are open) keeps it, or leaving, blocking or deleting would not go back.
        onDeleteChat?.let { this.chatSettingVM.onDeleteChat = it }
        // The same instance is returned on every call.
        return this.chatSettingVM
    }

    override val chatObj: Chat get() = chat
    override val chatVM: ChatViewModel get() = this

    /**
     * Loads the page before the oldest sent row and prepends it. When there is no chat id or no
     * such row it returns before setting the busy flag and without calling completion.
     */
    fun getMoreEarlierMessages(completion: () -> Unit) {
        val chatId = this@ChatViewModel.chat.id ?: return
        // Header rows and unsent local rows are skipped, so the cursor is the oldest row the
        // server knows about.
        val minMessageId = this@ChatViewModel.chatMessages.find { cm ->
            // Ignore unsent message and system message
            cm.message.sent || cm.message.messageType == "message_to_client"
        }?.message?.id

        minMessageId?: run {
            Log.d("ChatViewModel", "Couldn't find the last chat message ID")
            return
        }

        // Set synchronously before launching, so awaitGetMoreEarlierMessages sees true first and
        // waits until the Main block or the error path clears it.
        this.fetchingInProgress = true

        viewModelScope.launch(Dispatchers.Default) {
            try {
                val chatService = ChatService.shared
                val fetchDirection = ChatService.ChatMessageFetchDirection.backward
                val result = chatService.getChatMessages(
                    chatId = chatId,
                    firstMessageId = minMessageId,
                    direction = fetchDirection,
                    includeFirstMessage = false
                )

                withContext(Dispatchers.Main) {
                    addChatMessage(result, false)
                    this@ChatViewModel.fetchingInProgress = false
                    this@ChatViewModel.canLoadMorePrevData = result.size == 20

                    completion()
                    // Recomputed from the whole list, so the preview still reflects the newest row
                    // after a prepend.
                    setTheLastMessage(ArrayList(this@ChatViewModel.chatMessages))

                }
            } catch (e: Exception) {
                // Handle other errors
                this@ChatViewModel.fetchingInProgress = false
                withContext(Dispatchers.Main) {
                    completion()
                }
                Log.e("ChatViewModel", e.localizedMessage ?: "Unknown error")
            }
        }
    }

    /**
     * Forward counterpart of getMoreEarlierMessages: pages from the newest sent row, appends, and
     * updates canLoadMoreNextData. It has no completion, and on failure only the busy flag is
     * cleared.
     */
    fun getMoreMessages() {
        val chatId = this@ChatViewModel.chat.id ?: return
        val minMessageId = this@ChatViewModel.chatMessages.findLast { cm ->
            // Ignore unsent message and system message
            cm.message.sent || cm.message.messageType == "message_to_client"
        }?.message?.id

        minMessageId?: run {
            Log.d("ChatViewModel", "Couldn't find the lastest chat message ID")
            return
        }

        this.fetchingInProgress = true

        viewModelScope.launch(Dispatchers.Default) {
            try {
                val chatService = ChatService.shared
                val result = chatService.getChatMessages(
                    chatId = chatId,
                    firstMessageId = minMessageId,
                    direction = ChatService.ChatMessageFetchDirection.forward,
                    includeFirstMessage = false
                )

                withContext(Dispatchers.Main) {
                    addChatMessage(result, true)
                    this@ChatViewModel.fetchingInProgress = false
                    this@ChatViewModel.canLoadMoreNextData = result.size == 20
                    if (this@ChatViewModel.isLastMessageVisible) {
                        this@ChatViewModel.scrollToBottom = true
                    }

                    setTheLastMessage(result)
                }
            } catch (e: Exception) {
                // Handle other errors
                this@ChatViewModel.fetchingInProgress = false

                Log.e("ChatViewModel", e.localizedMessage ?: "Unknown error")
            }
        }
    }

    /**
     * Whether a sent row exists to page from; without one the loads below fetch nothing.
     */
    private fun hasPagingCursor(): Boolean =
        chat.id != null && chatMessages.any { it.message.sent || it.message.messageType == "message_to_client" }

    fun startFetching() {
        fetchingInProgress = true
    }

    fun endFetching() {
        fetchingInProgress = false
    }

    /**
     * Loads the earlier page and returns once it is in the list.
     */
    suspend fun awaitGetMoreEarlierMessages() {
        // Uses the same cursor condition as the load, so when no page can be requested it returns
        // instead of waiting on a flag that was never set.
        if (!hasPagingCursor()) return
        getMoreEarlierMessages {}
        snapshotFlow { fetchingInProgress }.first { !it }
    }

    /**
     * Loads the newer page and returns once it is in the list.
     */
    suspend fun awaitGetMoreMessages() {
        if (!hasPagingCursor()) return
        getMoreMessages()
        snapshotFlow { fetchingInProgress }.first { !it }
    }

    /**
     * Keeps the list position, so reopening the chat restores it.
     */
    fun updateCenterPositionFromListState(listState: LazyListState, isScrolling: Boolean) {
        // Records the first visible item, not its centre; isScrolling is not read.
        centerItemIndex = listState.firstVisibleItemIndex
        centerItemOffset = listState.firstVisibleItemScrollOffset
    }

    /**
     * Fetches the newest page and returns the part from the newest locally known sent row onward,
     * including that row. If there is no such row, or its id is not in the page, the whole page is
     * returned. null is returned only without a chat id or on failure.
     */
    suspend fun getUnreadChatMessage(): ArrayList<ChatMessageEx>? {
        return try {
            val minMessageId = this@ChatViewModel.chatMessages.findLast { cm ->
                // Ignore unsent message and system message
                cm.message.sent || cm.message.messageType == "message_to_client"
            }?.message?.id
            val chatId = this.chat.id ?: return null
            val chatService = ChatService.shared

            val result = chatService.getChatMessages(
                chatId = chatId,
                firstMessageId = null
            )
            val unreadMsgs = minMessageId?.let {
                // Example: a page of 20 where the local newest row sits at index 15 returns the 5
                // rows at 15 to 19; callers drop the ones already listed.
                val index = result.indexOfFirst { msg -> msg.message.id == it }
                if (index == -1) {
                    null
                } else {
                    val unreadMsgs = if (result.size > index) {
                        ArrayList(result.drop(index))
                    } else {
                        null
                    }
                    unreadMsgs
                }
            } ?: result
            this.canLoadMorePrevData = result.size == 20

            unreadMsgs

        } catch (e: Exception) {
            System.out.print(e.message)
            null
        }
    }

    /**
     * The next getChatMessages call reloads even with an unchanged anchor.
     */
    fun invalidateMessageList() {
        this.didInitialFetch = false
    }

    /**
     * A module may implement several provider interfaces and contributes through each. Status bar
     * and footer providers are told the view opened before creating items, input tool providers
     * are not, and null items are ignored. Only toolbarItems is cleared first.
     */
    fun loadToolbarUIs() {
        this.toolbarItems.clear()
        SYModuleManager.shared.modules.forEach {
            if (it is ChatViewStatusbarItemProvider) {
                it.onChatViewOpen(this@ChatViewModel)
                it.createTool(this@ChatViewModel) {
                    it?.let { item ->
                        this.toolbarItems.add(item)
                    }
                }
            }

            if (it is ChatViewFooterItemProvider) {
                it.onChatViewOpen(this@ChatViewModel)
                it.createFooter(this@ChatViewModel) {
                    it?.let { item ->
                        this.footerMessageItems.add(item)
                    }
                }
            }

            if (it is ChatInputToolProvider) {
                it.createTool(this@ChatViewModel) {
                    it?.let { tool ->
                        this.chatInputTools.add(tool)
                    }
                }
            }
        }
    }

    /**
     * On return to the foreground it refreshes unread counts, then appends fetched rows not yet
     * listed, provided the chat has a token; failures are printed and otherwise ignored.
     */
    fun onAppBecomesActive() {
        viewModelScope.launch {
            try {
                ChatService.shared.updateUnreadChatMessage()

                this@ChatViewModel.chat.token ?: return@launch
                val messags = getUnreadChatMessage() ?: return@launch
                val messageExes = arrayListOf<ChatMessageEx>()
                messags.forEachIndexed { _, msg ->
                    (msg.message.id ?: return@forEachIndexed).let {
                        this@ChatViewModel.findChatMessage(it) ?: let {
                            messageExes.add(msg)
                        }
                    }
                }

                // Read before appending, so the view scrolls only if the newest row was on screen
                // before.
                val lastMsgDisplayed = this@ChatViewModel.isLastMessageVisible
                this@ChatViewModel.addChatMessage(messageExes, true)
                if (lastMsgDisplayed) {
                    this@ChatViewModel.scrollToBottom = true
                }

                if (this@ChatViewModel.isViewVisible) {
                    this@ChatViewModel.setChatViewed()
                    this@ChatViewModel.resetUnreadChatInfo()
                }
            } catch (e: Exception) {
                System.out.print(e.localizedMessage)
            }
        }
    }

    /**
     * When the current user is the only one typing, the status is sent to the chat instead of
     * being shown; with anyone else typing, the monitor's status string is shown.
     */
    override fun onChatTypingMonitorStartTyping(typingUsers: List<UserChatTypingStatus>) {
        val user = Session.shared.currentUser ?: return
        if (typingUsers.count() == 1 && typingUsers.firstOrNull()?.userId == user.userId) {
            ChatService.shared.sendChatTypingMessage(chat, user)
            return
        }
        typingMessage = typingMonitor.typingStatusString()
    }

    override fun onChatTypingMonitorStopTyping(stoppedUser: UserChatTypingStatus) {
        typingMessage = null
    }

    /**
     * Reports the current user as typing; without a user id the return inside the argument skips
     * the call. The monitor answers through onChatTypingMonitorStartTyping, which sends the
     * status.
     */
    fun onInputTextChange() {
        val user = Session.shared.currentUser ?: return
        typingMonitor.beginTyping(
            UserChatTypingStatus(
                userName = user.firstName ?: "Unknown user",
                userId = user.userId ?: return,
                isTyping = true
            )
        )
    }

    /**
     * Refreshes the team from the cache, loads module UI, resets unread info and marks the screen
     * visible, then in a coroutine marks the chat viewed, notifies ChatViewEventHandler modules
     * and tracks the screen.
     */
    fun onViewAppear() {
        this.chat.team?.id?.let {
            SYCache.shared.getTeam(it)?.let {
                this.chat.team = it
            }
        }

        this.loadToolbarUIs()
        resetUnreadChatInfo()
        this.isViewVisible = true
        viewModelScope.launch {
            this@ChatViewModel.setChatViewed()

            SYModuleManager.shared.modules.forEach { module ->
                if (module is ChatViewEventHandler) {
                    module.didChatViewAppear(this@ChatViewModel.chat)
                }
            }

            val screenData = mutableMapOf<String, String>()
            when (this@ChatViewModel.chat.chatType) {
                Chat.ChatType.direct -> screenData["chatType"] = "directChat"
                Chat.ChatType.group -> screenData["chatType"] = "friendsGroupChat"
                // Team chats are split by team type: a group team is reported as "groupChat", any
                // other as "teamChat", and teamId is empty when the chat has no team.
                Chat.ChatType.team -> {
                    screenData["teamId"] = this@ChatViewModel.chatObj.team?.id ?: ""
                    if (this@ChatViewModel.chatObj.team?.teamType == Team.TeamType.group) {
                        screenData["chatType"] = "groupChat"
                    } else {
                        screenData["chatType"] = "teamChat"
                    }
                }
                else -> screenData["chatType"] = "unknown"
            }
            SYTrack.shared.trackScreen("ChatScreen", screenData)
        }
    }

    /**
     * Notifies providers and the chat module that the chat is closing (only if it has a token) and
     * marks the screen hidden.
     */
    fun onViewDisappear() {
        this.unloadToolbarUIs()
        (SYModuleManager.shared.findModule("SYChatModule") as? SYChatModule)?.let { chatModule ->
            this.chat.token?.let { chatModule.onChatClosing(it) }
        }
        this.isViewVisible = false
        // After this, a later call with the old anchor reloads, while a call with no anchor keeps
        // the current list; sendChatMessage no longer reloads after sending.
        this.initialMessageId = null
    }

    /**
     * A single field configuration shared by every openEditChat call; input is capitalised and
     * limited to 255 characters.
     */
    val titleEditFieldConf = SYTextFieldConfiguration(
        value = "",
        singleLine = true,
        fieldTitle = "CHAT TITLE",
        style = SYTextFieldStyle.Normal,
        validationStatus = SYTextFieldValidationStatus.NotValidated,
        readOnly = false,
        keyboardOptions = KeyboardOptions(KeyboardCapitalization.Characters),
        maxCharacters = 255
    )

    /**
     * Opens an alert prefilled with the custom title, or the shown title when there is none. Save
     * runs the rename in its own Job scope rather than viewModelScope; a null result means success
     * and updates the title and closes the alert, while an error leaves it open. Without a chat
     * token Save does nothing.
     */
    fun openEditChat() {
        val scope = CoroutineScope(Job())
        SYAnnotatedString.updateTextFieldValue(
            titleEditFieldConf.inputText,
            this.chat.customChatTitle ?: this.chatTitle
        )

        val conf = SYAlertViewConfiguration(
            customContent = {
                SYTextField(titleEditFieldConf, { })
            },
            secondaryButtonLabel = "Cancel",
            primaryButtonLabel = "Save",
            secondaryButtonHandler = CloseAlertAction,
            primaryButtonHandler = {
                scope.launch {
                    this@ChatViewModel.renameChat(
                        chatId = this@ChatViewModel.chat.token ?: return@launch,
                        chatTitle = titleEditFieldConf.inputText.value.text
                    ) ?: run {
                        // Succeed
                        this@ChatViewModel.chat.customChatTitle =
                            titleEditFieldConf.inputText.value.text
                        // Refresh the chat title with a new one
                        this@ChatViewModel.chatTitle = this@ChatViewModel.chat.titleByTeamType()
                        AlertViewService.shared.close()
                    }
                }
            }
        )

        AlertViewService.shared.open(conf)
    }

    fun remoteChatClosingEventReceived() {
        // Posting the change through viewModelScope runs it on the Main dispatcher whatever thread
        // delivers the event.
        viewModelScope.launch {
            this@ChatViewModel.isChatRemoteClosed = true
        }
    }

    /**
     * Returns null when the mutation completes without throwing and an Error carrying the
     * exception message otherwise.
     */
    suspend fun renameChat(chatId: String, chatTitle: String): Error? {
        return try {
            SYAPI.apolloClient.mutation(
                SetChatRenameMutation(chatId, chatTitle)
            ).execute()
            null
        } catch (e: Exception) {
            Error(e.localizedMessage)
        }
    }

    override fun requestForOpenChat(user: User) {
        val chatModule = SYModuleManager.shared.findModule("SYChatModule") as? SYChatModule
    }

    /**
     * Clears the busy flag, pending uploads and all module UI lists without notifying providers,
     * unlike unloadToolbarUIs.
     */
    fun reset() {
        this.fetchingInProgress = false
        this.fileUploader.uploadingTasks.clear()
        this.footerMessageItems.clear()
        this.toolbarItems.clear()
        this.chatInputTools.clear()
    }

    @Suppress("UNUSED_VALUE")
    fun sendChatMessage(message: String) {
        this@ChatViewModel.chat.token ?: return
        this.fetchingInProgress = true

        // An empty message passes (attachments only) but whitespace alone is refused: "" passes, "
        // " stops, " hi " is sent.
        if (message.isNotEmpty() && message.isBlank()) {
            this@ChatViewModel.fetchingInProgress = false
            return
        }

        val sendNotification = SYRuntime.shared.isWearOS
        viewModelScope.launch(Dispatchers.Default) {
            var uploadFromShared = false
            val uploadIds = mutableListOf<String>()
            // Tasks without an uploadId are skipped; one task from a share is enough to mark the
            // whole send as shared.
            this@ChatViewModel.fileUploader.uploadingTasks.takeIf { !it.isEmpty() }?.let {
                fileUploader.uploadingTasks.forEachIndexed { _, item ->
                    val uploadId = item.uploadId ?: return@forEachIndexed
                    uploadIds.add(uploadId)
                    if (item.uploadFromShared) {
                        uploadFromShared = true
                    }
                }
            }

            val hasInitialMessageId = this@ChatViewModel.initialMessageId != null
            val chatMessages = try {
                ChatService.shared.sendChatMessage(
                    chat = this@ChatViewModel.chat,
                    message = message,
                    uploadIds = ArrayList(uploadIds),
                    notify = sendNotification,
                    uploadFromShared = uploadFromShared
                )
            } catch (e: Exception) {
                Log.e("ChatViewModel", e.localizedMessage ?: "Unknown error")
                this@ChatViewModel.fetchingInProgress = false
                return@launch
            }

            // Computed before the tasks are cleared on Main; the last task's mime type wins, e.g.
            // "image/png" gives "Image uploaded", otherwise the text is used.
            val message = fileUploader.uploadingTasks.lastOrNull()?.let {
                val mimeType = it.mimeType ?: ""
                if (mimeType.startsWith("image/")) {
                    "Image uploaded"
                } else if (mimeType.startsWith("video/")) {
                    "Video uploaded"
                } else {
                    "File uploaded"
                }
            } ?: message

            withContext(Dispatchers.Main) {
                // Add the new message to the chat message list, unless the chat socket already delivered it
                this@ChatViewModel.addChatMessage(chatMessages?.filter { findChatMessage(it.id ?: "") == null }?.map { ChatMessageEx(it) } ?: listOf(), true)
                this@ChatViewModel.inputText = ""
                this@ChatViewModel.isLastMessageVisible = true
                this@ChatViewModel.chat.lastMessage.value = message

                this@ChatViewModel.scrollToBottom = true
                this@ChatViewModel.fileUploader.uploadingTasks.clear()
                this@ChatViewModel.fetchingInProgress = false

                // With an anchored window, the list is invalidated and reloaded around the same
                // anchor; the anchor is unchanged, so the reload clears the rows and refetches
                // both directions.
                if (hasInitialMessageId) {
                    // Reset chat session since message list
                    // is needed to be reloaded
                    this@ChatViewModel.invalidateMessageList()
                    this@ChatViewModel.getChatMessages (
                        initialMessageId = this@ChatViewModel.initialMessageId,
                        completion = { this@ChatViewModel.isLastMessageVisible = true }
                    )
                }
            }

            // Send track message
            val screenData = mapOf<String, Any>(
                "hasAttachments" to uploadIds.isNotEmpty()
            )
            SYTrack.shared.trackEvent("chatMessageCreated", screenData)
        }

    }

    /**
     * Applies the text after 500 ms; each call runs its own coroutine and none cancels another, so
     * every call applies its value in turn.
     */
    fun updateInputText(comment: String) {
        viewModelScope.launch(Dispatchers.Main) {
            delay(500L)
            this@ChatViewModel.inputText = comment
        }
    }

    /**
     * Also true when there are no tasks at all.
     */
    fun uploadingComplete(): Boolean {
        // Check if there are any uploading tasks with uploadStatus '.inProgress'
        // If no item matches the criteria, return true
        return fileUploader.uploadingTasks.none { it.uploadStatus == UploadingStatus.inProgress }
    }

    /**
     * Closes each status bar and footer provider before clearing its items; input tools are
     * cleared without notice, as their providers got no open call.
     */
    fun unloadToolbarUIs() {
        SYModuleManager.shared.modules.forEach {
            (it as? ChatViewStatusbarItemProvider)?.onChatViewClose(this)
        }
        this@ChatViewModel.toolbarItems.clear()

        SYModuleManager.shared.modules.forEach {
            (it as? ChatViewFooterItemProvider)?.onChatViewClose(this)
        }
        this@ChatViewModel.footerMessageItems.clear()
        this@ChatViewModel.chatInputTools.clear()
    }

    /**
     * Skipped when there is no user, the list is empty, the newest row was written by the current
     * user, or the chat has no token. A failed call is only logged, and the unread state is still
     * rechecked locally.
     */
    suspend fun setChatViewed() {
        val user = Session.shared.currentUser ?: return
        val cm = this.chatMessages.lastOrNull() ?: return
        if (cm.message.createdById == Session.shared.currentUser?.userId || this.chat.token == null) return
        try {
            ChatService.shared.setChatViewed(
                chat = this.chat,
                user = user
            )
        } catch (e: Exception) {
            Log.e("ChatViewModel", e.localizedMessage ?: "Unknown error")
        }

        // Check unread chat info after updating
        (SYModuleManager.shared.findModule("SYChatModule") as? SYChatModule)?.chatListViewModel?.checkUnreadChatMessagesLocally()
    }
}
