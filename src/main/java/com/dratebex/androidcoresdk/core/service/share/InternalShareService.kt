/*
 * Builds the Compose content for sharing a list of items by one of four routes: posting to a feed,
 * starting a direct chat with a chosen friend, picking an existing chat, or picking a team member.
 * getShareView chooses the route from ShareType. Each route looks up its module by name in
 * SYModuleManager and casts it, so a missing or mismatched module makes the cast null. The three
 * chat routes end in openChat, which closes the last bottom sheet and then opens the chat popup
 * with the items. onClose is passed down every route and is called on cancel, on completion, or
 * from the top bar's close action.
 */
package com.dratebex.androidcoresdk.core.service.share

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.modules.chat.ChatSelector
import com.dratebex.androidcoresdk.core.modules.chat.SYChatModule
import com.dratebex.androidcoresdk.core.modules.friend.FriendSelector
import com.dratebex.androidcoresdk.core.modules.friend.SYFriendModule
import com.dratebex.androidcoresdk.core.modules.sypost.SYPostModule
import com.dratebex.androidcoresdk.core.modules.team.TeamMemberSelector
import com.dratebex.androidcoresdk.core.modules.team.chat.view.team.SYTeamModule
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.media.SharableItemContext
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InternalShareService {
    companion object {
        /**
         * The class keeps no state of its own, so this instance serves only as a receiver for
         * getShareView.
         */
        var shared: InternalShareService = InternalShareService()
        private fun openChat(onClose: () -> Unit, chat: Chat, items: List<SharableItemContext>? = null) {
            // The last sheet is closed even when the chat module then turns out to be absent, in
            // which case nothing else happens.
            BottomSheetService.shared.closeLastSheet()
            val chatModule = SYModuleManager.shared.findModule("SYChatModule") as? SYChatModule
            // Both popup callbacks end in onClose, so the caller hears that the flow ended whether
            // the popup was cancelled or finished.
            chatModule?.openPopupFor(chat, items, {
                print("Cancel")
                onClose()
            }, { chat ->
                print("${chat.id} is successfully deleted")
                onClose()
            })
        }

        @Composable
        private fun postToFeedView(service: InternalShareService, items: List<SharableItemContext>, onClose: () -> Unit) {
            val postingModule = SYModuleManager.shared.findModule("SYPostModule")
            val sharePostModule: SYPostModule? = postingModule as? SYPostModule
            // Without the posting module, only an error text is shown and onClose is not called.
            if (sharePostModule != null) {
                sharePostModule.postingView(sharedItems = items, onCompletePosting = { onClose() }, onCancelPosting = {
                    onClose()
                })
            } else {
                Text("Failed to open posting view")
            }
        }

        @Composable
        private fun sendInChat(onClose: () -> Unit, coroutineScope: CoroutineScope, items: List<SharableItemContext>) {
            // Keyed on Unit, this effect runs once when the view enters composition and does not
            // rerun on recomposition; it sets the sheet's top bar title and close action.
            LaunchedEffect(key1 = Unit, block =  {
                NavigationService.shared.customBottomSheetTopBar(false, true, {
                    onClose()
                }, "New Chat", null)
            } )
            val friendModule = SYModuleManager.shared.findModule("SYFriendModule")
            val selectFriendModule: SYFriendModule? = friendModule as? SYFriendModule
            if (selectFriendModule != null) {
                selectFriendModule.FriendSelector({
                    // The selection callback hands work to a coroutine that closes the selector
                    // first and waits 500 ms before resolving the chat.
                    coroutineScope.launch {
                        onClose() // Closes module
                        delay(500)

                        // If the cache has no user for the selection or the chat module is
                        // missing, the coroutine ends without opening anything.
                        val userTo = SYCache.shared.getUserFrom(it) ?: return@launch
                        val chatModule = SYModuleManager.shared.findModule("SYChatModule") as? SYChatModule ?: return@launch
                        // An existing direct chat with the user is reused; otherwise a new one is
                        // created, and a null result opens nothing.
                        val existingChat = chatModule.findDirectChat(userTo) ?: chatModule.createDirectChat(userTo)
                        if (existingChat != null) {
                            openChat(onClose, existingChat, items)
                        }
                    }
                }, {
                    onClose()
                })
            }
        }

        @Composable
        private fun sendInExistingChat(onClose: () -> Unit, items: List<SharableItemContext>) {
            LaunchedEffect(key1 = Unit, block =  {
                NavigationService.shared.customBottomSheetTopBar(false, true, {
                    onClose()
                }, "Select a Chat", null)
                SYTrack.shared.trackScreen("shareToExistingChatScreen", null)
            } )

            val chatModule = SYModuleManager.shared.findModule("SYChatModule")
            val selectChatModule: SYChatModule? = chatModule as? SYChatModule
            if (selectChatModule != null) {
                selectChatModule.ChatSelector({
                    openChat(onClose, it, items)
                }, {onClose()})
            }
        }

        @Composable
        private fun sendInTeamChat(onClose: () -> Unit, items: List<SharableItemContext>) {
            LaunchedEffect(key1 = Unit, block =  {
                NavigationService.shared.customBottomSheetTopBar(false, true, {
                    onClose()
                }, "Select a Chat", null)
            } )

            val teamModule = SYModuleManager.shared.findModule("SYTeamModule")
            val getTeamModule: SYTeamModule? = teamModule as? SYTeamModule
            if (getTeamModule != null) {
                // A chosen team member's chat goes through openChat, which closes the last sheet
                // first.
                getTeamModule.TeamMemberSelector({
                    openChat(onClose, it, items)
                }, {onClose()})
            }
        }
    }

    enum class ShareType {
        PostToFeed,
        SendInChat,
        SendInExistingChat,
        SendInTeamChat
    }

    @Composable
    fun getShareView(type: ShareType, items: List<SharableItemContext>, onClose: () -> Unit): Any {
        // This scope runs on the main dispatcher and is used only by the SendInChat route, for its
        // lookup after the selector closes.
        val coroutineScope = CoroutineScope(Job() + Dispatchers.Main)
        // Every branch calls a composable that returns Unit, so the Any result carries no data.
        return when(type) {
            ShareType.PostToFeed -> postToFeedView(this, items, onClose)
            ShareType.SendInChat -> sendInChat(onClose, coroutineScope, items)
            ShareType.SendInExistingChat -> sendInExistingChat(onClose, items)
            ShareType.SendInTeamChat -> sendInTeamChat(onClose, items)
        }
    }
}
