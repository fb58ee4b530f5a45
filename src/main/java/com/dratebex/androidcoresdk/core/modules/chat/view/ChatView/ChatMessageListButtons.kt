/*
 * Three rows that page a chat's message list. The phone list gets two centred pill buttons: one
 * loads older messages and one loads newer ones. The Wear list gets a full-width chip that loads
 * older messages. Only the phone's older-messages button restores the scroll position afterwards,
 * by comparing the message count before and after the load. The other two just ask the view model
 * for the page.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.wear.compose.material.Chip
import androidx.wear.compose.material.ChipDefaults
import androidx.wear.compose.material.Text
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYButton
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Row above the oldest message: loads the earlier page and keeps in view the message that was
 * first before the load (the row itself takes list slot 0 while more can be loaded).
 */
@Composable
fun LoadEarlierMessageButton(vm: ChatViewModel, scope: CoroutineScope, listState: LazyListState) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp, horizontal = 10.dp)) {
        // The equal-weight spacers on both sides centre the button in the row.
        Spacer(modifier = Modifier.weight(1f))
        SYButton(modifier = Modifier.wrapContentSize(Alignment.Center),
            stringResource(R.string.chat_loadmore_older),
            12, onClick = {
                val prevCount = vm.chatMessages.size
                vm.getMoreEarlierMessages {
                    // The message count is read before the request so the callback can tell how
                    // many messages arrived. The scroll is launched in the given scope because
                    // scrollToItem suspends.
                    scope.launch {
                        val added = (vm.chatMessages.size - prevCount).coerceAtLeast(0)
                        // The target index is the load-more row, if it is still shown, plus the
                        // new messages. Example: 20 messages before and 40 after, with more still
                        // to load, gives 1 + 20 = 21, the message that was first before. With
                        // nothing left to load the row is gone and the index is 20. A list that
                        // shrank counts as 0 added.
                        listState.scrollToItem((if (vm.canLoadMorePrevData) 1 else 0) + added, 0)
                    }
                }
            },
            backgroundColor = MaterialTheme.customColorScheme.component.button.disabledBackground,
            shape = RoundedCornerShape(50),
            contentPadding = PaddingValues(horizontal = 20.dp, vertical = 0.dp))
        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * Row under the newest loaded message while newer ones exist: loads the next page.
 */
@Composable
fun LoadNextMessageButton(vm: ChatViewModel) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp, horizontal = 10.dp)) {
        Spacer(modifier = Modifier.weight(1f))
        // No scroll adjustment follows this load, unlike the older-messages button.
        SYButton(modifier = Modifier.wrapContentSize(Alignment.Center),
            stringResource(R.string.chat_loadmore_newer),
            12, onClick = { vm.getMoreMessages() },
            backgroundColor = MaterialTheme.customColorScheme.component.button.disabledBackground,
            shape = RoundedCornerShape(50),
            contentPadding = PaddingValues(horizontal = 20.dp, vertical = 0.dp))
        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * The Wear list's top row: loads the earlier page.
 */
@Composable
fun LoadPreviousMessages(vm: ChatViewModel) {
    // The empty callback means no list position is restored after the earlier page arrives.
    Chip(
        onClick = { vm.getMoreEarlierMessages {} },
        label = { Text(stringResource(R.string.chat_loadmore_older)) },
        colors = ChipDefaults.secondaryChipColors(),
        modifier = Modifier.fillMaxWidth()
    )
}
