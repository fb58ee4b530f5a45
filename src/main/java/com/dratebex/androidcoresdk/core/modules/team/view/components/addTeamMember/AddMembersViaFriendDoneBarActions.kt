/*
 * Fills a top app bar with AddTeamMemberFriendDoneButton, passing the held view model and onDone
 * callback through unchanged on each composition.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.components.addTeamMember

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions

class AddMembersViaFriendDoneBarActions(
    val vm: AddTeamMemberViewModel,
    val onDone: () -> Unit,
): TopAppBarActions
{
    @Composable
    override fun Actions()
    {
        AddTeamMemberFriendDoneButton(vm = vm, onDone = onDone)
    }
}
