package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import com.dratebex.androidcoresdk.core.foundation.Event
import f1.q0_2
import h5.L_2
import kotlin.jvm.internal.Ref

/**
 * Update completion: on success passes the event to onDone, then navigates back; otherwise prints and stores the error.
 */
internal class SaveResultPrintFirst(
    private val onDone: (Event) -> Unit,
    private val navController: L_2,
    private val isError: Ref.ObjectRef<q0_2<Error?>>
) : Function2<Event?, Error?, Unit> {
    /**
     * A non-null result ignores failure, as in the create completion. Two nulls do nothing.
     */
    override fun invoke(result: Event?, failure: Error?) {
        val event = result.takeIf { it != null }
        if (event != null) {
            // onDone runs before f(), the reverse of the create completion.
            onDone(event)
            navController.f()
            return
        }
        val error = failure.takeIf { it != null }
        if (error != null) {
            // The error is printed to standard output, then stored.
            print(error)
            isError.element.setValue(error)
        }
    }
}
