/*
 * Fills a bottom sheet's top bar with the chat settings button.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.architecture.BottomSheetTopBarActions
import com.dratebex.androidcoresdk.core.modules.chat.view.settings.ChatSettingButton
import com.dratebex.androidcoresdk.core.modules.chat.view.settings.ChatSettingViewModel
import androidx.navigation.NavHostController

class ChatBottomSheetBarActions (
    val vm: ChatSettingViewModel,
    val navController: NavHostController
): BottomSheetTopBarActions {
    @Composable
    override fun Actions() {
        // Passes on the view model and navigation controller given at construction, so each
        // recomposition uses the instances this object holds.
        ChatSettingButton(vm, navController)
    }
}
