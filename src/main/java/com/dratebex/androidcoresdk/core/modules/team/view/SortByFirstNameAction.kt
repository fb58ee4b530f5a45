/*
 * Sets the team module's sort option to first name, re-sorts the view model's member data source
 * if present, then closes the last bottom sheet, which still happens when no source exists.
 */
package com.dratebex.androidcoresdk.core.modules.team.view

import com.dratebex.androidcoresdk.core.modules.team.TeamMemberSortOption
import com.dratebex.androidcoresdk.core.modules.team.chat.view.team.SYTeamModule
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService

internal class SortByFirstNameAction(
    private val teamModule: SYTeamModule,
    private val model: TeamViewModel
) : () -> Unit {
    override operator fun invoke() {
        teamModule.teamMemberSortOption = TeamMemberSortOption.FirstName
        model.teamMemberListDataSource?.sortTeamMembers()
        BottomSheetService.shared.closeLastSheet()
    }
}
