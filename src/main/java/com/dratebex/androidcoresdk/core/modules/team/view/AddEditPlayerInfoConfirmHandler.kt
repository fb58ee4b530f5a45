/*
 * Handles the answer from a confirm prompt. On true, it saves the team's player info off the main
 * thread, reloads the team, and then closes the top bottom sheet. On false, it only closes the
 * sheet.
 */
package com.dratebex.androidcoresdk.core.modules.team.view

import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("ktlint:standard:function-naming")
internal class AddEditPlayerInfoConfirmHandler(
    private val viewModel: TeamViewModel,
    private val teamId: String,
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            viewModel.viewModelScope.launch(Dispatchers.Default) {
                // Both calls run in order in one coroutine, so the sheet closes only after both
                // have returned.
                viewModel.playerInfoVM.setPlayerInfo(teamId)
                viewModel.getTeam()
                // Work above runs on Default, so the sheet is closed back on the main dispatcher.
                withContext(Dispatchers.Main) {
                    BottomSheetService.shared.closeLastSheet()
                }
            }
        } else {
            BottomSheetService.shared.closeLastSheet()
        }
    }
}
