/*
 * Hides the delete dialog by clearing the shared visibility flag; repeated calls leave it false.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event

import state.MutableState

internal class HideDeleteDialogOnCancel(
    private val showDeleteDialog: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        showDeleteDialog.value = false
    }
}
