/*
 * Fills a top app bar with AddTeamMemberEmailDoneButton, passing the held view model and onDone
 * callback through unchanged.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.components.addTeamMember

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions

class AddMembersViaEmailDoneBarActions(
    val vm: AddTeamMemberViewModel,
    val onDone: () -> Unit,
): TopAppBarActions
{
    @Composable
    override fun Actions()
    {
        AddTeamMemberEmailDoneButton(model = vm, onDone = onDone)
    }
}
