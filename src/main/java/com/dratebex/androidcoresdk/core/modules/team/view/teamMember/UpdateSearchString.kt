/*
 * Writes each string it receives into the team view model's member search string, replacing the
 * previous value.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.teamMember

import com.dratebex.androidcoresdk.core.modules.team.view.TeamViewModel

class UpdateSearchString(
    private val vm: TeamViewModel,
) : (String) -> Unit {
    override fun invoke(
        it: String,
    ) { vm.teamMemberSearchString.value = it }
}
