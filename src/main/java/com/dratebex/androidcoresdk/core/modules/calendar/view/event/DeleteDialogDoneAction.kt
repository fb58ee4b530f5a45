/*
 * Holds only the completion lambda; invoking it adds no checks or side effects.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event

/** Delegates to [onDone]. */
internal class DeleteDialogDoneAction(
    private val onDone: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onDone()
    }
}
