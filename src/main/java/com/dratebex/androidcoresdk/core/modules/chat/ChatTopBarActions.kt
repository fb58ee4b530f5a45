/*
 * Gathers toolbar actions from every registered module that implements
 * ChatListTopAppBarActionProvider and draws them as one right-aligned row in the chat list top
 * bar.
 */
package com.dratebex.androidcoresdk.core.modules.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Alignment

import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions

internal class ChatTopBarActions(module: SYChatModule): TopAppBarActions {

    var toolbarItems = mutableStateListOf<TopAppBarActions>()

    /**
     * Actions are collected once, at construction, so modules registered later are not picked up,
     * and null results are skipped.
     */
    init {
        SYModuleManager.shared.modules.forEach { thismodule ->
            (thismodule as? ChatListTopAppBarActionProvider)?.chatListTopBarActions()?.let { it1 ->
                toolbarItems.add(it1)
            }
        }
    }

    @Composable
    override fun Actions() {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.End) {
            toolbarItems.forEach { action -> action.Actions() }
        }
    }
}
