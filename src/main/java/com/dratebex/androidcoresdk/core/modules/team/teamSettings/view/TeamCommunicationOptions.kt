/*
 * Renders four team communication settings as a full-width column of checkbox rows, with a divider
 * above, between and below them. Each row reads its checked state from a property of the passed
 * TeamSettingsViewModel. When tapped, a row calls the matching update method on it with no
 * argument. The view keeps no state of its own, so the view model alone decides what each box
 * shows. Titles come from string resources and colors from the custom color scheme.
 */
package com.dratebex.androidcoresdk.core.modules.team.teamSettings.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYCheckBox
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme


/**
 * Takes the whole view model rather than separate values and callbacks, so every row is wired
 * straight to its properties and methods.
 */
@Composable
fun TeamCommunicationOptions(vm: TeamSettingsViewModel) {
    Column(
        modifier = Modifier
            .fillMaxWidth()

    ) {
        // Five dividers frame the four rows, all in the primary divider color: one before the
        // first row, one between each pair and one after the last.
        Divider(color = MaterialTheme.customColorScheme.divider.primary)

        // Each row is 60 dp tall with 20 dp of side padding, plus 10 dp before the label. These
        // values are repeated in all four rows, so a layout change must be made in each one.
        SYCheckBox(
            modifier = Modifier.fillMaxWidth().height(60.dp).padding(horizontal = 20.dp),
            isChecked = vm.allowMembersToChatWithAdmins,
            title = stringResource(R.string.team_create_allowmemberstochatwithadmins),
            iconTint = MaterialTheme.customColorScheme.text.primary,
            contentPadding = Modifier.padding(start = 10.dp),
            textStyle = SYTextStyle.syTextStyleLabel(),
            onCheckedChange = {
                vm.updateAllowMembersToChatWithAdmins()
            }
        )

        Divider(color = MaterialTheme.customColorScheme.divider.primary)

        // As in the row above, the lambda ignores the checked value it is handed. Only the update
        // call on the view model changes what isChecked reads next.
        SYCheckBox(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .padding(horizontal = 20.dp),
            isChecked = vm.allowMembersToChatWithEachOther,
            title = stringResource(R.string.team_create_allowmemberstochatwitheachother),
            iconTint = MaterialTheme.customColorScheme.text.primary,
            contentPadding = Modifier.padding(start = 10.dp),
            textStyle = SYTextStyle.syTextStyleLabel(),
            onCheckedChange = {
                vm.updateAllowMembersToChatWithEachOther()
            }
        )
        Divider(color = MaterialTheme.customColorScheme.divider.primary)

        SYCheckBox(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .padding(horizontal = 20.dp),
            isChecked = vm.requireApprovalOfNonAdminPosts,
            title = stringResource(R.string.team_create_requreapprovalofnonadminposts),
            iconTint = MaterialTheme.customColorScheme.text.primary,
            contentPadding = Modifier.padding(start = 10.dp),
            textStyle = SYTextStyle.syTextStyleLabel(),
            onCheckedChange = {
                vm.updateRequireApprovalOfNonAdminPosts()
            }
        )


        Divider(color = MaterialTheme.customColorScheme.divider.primary)

        SYCheckBox(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .padding(horizontal = 20.dp),
            isChecked = vm.onlyAdminCanPostCheckbox,
            title = stringResource(R.string.team_create_onlyadmincanpost),
            iconTint = MaterialTheme.customColorScheme.text.primary,
            contentPadding = Modifier.padding(start = 10.dp),
            textStyle = SYTextStyle.syTextStyleLabel(),
            onCheckedChange = {
                vm.updateOnlyAdminCanPostCheckbox()
            }
        )
        Divider(color = MaterialTheme.customColorScheme.divider.primary)
    }
}
