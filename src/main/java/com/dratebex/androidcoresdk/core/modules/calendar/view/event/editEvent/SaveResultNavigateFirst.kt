package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import com.dratebex.androidcoresdk.core.foundation.Event
import f1.q0_2
import h5.L_2
import kotlin.jvm.internal.Ref

/**
 * Create completion: on success navigates back, then passes the event to onDone; otherwise stores the error.
 */
internal class SaveResultNavigateFirst(
    private val navController: L_2,
    private val onDone: (Event) -> Unit,
    private val isError: Ref.ObjectRef<q0_2<Error?>>
) : Function2<Event?, Error?, Unit> {
    /**
     * A non-null result wins even if failure is also set. When both are null, nothing happens and
     * no error is stored.
     */
    override fun invoke(result: Event?, failure: Error?) {
        val event = result.takeIf { it != null }
        if (event != null) {
            // f() runs before onDone, the reverse of the update completion.
            navController.f()
            onDone(event)
            return
        }
        val error = failure.takeIf { it != null }
        if (error != null) {
            isError.element.setValue(error)
        }
    }
}
