/*
 * Fills the top app bar with the chat settings button, as the bottom sheet variant does, but
 * through TopAppBarActions.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions
import com.dratebex.androidcoresdk.core.modules.chat.view.settings.ChatSettingButton
import com.dratebex.androidcoresdk.core.modules.chat.view.settings.ChatSettingViewModel
import androidx.navigation.NavHostController

class ChatTopBarActions (
    val vm: ChatSettingViewModel,
    val navController: NavHostController
): TopAppBarActions {
    @Composable
    override fun Actions() {
        // Recomposes with the view model and controller held by this object.
        ChatSettingButton(vm, navController)
    }
}
