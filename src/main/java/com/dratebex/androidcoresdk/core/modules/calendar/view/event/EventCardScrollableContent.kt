/*
 * Renders the event card as a padded lazy list and, while the caller-owned showDeleteDialog flag
 * is true, a delete confirmation dialog. The flag is shared with the list items, the back handler
 * and the dialog callbacks. Confirming deletes through the view model, hides the dialog, then
 * calls onDone.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.dratebex.androidcoresdk.core.modules.calendar.model.EventViewModel

/**
 * Scrollable list content of the event card.
 *
 * Also hosts the delete dialog.
 */
@Composable
internal fun EventCardScrollableContent(
    listState: LazyListState,
    showDeleteDialog: MutableState<Boolean>,
    eventVM: EventViewModel,
    navController: NavController,
    onDone: () -> Unit,
) {

    LazyColumn(
        state = listState,
        modifier = Modifier.fillMaxWidth(1f),
        contentPadding = PaddingValues(
            start = 10.dp,
            top = 50.dp,
            end = 10.dp,
            bottom = 50.dp
        ),
        verticalArrangement = Arrangement.Top,
    ) {
        // The builder returns a function taking a LazyListScope; invoking it with this list's
        // scope adds its items.
        EventCardScrollableItems(
            eventVM = eventVM,
            navController = navController,
            showDeleteDialog = showDeleteDialog
        ).invoke(this)
    }
    if (showDeleteDialog.value) {
        // Back press closes the dialog.
        BackHandler(
            enabled = showDeleteDialog.value,
            onBack = remember { { showDeleteDialog.value = false } }
        )
        DeleteDialog(
            eventVM,
            remember { { showDeleteDialog.value = false } },
            {
                // Delete first, then hide the dialog, then let the caller close the card through
                // onDone.
                eventVM.deleteEvent()
                showDeleteDialog.value = false
                onDone()
            }
        )
    }
    // Keyed on Unit, so it runs once on entering composition and puts the shared list state back
    // at the top.
    LaunchedEffect(Unit) {
        listState.scrollToItem(0)
    }
}
