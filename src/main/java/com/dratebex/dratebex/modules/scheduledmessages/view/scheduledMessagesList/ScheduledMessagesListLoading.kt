/*
 * Fills a lazy list item with a spinner while the scheduled messages list is loading.
 */
package com.dratebex.dratebex.modules.scheduledmessages.view.scheduledMessagesList

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dratebex.androidcoresdk.theme.color.customColorScheme

@Composable
fun LazyItemScope.ScheduledMessagesListLoading() {
    // The column spans the full item width, so CenterHorizontally places the spinner in the middle
    // of the list rather than at its start.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // No progress value is passed, so the indicator spins indefinitely and is tinted with the
        // theme's progress-bar color.
        CircularProgressIndicator(
            color = MaterialTheme.customColorScheme.component.progressBar.indicator
        )
    }
}
