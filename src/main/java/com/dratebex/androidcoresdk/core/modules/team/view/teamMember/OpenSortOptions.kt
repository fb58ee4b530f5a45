/*
 * Exposes the team view model's sort-options action as a no-argument callback object.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.teamMember

import com.dratebex.androidcoresdk.core.modules.team.view.TeamViewModel

class OpenSortOptions(
    private val vm: TeamViewModel,
) : () -> Unit {
    override fun invoke() { vm.openSortOptions() }
}
