/*
 * Handles a chosen chat by navigating to its chat route and then closing the last bottom sheet.
 */
package com.dratebex.androidcoresdk.core.modules.team.view

import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import androidx.navigation.NavController

internal class ChatSelectedAction(
    private val navController: NavController,
) : (Chat) -> Unit {
    override fun invoke(chat: Chat) {
        chat.id?.let { navController.navigate("chat/$it") }
        // This runs even when the chat id is null, so the sheet still closes without navigating.
        BottomSheetService.shared.closeLastSheet()
    }
}
