/*
 * Saves the jersey number through the view model and closes the sheet only when the save reports
 * no error.
 */
package com.dratebex.androidcoresdk.core.modules.team.view

import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService

@Suppress("ktlint:standard:function-naming")
internal class AddJerseyNumberSaveAction(
    private val viewModel: TeamViewModel,
) {
    suspend operator fun invoke() {
        val error = viewModel.setJerseyNumber()

        // Null means success. On any non-null error the sheet stays open.
        if (error == null) {
            BottomSheetService.shared.closeLastSheet()
        }
    }
}
