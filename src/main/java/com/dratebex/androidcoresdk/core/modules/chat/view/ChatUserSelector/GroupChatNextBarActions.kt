/*
 * Supplies the bottom-sheet top bar for group chat creation, with a single Start button that calls
 * complete.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatUserSelector

import androidx.compose.runtime.Composable

import com.dratebex.androidcoresdk.component.SYTextButton
import com.dratebex.androidcoresdk.core.architecture.BottomSheetTopBarActions

class GroupChatNextBarActions(
    private val vm: ChatUserSelectorViewModel,
    private val complete: () -> Unit
) : BottomSheetTopBarActions {
    @Composable
    override fun Actions() {
        StartButton(vm, complete)
    }

    @Composable
    fun StartButton(vm: ChatUserSelectorViewModel, complete: () -> Unit) {
        // Enabled only while vm.selectedUsers has at least one entry; the click invokes complete
        // without touching vm.
        SYTextButton(
            text = "Start",
            onClick = { complete() },
            enabled = vm.selectedUsers.isNotEmpty()
        )
    }
}
