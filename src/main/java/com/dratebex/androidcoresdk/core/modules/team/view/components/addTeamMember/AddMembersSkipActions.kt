/*
 * Fills a top app bar with a single skip button labelled by buttonText, which calls onSkip.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.components.addTeamMember

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions

class AddMembersSkipActions(
    var buttonText: String? = "Skip",
    var onSkip: () -> Unit
): TopAppBarActions
{
    @Composable
    override fun Actions()
    {
        // buttonText must be non-null whenever this composes, though callers may reassign either
        // property.
        AddTeamMemberCodeSkipButton(buttonText = buttonText!!, onSkip = onSkip)
    }
}
