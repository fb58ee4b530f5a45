/*
 * Fills the scheduled messages list with an empty-state image, title and description when there is
 * nothing to show.
 */
package com.dratebex.dratebex.modules.scheduledmessages.view.scheduledMessagesList

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.component.SYEmptyStateView
import com.dratebex.dratebex.R

@Composable
fun LazyItemScope.ScheduledMessagesListEmpty() {
    // The receiver means this can only be called from inside a lazy list item.
    SYEmptyStateView(
        imageName = R.drawable.ic_misportivo_alarm,
        title = "Send Messages Later",
        description = "You're all set with Premium, but you haven’t scheduled any messages yet. \n\nSimply write a message in any chat and tap the schedule icon — everything you schedule will be listed here."
    )
}
