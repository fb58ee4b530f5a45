package com.dratebex.androidcoresdk.core.modules.chat.view.ChatList

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.modules.chat.ChatListEventHandler
import com.dratebex.androidcoresdk.core.modules.chat.ChatListViewContainer
import com.dratebex.androidcoresdk.core.modules.chat.CustomChatListItemProvider
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.chat.ChatService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The chat list: every chat of the user, the ones matching the search text, and the unread state
 * shown on the chat tab.
 */
class ChatListViewModel : ViewModel(), ChatListViewContainer {

    class ScrollPosition(val itemIndex: Int = 0, val offset: Int = 0)

    class ScrollPositionManager {
        internal val position = MutableStateFlow(ScrollPosition())
        fun saveScrollPosition(index: Int, offset: Int) {
            position.value = ScrollPosition(index, offset)
        }
    }

    private val _chats = MutableStateFlow<List<Chat>>(listOf())
    val chats: StateFlow<List<Chat>> = _chats
    private val _filteredChats = MutableStateFlow<List<Chat>>(listOf())
    val filteredChats: StateFlow<List<Chat>> = _filteredChats
    private var filter = ""

    var fetchingInProgress by mutableStateOf(false)
    var listRefreshing by mutableStateOf(false)
    var hasUnreadMessages: Boolean? by mutableStateOf(null)

    val scrollPositionManager = ScrollPositionManager()
    val scrollPosition: StateFlow<ScrollPosition> = scrollPositionManager.position

    private var initialFetchDone = false
    /**
     * Tokens of chats deleted or left here, so a late socket message does not bring them back.
     */
    private val deletedChatTokens = mutableSetOf<String>()

    fun didInitialFetch(): Boolean = initialFetchDone

    fun onChatComposed() {}

    fun onViewAppear() {
        if (!initialFetchDone && !fetchingInProgress) {
            viewModelScope.launch {
                refreshChatList()
                updateUnreadChatNumbers()
            }
        }
    }

    /**
     * Fetches all chats, then adds the chats custom providers list (e.g. chats holding only
     * scheduled messages).
     */
    suspend fun refreshChatList() {
        fetchingInProgress = true
        try {
            val fetched = ChatService.shared.getChats()
            fetched.forEach { SYCache.shared.setChat(it) }
            _chats.value = fetched
            for (module in SYModuleManager.shared.modules) {
                (module as? CustomChatListItemProvider)?.let { updateChatListViewContainer(it) }
            }
            initialFetchDone = true
            for (module in SYModuleManager.shared.modules) {
                (module as? ChatListEventHandler)?.onLoadAllChats(_chats.value.toMutableList())
            }
            sortChatList()
            checkUnreadChatMessagesLocally()
        } catch (e: Exception) {
            // A failed fetch (no session, no network) leaves the list as it was.
            print(e.message)
        } finally {
            fetchingInProgress = false
        }
    }

    override suspend fun updateChatListViewContainer(from: CustomChatListItemProvider) {
        val custom = from.customChatListItems(this).filter { item -> _chats.value.none { it.id == item.id } }
        if (custom.isNotEmpty()) {
            _chats.value = _chats.value + custom
            applyFilter()
        }
    }

    suspend fun updateUnreadChatNumbers() {
        try {
            val info = ChatService.shared.updateUnreadChatMessage()
            hasUnreadMessages = info.unreadChatRooms > 0
        } catch (e: Exception) {
            print(e.message)
        }
    }

    fun checkUnreadChatMessagesLocally() {
        hasUnreadMessages = _chats.value.any { (it.unreadMessageCount.value ?: 0) > 0 }
    }

    /**
     * Newest activity first.
     */
    fun sortChatList() {
        _chats.value = _chats.value.sortedByDescending { it.modifiedAt ?: it.createdAt ?: "" }
        applyFilter()
    }

    fun setFilter(searchString: String) {
        filter = searchString
        applyFilter()
    }

    private fun applyFilter() {
        _filteredChats.value = if (filter.isEmpty()) _chats.value
        else _chats.value.filter { it.titleByTeamType().contains(filter, ignoreCase = true) }
    }

    fun addChat(chat: Chat, index: Int) {
        chat.token?.let { deletedChatTokens.remove(it) }
        _chats.value = _chats.value.toMutableList().apply { add(index.coerceIn(0, size), chat) }
        applyFilter()
    }

    fun removeChat(chat: Chat) {
        chat.token?.let { deletedChatTokens.add(it) }
        _chats.value = _chats.value.filter { it.id != chat.id }
        applyFilter()
        checkUnreadChatMessagesLocally()
    }

    fun isDeletedChat(chatToken: String): Boolean = deletedChatTokens.contains(chatToken)

    fun reset() {
        _chats.value = listOf()
        _filteredChats.value = listOf()
        filter = ""
        hasUnreadMessages = null
        initialFetchDone = false
        deletedChatTokens.clear()
        scrollPositionManager.saveScrollPosition(0, 0)
    }
}
