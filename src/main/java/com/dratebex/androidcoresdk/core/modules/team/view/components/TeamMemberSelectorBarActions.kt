/*
 * Supplies a "Done" text button for a bottom sheet's top bar that calls the given completion
 * callback when tapped. It is enabled, with its label in the action colour, only while the view
 * model has at least one selected member. Otherwise it is disabled and uses the disabled colour.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.architecture.BottomSheetTopBarActions
import com.dratebex.androidcoresdk.core.modules.team.view.TeamMemberSelectorForChat.TeamMemberSelectorViewModel
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme

class TeamMemberSelectorBarActions(
    private val vm: TeamMemberSelectorViewModel,
    private val complete: () -> Unit,
) : BottomSheetTopBarActions {
    @Composable
    override fun Actions() {
        Button(vm, complete)
    }

    @Composable
    fun Button(vm: TeamMemberSelectorViewModel, complete: () -> Unit) {
        TextButton(
            onClick = complete,
            enabled = vm.selectedMembers.isNotEmpty()
        ) {
            val style = SYTextStyle.syTextStylePlainTextLinkLarge()
            // The colour checks the same condition as enabled, so the label's look matches whether
            // the button accepts taps.
            val color = if (vm.selectedMembers.isNotEmpty())
                MaterialTheme.customColorScheme.text.action
            else
                MaterialTheme.customColorScheme.text.disabled
            Text(
                text = "Done",
                color = color,
                style = style
            )
        }
    }
}
