/*
 * Supplies the composable for the chat navigation destination. On each composition it picks a top
 * bar by whether a bottom sheet is active. Inside a sheet it shows a sheet bar with a cancel
 * action and sheet actions. Otherwise it shows an app bar with top-bar actions and an optional
 * rename button. Either way, ChatViewAndroidMain then draws the chat body with the scroll target
 * and search text.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService

internal class ChatNavContent(
    private val vm: ChatViewModel,
    private val chatNavController: NavHostController,
    private val messageToScrollTo: String?,
    private val searchString: String?,
    private val onCancelChat: (Chat) -> Unit
) {
    // Chat screen: sets up the top bar (bottom sheet or app bar) and shows the chat.
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { _ ->
                val model = vm.getChatSettingViewModel()
                if (BottomSheetService.shared.isSheetActive.value) {
                    // A custom title wins; otherwise the view model's title is used, or "Chat"
                    // when that is empty, so a null custom title and a "" title give "Chat".
                    val title = vm.chat.customChatTitle ?: vm.chatTitle.ifEmpty { "Chat" }
                    // CancelChatAction reads vm.chat only when it is invoked, so onCancelChat gets
                    // the chat that is current at that moment.
                    NavigationService.shared.customBottomSheetTopBar(
                        false,
                        true,
                        CancelChatAction(onCancelChat, vm),
                        title,
                        ChatBottomSheetBarActions(model, chatNavController)
                    )
                } else {
                    val actions = ChatTopBarActions(model, chatNavController)
                    val title = vm.chat.customChatTitle ?: vm.chatTitle.ifEmpty { "Chat" }
                    // The rename button is attached only when canRenameChatTitle() is true;
                    // otherwise a null suffix is passed.
                    NavigationService.shared.customTopAppBar(
                        actions,
                        true,
                        true,
                        title = title,
                        titleSuffix = if (vm.canRenameChatTitle()) ChatRenameTitleContent(vm).content else null
                    )
                }
                ChatViewAndroidMain(
                    vm,
                    messageToScrollTo,
                    searchString
                )

            }
}
