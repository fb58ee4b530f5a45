/*
 * Implements the chat module by delegating six interfaces to helper objects, while handling push
 * notifications and session events itself. Each helper gets a back reference to this module in
 * init. The module keeps one chat list view model for its whole lifetime, plus a map of chat view
 * models keyed by chat token. loadChatVM fills that map, a local or remote close removes an entry,
 * and session end clears it. Chats are looked up in the list first, then in the cache, then
 * fetched from ChatService.
 */
package com.dratebex.androidcoresdk.core.modules.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.compose.rememberNavController
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.core.architecture.SYBottomSheetTopBar
import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions
import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.foundation.ChatMessage
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatList.ChatListViewModel
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatView.ChatMessageActionProvider
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatView.ChatViewAndroid
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatView.ChatViewModel
import com.dratebex.androidcoresdk.core.modules.pushnotification.PushNotificationListener
import com.dratebex.androidcoresdk.core.service.SYApplicationDelegate
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.chat.ChatService
import com.dratebex.androidcoresdk.core.service.chat.ChatServiceExtension
import com.dratebex.androidcoresdk.core.service.chat.ChatServiceOOBReaderInterface
import com.dratebex.androidcoresdk.core.service.chat.TeamChatOptions
import com.dratebex.androidcoresdk.core.service.deeplink.SYDeepLinkHandler
import com.dratebex.androidcoresdk.core.service.media.SharableItemContext
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.navigation.CustomNavigationProvider
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItemProvider
import com.dratebex.androidcoresdk.core.service.pushnotification.FCMPayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Module for chats: the chat list tab, the chat screens, chat pushes and out-of-band chat
 * messages. The chat list view model lives as long as the module; chat view models are kept per
 * chat token while their chats are open.
 */
