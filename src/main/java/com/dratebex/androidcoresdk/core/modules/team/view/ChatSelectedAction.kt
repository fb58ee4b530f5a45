package com.dratebex.androidcoresdk.core.modules.team.view

import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import navigation.NavController
import navigation.navigate

private class ChatSelectedAction(
    private val navController: NavController,
) : (Chat) -> Unit {
    override fun invoke(chat: Chat) {
        // A chat with no id skips navigation, but the last sheet is still closed.
        chat.id?.let { navigate(navController, "chat/$it") }
        BottomSheetService.shared.closeLastSheet()
    }
}
