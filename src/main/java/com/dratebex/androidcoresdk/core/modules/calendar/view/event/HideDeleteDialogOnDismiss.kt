/*
 * On dismissal, sets the shared delete-dialog flag to false, which is the same effect as the
 * cancel handler.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event

import state.MutableState

internal class HideDeleteDialogOnDismiss(
    private val showDeleteDialog: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        showDeleteDialog.value = false
    }
}
