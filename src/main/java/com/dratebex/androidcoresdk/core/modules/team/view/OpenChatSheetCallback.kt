/*
 * Opens the chat bottom sheet from the team screen and passes along the chat module's list view
 * model when it is available.
 */
package com.dratebex.androidcoresdk.core.modules.team.view

import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.chat.SYChatModule
import androidx.navigation.NavHostController

// ── chat bottom sheet ─────────────────────────────────────────────────────────

internal class OpenChatSheetCallback(
    private val vm: TeamViewModel,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        // A missing module or one of the wrong type gives null through the safe cast, so chatVm
        // may be null below.
        val chatModule = SYModuleManager.shared
            .findModule("SYChatModule") as? SYChatModule
        val chatVm = chatModule?.chatListViewModel
        openChatBottomSheet(vm, navController, chatVm)
    }
}
