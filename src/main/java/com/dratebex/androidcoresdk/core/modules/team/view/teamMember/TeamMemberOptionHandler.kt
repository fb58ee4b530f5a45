/*
 * Opens a bottom sheet titled "Member Option" that lists the action buttons passed in, using the
 * shared BottomSheetService. Dismissing the sheet asks the service to close its last sheet.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.teamMember

import com.dratebex.androidcoresdk.component.SYActionButton
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.foundation.TeamMember
import com.dratebex.androidcoresdk.core.modules.team.view.TeamViewModel
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService

class TeamMemberOptionHandler(private val member: TeamMember, vm: TeamViewModel, private val buttons: List<SYActionButton>) {
    private val teamVM: TeamViewModel = vm
    /**
     * Read once at construction, so later changes to vm.team are not seen by this handler.
     */
    private val team: Team? = vm.team

    fun openMenuItems() {
        BottomSheetService.shared.show(SYBottomSheetConfiguration(
            titleText = "Member Option",
            buttons = buttons,
            onDismiss = { BottomSheetService.shared.closeLastSheet() }
        ))
    }
}
