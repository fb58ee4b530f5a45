/*
 * Switches the team module's sort option to last name, asks the view model's member data source to
 * re-sort when it is not null, and closes the last bottom sheet in every case.
 */
package com.dratebex.androidcoresdk.core.modules.team.view

import com.dratebex.androidcoresdk.core.modules.team.TeamMemberSortOption
import com.dratebex.androidcoresdk.core.modules.team.chat.view.team.SYTeamModule
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService

internal class SortByLastNameAction(
    private val teamModule: SYTeamModule,
    private val model: TeamViewModel
) : () -> Unit {
    override operator fun invoke() {
        teamModule.teamMemberSortOption = TeamMemberSortOption.LastName
        model.teamMemberListDataSource?.sortTeamMembers()
        BottomSheetService.shared.closeLastSheet()
    }
}
