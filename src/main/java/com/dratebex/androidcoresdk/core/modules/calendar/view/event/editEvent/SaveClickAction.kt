/*
 * Picks the save path on click: createEvent for a new event, or updateEvent with the notify-all
 * choice for an existing one. Each path passes a completion that navigates back and calls onDone
 * on success, in opposite orders, and stores the error in isError on failure.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import com.dratebex.androidcoresdk.component.SYCheckboxStatus
import com.dratebex.androidcoresdk.core.foundation.Event
import f1.q0_2
import h5.L_2
import kotlin.jvm.internal.Ref

/**
 * Save button click: creates a new event, or updates the existing one.
 */
internal class SaveClickAction(
    private val vm: EventEditViewModel,
    private val navController: L_2,
    private val onDone: (Event) -> Unit,
    private val isError: Ref.ObjectRef<q0_2<Error?>>
) : Function0<Unit> {
    override fun invoke() {
        // A null event item means no existing event is being edited, so a create is issued.
        if (vm.getEventItemVM() == null) {
            vm.createEvent(
                completion = SaveResultNavigateFirst(
                    navController = navController, 
                    onDone = onDone,
                    isError = isError
                )
            )
        } else {
            // This is an identity check: only Selected sends invites, and any other status, null
            // included, sends none.
            val isSendInvite = vm.getNotifyAll().getValue() === SYCheckboxStatus.Selected
            vm.updateEvent(
                sendInvite = isSendInvite,
                completion = SaveResultPrintFirst(
                    onDone, navController, isError
                )
            )
        }
    }
}
