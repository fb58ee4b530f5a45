/*
 * Wraps a cancel lambda as a Function0 and forwards each invocation unchanged.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event

internal class DeleteDialogCancelAction(
    private val onCancel: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onCancel()
    }
}
