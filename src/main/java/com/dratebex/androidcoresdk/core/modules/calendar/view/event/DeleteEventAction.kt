/*
 * Deletes the current event on the view model's coroutine scope, passing the current notify-all
 * flag. On success it runs the done callback and then hides the delete dialog.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event

import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.core.modules.calendar.model.EventViewModel
import state.MutableState
import kotlinx.coroutines.launch

internal class DeleteEventAction(
    private val eventVM: EventViewModel,
    private val onDone: () -> Unit,
    private val showDeleteDialog: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        eventVM.viewModelScope.launch {
            val notifyAllForDeletion = eventVM.notifyAllForDeletion
            val error = eventVM.deleteEvent(notifyAllForDeletion = notifyAllForDeletion)
            // A non-null error skips onDone and leaves the dialog open.
            if (error == null) {
                onDone()
                showDeleteDialog.value = false
            }
        }
    }
}
