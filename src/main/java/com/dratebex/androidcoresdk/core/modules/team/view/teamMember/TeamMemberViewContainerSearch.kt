package com.dratebex.androidcoresdk.core.modules.team.view.teamMember

import androidx.compose.runtime.MutableState
import com.dratebex.androidcoresdk.core.modules.team.view.TeamViewModel

/**
 * Runs a search on the member list data source with the current text of searchString.
 */
internal class TeamMemberViewContainerSearch(
    private val vm: TeamViewModel,
    private val searchString: MutableState<String>
) {
    // The emitted value is not used; the current search text is read from the state.
    suspend operator fun invoke(query: String) {
        // If the view model has no data source, no search runs.
        vm.teamMemberListDataSource?.search(searchString.value)
    }
}
