/*
 * Clears the team view model's member search string to empty, as a no-argument callback.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.teamMember

import com.dratebex.androidcoresdk.core.modules.team.view.TeamViewModel

class ClearSearchString(
    private val vm: TeamViewModel,
) : () -> Unit {
    override fun invoke() { vm.teamMemberSearchString.value = "" }
}
