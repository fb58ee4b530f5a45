/*
 * Closes the current bottom sheet, waits half a second, then asks the view model to show the
 * change-role view for the held member.
 */
package com.dratebex.androidcoresdk.core.modules.team.view

import com.dratebex.androidcoresdk.core.foundation.TeamMember
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import kotlinx.coroutines.delay

internal class ShowChangeRoleAfterDelay(
    private val viewModel: TeamViewModel,
    private val member: TeamMember,
) {
    suspend operator fun invoke() {
        BottomSheetService.shared.closeLastSheet()
        delay(500)
        viewModel.showChangeRoleView(member)
    }
}
