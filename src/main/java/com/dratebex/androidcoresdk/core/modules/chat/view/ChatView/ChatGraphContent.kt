package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

import androidx.compose.runtime.Composable

import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.modules.chat.view.settings.ChatSettingView
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import androidx.compose.animation.AnimatedContentScope

/**
 * Content of the chat settings destination: shows the top bar that fits the current
 * presentation and the chat settings view.
 */
internal class ChatGraphContent(
    private val chatNavController: NavHostController,
    private val vm: ChatViewModel,
    private val parentNavController: NavHostController,
    private val onDeleteChat: (Chat) -> Unit
) {
    @Composable
    operator fun invoke(navGraphScope: AnimatedContentScope, it: NavBackStackEntry) {
        // Inside an active bottom sheet, the sheet's own top bar is shown instead, and its back
        // action navigates up within the chat graph rather than the parent.
        if (BottomSheetService.shared.isSheetActive.value) {
            NavigationService.shared.customBottomSheetTopBar(
                true,
                false,
                { chatNavController.navigateUp() },
                "Chat",
                customBarButtons = null
            )
        } else {
            NavigationService.shared.customTopAppBar(
                null,
                centerAligned = true,
                showBackButton = true,
                title = "Chat Settings",
                navController = chatNavController
            )
        }
        // onDeleteChat takes the user back to the chat list (the chat route pops the chat itself).
        ChatSettingView(vm.getChatSettingViewModel({ chat ->
            onDeleteChat.invoke(chat)
        }))
    }
}
