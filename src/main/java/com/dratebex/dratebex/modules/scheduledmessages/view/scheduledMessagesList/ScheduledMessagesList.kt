/*
 * Shows scheduled messages in a pull-to-refresh lazy list ordered by scheduled time, with a
 * spinner or empty-state text when the list is empty. The view model supplies the messages and the
 * fetch flag, and it is told once when the view appears. Edit and delete taps go to the caller's
 * callbacks, and cancels and list views are also logged as feature usage.
 */
package com.dratebex.dratebex.modules.scheduledmessages.view.scheduledMessagesList

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.dratebex.modules.scheduledmessages.model.ScheduledMessage

@Composable
fun ScheduledMessagesList(
    vm: ScheduledMessagesListViewModel,
    onClickEditMessage: (ScheduledMessage) -> Unit,
    onClickDeleteMessage: (ScheduledMessage) -> Unit
) {
    // The sort runs on every recomposition and produces a new list, so the view model's own list
    // keeps its order.
    val sortedScheduledMessages = vm.scheduledMessages.sortedBy { it.scheduledTime }
    val listState = rememberLazyListState()
    val currentUser = Session.shared.currentUser
    val currentUserId = currentUser?.userId
    // Wraps the caller's delete callback so each cancel also logs a feature-usage event after the
    // callback runs.
    val deleteMessage: (ScheduledMessage) -> Unit = {
        onClickDeleteMessage(it)
        SYTrack.shared.trackFeatureUsage(
            "scheduled_chat",
            "scheduled_message_canceled",
            null
        )
    }
    val editMessage: (ScheduledMessage) -> Unit = {
        onClickEditMessage(it)
    }

    // Keyed on Unit, so onViewAppear and the view event run once when the list enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        vm.onViewAppear()
        SYTrack.shared.trackFeatureUsage("scheduled_chat", "scheduled_message_list_viewed", null)
    }

    SwipeRefresh(
        rememberSwipeRefreshState(vm.fetchingInProgress),
        onRefresh = { vm.refreshList() },
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(10.dp, 10.dp, 10.dp, 100.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (sortedScheduledMessages.isEmpty()) {
                // With no messages, the fetch flag picks between the spinner and the empty text,
                // so a fetch that returns nothing shows the text once the flag clears.
                if (vm.fetchingInProgress) {
                    item {
                        CircularProgressIndicator()
                    }
                } else {
                    item {
                        Text(text = stringResource(com.dratebex.dratebex.R.string.no_scheduled_messages))
                    }
                }
            } else {
                // Keys use the message id, and a message without one gets "idx_" plus its
                // position, so its key shifts if the sorted order changes.
                itemsIndexed(
                    sortedScheduledMessages,
                    key = { idx, msg ->
                        val id = msg.id
                        if (id == null) "idx_$idx" else id
                    }
                ) { idx, message ->
                    if (idx != 0) {
                        // The spacer goes before every row except the first, which gives 10dp
                        // between rows and no gap at the top.
                        Spacer(
                            modifier = Modifier
                                .height(10.dp)
                        )
                    }
                    // Each row gets the signed-in user's id, which is null when Session has no
                    // current user.
                    ScheduledMessagesListItem(
                        scheduledMessage = message,
                        currentUserId = currentUserId,
                        onClickDelete = deleteMessage,
                        onClickEdit = editMessage,
                    )
                }
            }
        }
    }
}
