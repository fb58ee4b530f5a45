/*
 * Flips the view model's notify-all-for-deletion flag on every invocation, so two consecutive
 * calls restore the original value.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event

import com.dratebex.androidcoresdk.core.modules.calendar.model.EventViewModel

internal class DeleteDialogToggleNotifyAll(
    private val eventVM: EventViewModel,
) : Function0<Unit> {
    override fun invoke() {
        eventVM.notifyAllForDeletion = !eventVM.notifyAllForDeletion
    }
}