class SYChatModule(
    private val customNavigationProvider: SYChatModuleCustomNavigationProvider = SYChatModuleCustomNavigationProvider(),
    private val menuItemProvider: SYChatModuleMenuItemProvider = SYChatModuleMenuItemProvider(),
    private val deeplinkHandler: SYChatModuleDeeplinkHandler = SYChatModuleDeeplinkHandler(),
    private val oobReader: SYChatModuleOOBReader = SYChatModuleOOBReader(),
    private val chatServiceExtHandler: SYChatModuleChatServiceExtHandler = SYChatModuleChatServiceExtHandler(),
    private val messageActionProvider: ChatModuleMessageActionProvider = ChatModuleMessageActionProvider(),
) : SYModule(),
    CustomNavigationProvider by customNavigationProvider,
    SYMenuItemProvider by menuItemProvider,
    SYDeepLinkHandler by deeplinkHandler,
    ChatServiceOOBReaderInterface by oobReader,
    ChatServiceExtension by chatServiceExtHandler,
    ChatMessageActionProvider by messageActionProvider,
    PushNotificationListener,
    SYApplicationDelegate {

    /**
     * Uses the main dispatcher, so the chat state changed from pushes and session events is
     * updated on the main thread.
     */
    val customScope = CoroutineScope(Job() + Dispatchers.Main)
    val chatListViewModel = ChatListViewModel()
    /**
     * Open chats' view models, keyed by chat token.
     */
    val chatViewModels: MutableMap<String, ChatViewModel> = mutableMapOf()

    /**
     * Gives each delegate a reference back to this module. The delegates already exist when this
     * runs, built either by the constructor defaults or by the caller.
     */
    init {
        customNavigationProvider.theModule = this
        menuItemProvider.theModule = this
        deeplinkHandler.theModule = this
        oobReader.theModule = this
        chatServiceExtHandler.theModule = this
        messageActionProvider.theModule = this
    }

    //region chats

    /**
     * A chat of the list (or of the cache) by its token or id.
     */
    fun findChat(tokenOrId: String): Chat? {
        // Matches on token or id, first in the list and then in the cached chats; null when
        // neither holds the chat.
        return chatListViewModel.chats.value.firstOrNull { it.token == tokenOrId || it.id == tokenOrId }
            ?: SYCache.shared.getChats()?.firstOrNull { it.token == tokenOrId || it.id == tokenOrId }
    }

    fun findChatViewModel(chatToken: String): ChatViewModel? = chatViewModels[chatToken]

    /**
     * Searches all open chats' view models one by one.
     */
    fun findChatViewModelByID(chatId: String): ChatViewModel? =
        chatViewModels.values.firstOrNull { it.chat.id == chatId }

    /**
     * The direct chat with this user, if the list holds one.
     */
    fun findDirectChat(user: User): Chat? {
        val currentUserId = Session.shared.currentUser?.userId
        // The user must be a participant, and no one else may be in the chat apart from the user
        // and the current user.
        return chatListViewModel.chats.value.firstOrNull { chat ->
            chat.chatType == Chat.ChatType.direct &&
                    chat.participants.any { it.id == user.userId } &&
                    chat.participants.all { it.id == user.userId || it.id == currentUserId }
        }
    }

    suspend fun createDirectChat(user: User): Chat? {
        // A null result adds nothing and is passed on unchanged.
        val chat = ChatService.shared.createChat(Chat.ChatType.direct, Chat.ChatDirection.bilateral, listOf(user))
        chat?.let { addCreatedChat(it) }
        return chat
    }

    suspend fun createTeamChat(options: TeamChatOptions): Chat? {
        val chat = ChatService.shared.createChat(Chat.ChatType.team, Chat.ChatDirection.bilateral, null, teamChatOptions = options)
        chat?.let { addCreatedChat(it) }
        return chat
    }

    private fun addCreatedChat(chat: Chat) {
        // The cache is always updated, but the chat is only added to the top of the list when its
        // id is not already there, so it is never listed twice. After that, every module that is a
        // ChatViewEventHandler is notified.
        SYCache.shared.setChat(chat)
        if (chatListViewModel.chats.value.none { it.id == chat.id }) {
            chatListViewModel.addChat(chat, 0)
        }
        for (module in SYModuleManager.shared.modules) {
            (module as? ChatViewEventHandler)?.onCreateNewChat(chat)
        }
    }

    /**
     * Fetches a chat the list does not hold yet and puts it on top.
     */
    suspend fun loadNewChat(chatToken: String) {
        // A chat that cannot be loaded is ignored.
        val chat = loadChatWithToken(chatToken) ?: return
        SYCache.shared.setChat(chat)
        if (chatListViewModel.chats.value.none { it.id == chat.id }) {
            chatListViewModel.addChat(chat, 0)
        }
        // The unread numbers are refreshed even when the chat was already in the list.
        chatListViewModel.updateUnreadChatNumbers()
    }

    /**
     * A message arrived for a chat of the list whose screen is not open.
     */
    fun updateChatList(message: ChatMessage, chat: Chat) {
        customScope.launch {
            // Chat state is changed inside customScope, so these updates run on the main
            // dispatcher.
            chat.lastMessage.value = message.message
            message.createdAt?.let { chat.modifiedAt = it }
            // The user's own messages do not raise the unread count; a null count is treated as 0,
            // so it becomes 1.
            if (message.createdById != Session.shared.currentUser?.userId) {
                chat.unreadMessageCount.value = (chat.unreadMessageCount.value ?: 0) + 1
            }
            // Resorts the list after the time change, then counts the unread chats again from
            // local data.
            chatListViewModel.sortChatList()
            chatListViewModel.checkUnreadChatMessagesLocally()
        }
    }

    fun resetUnreadChatInfo(chat: Chat) {
        chat.unreadMessageCount.value = 0
        chatListViewModel.checkUnreadChatMessagesLocally()
    }

    /**
     * The current user left the chat on another device: the open screen closes and the chat goes.
     */
    fun onChatRemoteClose(chatVM: ChatViewModel) {
        // The open screen is closed first. Then the chat leaves the list and its view model leaves
        // the map; a chat without a token never had a map entry.
        chatVM.remoteChatClosingEventReceived()
        chatListViewModel.removeChat(chatVM.chat)
        chatVM.chat.token?.let { chatViewModels.remove(it) }
    }

    fun onChatClosing(chatToken: String) {
        // Forgets the view model, so the next load creates a fresh one.
        chatViewModels.remove(chatToken)
    }

    //endregion

    //region view models

    /**
     * The view model of a chat, by id or by invite token. It is fetched when the list and the cache
     * do not hold the chat.
     */
    suspend fun loadChatVM(chatID: String?, inviteToken: String? = null): ChatViewModel? {
        // Lookups by id go list, cache, then ChatService. The invite token is tried only when
        // there is no id or that chain finds nothing: first in the list, then loaded by token. If
        // both fail, the result is null.
        val chat = chatID?.let { findChat(it) ?: SYCache.shared.getChat(it) ?: ChatService.shared.getChat(it) }
            ?: inviteToken?.let { findChat(it) ?: loadChatWithToken(it) }
            ?: return null
        SYCache.shared.setChat(chat)
        // A chat without a token gets a new view model that is not stored, so every call returns a
        // different one.
        val chatToken = chat.token ?: return ChatViewModel(chat)
        // An open chat's existing view model is reused, so all views of one token share the same
        // state.
        return chatViewModels.getOrPut(chatToken) { ChatViewModel(chat) }
    }

    //endregion

    //region views

    @Composable
    fun view(
        chatId: String,
        messageId: String? = null,
        searchString: String? = null,
        sharableItems: List<SharableItemContext>? = null,
        backToChats: (Chat) -> Unit = {},
        detailsTapped: (Chat) -> Unit = {},
    ) {
        val scope = rememberCoroutineScope()
        // Both states reset when chatId changes, so a new chat never shows the old view model or
        // error.
        val vmState = remember(chatId) { mutableStateOf<ChatViewModel?>(null) }
        val errorState = remember(chatId) { mutableStateOf<String?>(null) }
        // launchChatLoad gets the remembered scope and both state holders; the view stays empty
        // until vmState is set.
        LaunchedEffect(chatId) {
            launchChatLoad(scope, chatId, this@SYChatModule, sharableItems, vmState, errorState)
        }
        // ResetViewModelEffect(vmState) returns a function that is applied to this
        // DisposableEffectScope; the result it gives is the dispose handler.
        DisposableEffect(chatId) { ResetViewModelEffect(vmState)(this) }
        // Nothing is drawn until the view model has loaded. When NavigationService has no
        // navigation controller, a local one is used instead.
        vmState.value?.let { vm ->
            ChatViewAndroid(
                vm,
                messageToScrollTo = messageId,
                searchString = searchString,
                navController = NavigationService.shared.navController ?: rememberNavController(),
                onCancelChat = CancelChatViewHandler(backToChats),
                onDeleteChat = DeleteChatAndNotify(DeleteChatHandler(detailsTapped)),
            )
        }
    }

    /**
     * Opens a chat in a bottom sheet, with items to share added to its input.
     */
    fun openPopupFor(
        chat: Chat,
        sharableItems: List<SharableItemContext>? = null,
        onCancelChat: (Chat) -> Unit = NoOpChatPopupHandler,
        onDeleteChat: (Chat) -> Unit = NoOpChatPopupHandlerTwo,
    ) {
        // The id is preferred over the token; a chat with neither opens nothing.
        val chatId = chat.id ?: chat.token ?: return
        // A full-screen sheet without buttons whose content is view(), so the chat loads the same
        // way as on the chat screen.
        BottomSheetService.shared.show(
            SYBottomSheetConfiguration(
                customTitleView = { SYBottomSheetTopBar() },
                customView = {
                    view(
                        chatId,
                        sharableItems = sharableItems,
                        backToChats = CancelChatHandler(onCancelChat),
                        detailsTapped = onDeleteChat,
                    )
                },
                buttons = listOf(),
                isFullScreen = true,
                context = chat,
                onDismiss = CloseLastSheetOnConfigure,
                enableBottomButton = false,
            )
        )
    }

    /**
     * Opens the direct chat with this user, creating it when there is none.
     */
    suspend fun openChatPopup(user: User) {
        // Reuses the direct chat from the list or creates one, and stops when creation returns
        // null.
        val chat = findDirectChat(user) ?: createDirectChat(user) ?: return
        openPopupFor(chat, null, CloseLastSheetOnChat, CloseLastSheetOnPopup)
    }

    fun findCustomAppBarActions(): TopAppBarActions = ChatTopBarActions(this)

    //endregion

    //region push notifications

    override fun canHandle(pushPayload: FCMPayload): Boolean {
        // Accepts chat pushes except those whose message type is scheduled_message_sent.
        return pushPayload.data?.type == "chat" && pushPayload.data?.messageType != "scheduled_message_sent"
    }

    override fun destinationOnPushNotification(pushPayload: FCMPayload): String? {
        // Without a chat token, the push leads to the chat list route.
        val chatToken = pushPayload.data?.chatToken ?: return "chats"
        return "chat/token/$chatToken"
    }

    /**
     * A chat push refreshes the unread counts; the list is updated by the chat socket.
     */
    override fun onReceiveRemoteNotification(pushPayload: FCMPayload): Boolean {
        // Returns false right after starting the refresh, which runs later in customScope.
        customScope.launch { chatListViewModel.updateUnreadChatNumbers() }
        return false
    }

    //endregion

    //region session

    override fun onApplicationStart() {}

    override fun onSessionStart() {
        // Both calls run in order inside one coroutine, so the unread counts are computed after
        // the refreshed list.
        customScope.launch { chatListViewModel.refreshChatList(); chatListViewModel.updateUnreadChatNumbers() }
    }

    override fun onSessionResume() {
        customScope.launch { chatListViewModel.refreshChatList(); chatListViewModel.updateUnreadChatNumbers() }
    }

    /**
     * Runs immediately, so no view model from the ended session stays in the map.
     */
    override fun onSessionEnd(logoutToken: String?) {
        chatViewModels.clear()
        chatListViewModel.reset()
    }

    //endregion
}
